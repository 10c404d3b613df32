package unnamed;

import androidx.leanback.widget.SearchEditText;

/** Told when the soft keyboard of a search text field is dismissed (leanback's listener). */
public interface KeyboardDismissListener extends SearchEditText.OnKeyboardDismissListener {
}
