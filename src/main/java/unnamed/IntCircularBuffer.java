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
        // 8 is already a power of two, so capacity starts at 8 with mask 7.
        int i = 8;
        if (Integer.bitCount(8) != 1) {
            i = Integer.highestOneBit(7) << 1;
        }
        this.mask = i - 1;
        this.values = new int[i];
    }

    public void addLast(int i) {
        int[] iArr = this.values;
        int i2 = this.tail;
        iArr[i2] = i;
        int i3 = this.mask & (i2 + 1);
        this.tail = i3;
        int i4 = this.head;
        // tail meeting head means the buffer is full, so it doubles before the next add.
        if (i3 == i4) {
            int length = iArr.length;
            int i5 = length - i4;
            // A negative shifted length means doubling would overflow int.
            if ((length << 1) < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] iArr2 = new int[length << 1];
            // Unwraps into order. With length 8 and head 3, slots 3..7 go to 0..4 and 0..2 to
            // 5..7. Then head is 0, tail is 8, mask is 15.
            System.arraycopy(iArr, i4, iArr2, 0, i5);
            System.arraycopy(this.values, 0, iArr2, i5, this.head);
            this.values = iArr2;
            this.head = 0;
            this.tail = length;
            this.mask = Integer.MAX_VALUE & (iArr2.length - 1);
        }
    }

    /**
     * Pair k is stored at values[2k] and values[2k + 1]; mask holds the pair count here.
     */
    public void addPosition(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (i2 < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        int i3 = this.mask;
        int i4 = i3 * 2;
        int[] iArr = this.values;
        if (iArr == null) {
            int[] iArr2 = new int[4];
            this.values = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i4 >= iArr.length) {
            // Grows to room for twice as many pairs once the next pair would not fit.
            int[] iArr3 = new int[i3 * 4];
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            this.values = iArr3;
        }
        int[] iArr4 = this.values;
        iArr4[i4] = i;
        iArr4[i4 + 1] = i2;
        this.mask++;
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // The count is reset and old pairs are cleared to -1 before collecting again.
        this.mask = 0;
        int[] iArr = this.values;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        RecyclerLayoutManager layoutManager = (RecyclerLayoutManager) recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() == null || layoutManager == null || !layoutManager.prefetchEnabled) {
            return;
        }
        if (nested) {
            if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectInitialPrefetch(recyclerView.getAdapter().getItemCount(), this);
            }
        } else if (!recyclerView.hasPendingAdapterUpdates()) {
            layoutManager.collectAdjacentPrefetch(this.head, this.tail, new RecyclerView.State(), this);
        }
        int i = this.mask;
        // Only a new maximum updates the layout manager and triggers a cache refresh.
        if (i > layoutManager.maxPrefetchCount) {
            layoutManager.maxPrefetchCount = i;
            layoutManager.maxPrefetchFromInitial = nested;
            // The view cache is the default 2 plus the largest prefetch count seen.
            recyclerView.setItemViewCacheSize(2 + i);
        }
    }

    public int get(int i) {
        // i is counted from head, and the physical slot wraps through mask.
        if (i < 0 || i >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[this.mask & (this.head + i)];
    }

    public int size() {
        return (this.tail - this.head) & this.mask;
    }

    public IntCircularBuffer(int i) {
    }
}
