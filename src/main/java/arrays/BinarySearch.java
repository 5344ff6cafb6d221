/*
 * Binary search over the leading part of a sorted int or long array, returning the found index or
 * the bitwise complement of where the value would be inserted.
 */
package arrays;

import d8.j_2;

public abstract class BinarySearch {

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    // Searches the first index elements; returns the position or ~insertion point
    public static int binarySearchInt(int index, int value, int[] array) {
        j_2.e(array, "array");
        int high = index - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low plus high passes
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: array {1, 3, 5}, index 3, value 4 ends with low at 2, so the result is ~2,
        // which is -3; index 0 gives -1.
        return ~low;
    }

    public static int binarySearchLong(long[] array, int index, long value) {
        j_2.e(array, "array");
        int high = index - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
