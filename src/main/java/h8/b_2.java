/*
 * Walks an int progression from start toward end by step, yielding values until the end value
 * itself has been returned.
 */
package h8;

import java.util.NoSuchElementException;

import p7.s_2;

public final class b_2 extends s_2 {

    public final int i;
    public final int j;
    public boolean k;

    public int l;

    public b_2(int start, int end, int step) {
        this.i = step;
        this.j = end;
        // A positive step needs start <= end, and any other step needs start >= end; otherwise
        // hasNext is false from the start.
        boolean hasElements = false;
        if (step > 0) {
            if (start <= end) {
                hasElements = true;
            }
        } else if (start >= end) {
            hasElements = true;
        }
        this.k = hasElements;
        this.l = !hasElements ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.k;
    }

    @Override
    public final int nextInt() {
        int current = this.l;
        // Iteration stops only when current equals j exactly, so end must be reachable in whole
        // steps: start 1, end 7 and step 3 yield 1, 4, 7.
        if (current == this.j) {
            if (!this.k) {
                throw new NoSuchElementException();
            }
            this.k = false;
        } else {
            this.l = this.i + current;
        }
        return current;
    }
}
