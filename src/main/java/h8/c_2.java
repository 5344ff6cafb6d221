/*
 * Holds a closed int range with value equality. All empty ranges are equal to each other and share
 * hash -1; otherwise two ranges are equal when their inherited i and j match.
 */
package h8;

public final class c_2 extends a_2 {

    public static final c_2 l = new c_2(1, 0, 1);

    public c_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof c_2)
            return (isEmpty() && ((c_2) object).isEmpty())
                    || (i == ((c_2) object).i
                    && j == ((c_2) object).j);
        return false;
    }

    @Override
    public final int hashCode() {
        return !isEmpty()
                ? (i * 31) + j
                : -1;
    }

    @Override
    public final boolean isEmpty() {
        return i > j;
    }

    @Override
    public final String toString() {
        return i + ".." + j;
    }
}
