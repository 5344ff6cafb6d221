/*
 * Holds an owner and parallel key and value arrays of one fixed length; count starts at zero.
 */
package util;

import util.v_2;
import s7.h;

public final class SlotTable {

    public final h owner;
    public final Object[] keys;
    public final v_2[] values;
    public int count;

    public SlotTable(int size, h owner) {
        this.owner = owner;
        this.keys = new Object[size];
        this.values = new v_2[size];
    }
}
