/*
 * Holds the suspension state of LocationBatcher.loadBatches between resumptions: the resumed
 * result, a label and an item list.
 */
package net.brirenex.data_hub.util;

import java.util.ArrayList;

public final class ResultContinuation extends u7.c_2 {
    public Object result;
    public int label;
    public ArrayList items;
    public final LocationBatcher owner;
    public ResultContinuation(LocationBatcher owner, u7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sets the label's sign bit, then re-enters loadBatches with null arguments, so this
        // object is the only carrier of state.
        this.label |= Integer.MIN_VALUE;
        return owner.loadBatches(null, null, null, null, this);
    }
}
