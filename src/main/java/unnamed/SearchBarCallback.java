package unnamed;

import androidx.leanback.widget.SearchBar;

/** Listens to a search bar (leanback's SearchBarListener). */
public interface SearchBarCallback extends SearchBar.SearchBarListener {
}
