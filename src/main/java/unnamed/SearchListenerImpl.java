package unnamed;

/** A search bar listener of a search screen: a dismissed keyboard completes the query and focuses the results. */
public abstract class SearchListenerImpl implements SearchBarCallback {
    public final SearchScreen fragment;

    public SearchListenerImpl(SearchScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardDismiss(String query) {
        fragment.status |= 0x2;
        fragment.focusOnResults();
    }
}
