/*
 * The no-arg constructor builds an 8-slot queue. addLast writes at tail and doubles the array when
 * tail wraps onto head, and get and size read relative to head through mask. For prefetch use,
 * collectPrefetchPositions clears the registry and hands this object to the layout manager, which
 * appends pairs through addPosition. It passes head and tail as the manager's first two arguments.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

// Serves both as a power-of-two circular int queue and as a registry of prefetch
// position/distance pairs, where mask counts the registered pairs.
public final class IntCircularBuffer {
    public int[] values;
    public int head;
    public int tail;
    public int mask;

    public IntCircularBuffer() {
        int capacity = 8;
        if (Integer.bitCount(8) != 1) {
            // 8 is already a power of two, so this is skipped and capacity stays 8 with mask 7.
            capacity = Integer.highestOneBit(7) << 1;
        }
        this.mask = capacity - 1;
        this.values = new int[capacity];
    }

    public void addLast(int value) {
        int[] oldValues = this.values;
        int oldTail = this.tail;
        oldValues[oldTail] = value;
        int newTail = this.mask & (oldTail + 1);
        this.tail = newTail;
        int head = this.head;
        // The value is written before the full check, so the array fills completely before
        // growing. Example: capacity 8 with head 3 reaches tail 3 after eight adds; slots 3..7
        // then 0..2 are copied into 16 ints, giving head 0, tail 8 and mask 15.
        if (newTail == head) {
            int length = oldValues.length;
            int headToEnd = length - head;
            // A doubled length that turns negative has overflowed int, so the array can grow no
            // further.
            if ((length << 1) < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] grown = new int[length << 1];
            System.arraycopy(oldValues, head, grown, 0, headToEnd);
            System.arraycopy(this.values, 0, grown, headToEnd, this.head);
            this.values = grown;
            this.head = 0;
            this.tail = length;
            this.mask = Integer.MAX_VALUE & (grown.length - 1);
        }
    }

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // In registry use, mask is the pair count and the next pair goes at 2 * count.
        int count = this.mask;
        int index = count * 2;
        int[] oldValues = this.values;
        if (oldValues == null) {
            // The first pair allocates room for two pairs, filled with -1.
            int[] initial = new int[4];
            this.values = initial;
            Arrays.fill(initial, -1);
        } else if (index >= oldValues.length) {
            // Doubles the array: with two pairs in 4 ints the third pair gets 8 ints, and the
            // added slots start at 0 rather than -1.
            int[] grown = new int[count * 4];
            System.arraycopy(oldValues, 0, grown, 0, oldValues.length);
            this.values = grown;
        }
        int[] pairs = this.values;
        pairs[index] = layoutPosition;
        pairs[index + 1] = pixelDistance;
        this.mask++;
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // Resets the registry before every collection, so pairs never carry over between calls.
        this.mask = 0;
        int[] pairs = this.values;
        if (pairs != null) {
            Arrays.fill(pairs, -1);
        }
        RecyclerLayoutManager layoutManager = (RecyclerLayoutManager) recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() == null || layoutManager == null || !layoutManager.prefetchEnabled) {
            return;
        }
        // Nested lists collect from the adapter's item count, and other lists collect from head
        // and tail; neither runs while adapter updates are pending.
        if (nested) {
            if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectInitialPrefetch(recyclerView.getAdapter().getItemCount(), this);
            }
        } else if (!recyclerView.hasPendingAdapterUpdates()) {
            layoutManager.collectAdjacentPrefetch(this.head, this.tail, new RecyclerView.State(), this);
        }
        int count = this.mask;
        // Only raises the recorded maximum, so a smaller later count never shrinks the view cache.
        if (count > layoutManager.maxPrefetchCount) {
            layoutManager.maxPrefetchCount = count;
            layoutManager.maxPrefetchFromInitial = nested;
            // The view cache is the default 2 plus the largest prefetch count seen.
            recyclerView.setItemViewCacheSize(2 + count);
        }
    }

    public int get(int index) {
        // index is counted from head, and the physical slot wraps through mask.
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[this.mask & (this.head + index)];
    }

    public int size() {
        // Masking makes a wrapped tail positive: with head 6, tail 2 and mask 7, (2 - 6) & 7 gives
        // 4.
        return (this.tail - this.head) & this.mask;
    }

    /**
     * Leaves values null and mask 0, which addPosition treats as an empty registry and allocates
     * on the first pair.
     */
    public IntCircularBuffer(int unused) {
    }
}
