/*
 * Keeps u0_2 nodes in a min-ordered array heap whose size lives in a volatile field read and
 * written through sizeUpdater. add appends and sifts up, removeAt swaps the target with the last
 * node and moves that node up or down, and swap keeps each node's j equal to its array slot so
 * remove can find a node without searching.
 */
package util;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import d8.j_2;
import coroutines.u0_2;
import coroutines.v0;

// Binary min-heap stored in an array; every node keeps its own position in the field j.
public class IndexedMinHeap {

    public static final AtomicIntegerFieldUpdater<IndexedMinHeap> sizeUpdater
            = AtomicIntegerFieldUpdater.newUpdater(IndexedMinHeap.class, "_size$volatile");

    private volatile int _size$volatile;
    /**
     * Created with room for four on the first add and doubled when full; slots from size onward
     * hold null.
     */
    public u0_2[] items;

    public IndexedMinHeap() {}

    public void add(u0_2 node) {
        node.e((v0) this);

        u0_2[] items = this.items;
        if (items == null) {
            items = new u0_2[4];
            this.items = items;
        } else if (sizeUpdater.get(this) >= items.length) {
            Object[] copied = Arrays.copyOf(items, sizeUpdater.get(this) * 2);
            j_2.d(copied, "copyOf(...)");
            items = (u0_2[]) copied;
            this.items = items;
        }
        int index = sizeUpdater.get(this);
        sizeUpdater.set(this, index + 1);
        items[index] = node;
        node.j = index;
        siftUp(index);
    }

    public void remove(u0_2 node) {
        synchronized (this) {
            // Only a node whose a() is non-null is removed, at the position its j records.
            if (node.a() != null)
                removeAt(node.j);
        }
    }

    public u0_2 removeAt(int index) {
        u0_2[] items = this.items;
        j_2.b(items);

        // After this decrement, size is the slot of the last node, which ends up holding the
        // removed one.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this));

            int i = index;
            int j = (i - 1) / 2;
            boolean movedUp = false;

            // A moved node smaller than its parent can only go up, so the downward pass runs only
            // when it did not.
            if (i > 0) {
                u0_2 node = items[i];
                j_2.b(node);
                u0_2 parent = items[j];
                j_2.b(parent);
                if (node.compareTo(parent) < 0) {
                    swap(i, j);
                    siftUp(j);
                    movedUp = true;
                }
            }

            if (!movedUp) {
                while (true) {
                    int left = 2 * i + 1;
                    if (left >= sizeUpdater.get(this)) break;

                    u0_2[] current = this.items;
                    j_2.b(current);

                    int child = 2 * i + 2;
                    if (child < sizeUpdater.get(this)) {
                        u0_2 node = current[child];
                        j_2.b(node);
                        u0_2 leftNode = current[left];
                        j_2.b(leftNode);
                        // On a tie the left child is chosen.
                        if (node.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }

                    u0_2 node = current[i];
                    j_2.b(node);
                    u0_2 childNode = current[child];
                    j_2.b(childNode);
                    // Sifting down stops once the node is no larger than its smaller child, or has
                    // no left child.
                    if (node.compareTo(childNode) <= 0) break;

                    swap(i, child);
                    i = child;
                }
            }
        }

        // Example: removing index 1 from five nodes swaps it into slot 4, so slot 4 is what is
        // returned and cleared here.
        u0_2 last = items[sizeUpdater.get(this)];
        j_2.b(last);
        last.e(null);
        last.j = -1;
        items[sizeUpdater.get(this)] = null;
        return last;
    }

    public void siftUp(int index) {
        int i = index;

        while (i > 0) {
            u0_2[] items = this.items;
            j_2.b(items);

            int j = (i - 1) / 2;

            Comparable comparable = items[j];
            j_2.b(comparable);
            u0_2 node = items[i];
            j_2.b(node);

            // Equal keys stop the climb, so a new node never passes an equal parent.
            if (comparable.compareTo(node) <= 0) return;

            swap(i, j);

            i = j;
        }
    }

    public void swap(int index1, int index2) {
        u0_2[] items = this.items;
        j_2.b(items);

        u0_2 node = items[index2];
        j_2.b(node);

        u0_2 node2 = items[index1];
        j_2.b(node2);

        items[index1] = node;
        items[index2] = node2;

        node.j = index1;
        node2.j = index2;
    }
}
