package unnamed;

import androidx.leanback.widget.OnItemViewClickedListener;

/** A grid presenter: its item click listener and the initializer of its item views (both may be null). */
public class ItemRowPresenter {
    public OnItemViewClickedListener itemClickListener;
    public ViewInitializer viewInitializer;
}
