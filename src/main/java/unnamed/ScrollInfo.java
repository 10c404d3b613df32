/*
 * Plain mutable holder for a RecyclerView, two positions, an offset and a flag, with no behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollInfo {
   public RecyclerView recyclerView;
   public int startPosition;
   public int endPosition;
   public int scrollOffset;
   public boolean hasPendingScroll;
}
