package unnamed;

import android.content.Context;

import androidx.leanback.widget.SearchEditText;

/** A search text field that keeps its keyboard-dismiss listener in n (null unless it is a KeyboardDismissListener). */
public class SearchTextEditor extends SearchEditText {
    public KeyboardDismissListener n;

    public SearchTextEditor(Context context) {
        super(context);
    }

    @Override
    public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
        super.setOnKeyboardDismissListener(listener);
        n = listener instanceof KeyboardDismissListener ? (KeyboardDismissListener) listener : null;
    }
}
