package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView layout manager that reports the positions to prefetch into an IntCircularBuffer
 * and remembers the largest prefetch count seen.
 */
public abstract class RecyclerLayoutManager extends RecyclerView.LayoutManager {
    public boolean prefetchEnabled = true;
    public int maxPrefetchCount;
    public boolean maxPrefetchFromInitial;

    /** Adds the positions to prefetch when the list first shows, for itemCount items. */
    public abstract void collectInitialPrefetch(int itemCount, IntCircularBuffer registry);

    /** Adds the positions to prefetch for a scroll by (dx, dy). */
    public abstract void collectAdjacentPrefetch(int dx, int dy, RecyclerView.State state, IntCircularBuffer registry);
}
