package unnamed;

import android.content.Context;

import androidx.leanback.widget.SearchBar;

/** A search bar that keeps its listener in g (null unless it is a SearchBarCallback). */
public class SearchBarView extends SearchBar {
    public SearchBarCallback g;

    public SearchBarView(Context context) {
        super(context);
    }

    @Override
    public void setSearchBarListener(SearchBarListener listener) {
        super.setSearchBarListener(listener);
        g = listener instanceof SearchBarCallback ? (SearchBarCallback) listener : null;
    }
}
