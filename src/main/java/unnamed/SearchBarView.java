package unnamed;

import android.content.Context;

import androidx.leanback.widget.SearchBar;

/** A search bar that keeps its listener in callback (null unless it is a SearchBarCallback). */
public class SearchBarView extends SearchBar {
    public SearchBarCallback callback;

    public SearchBarView(Context context) {
        super(context);
    }

    @Override
    public void setSearchBarListener(SearchBarListener listener) {
        super.setSearchBarListener(listener);
        callback = listener instanceof SearchBarCallback ? (SearchBarCallback) listener : null;
    }
}
