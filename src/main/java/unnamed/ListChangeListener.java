package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

/** Receives list change events (recyclerview's public ListUpdateCallback). */
public interface ListChangeListener extends ListUpdateCallback {
}
