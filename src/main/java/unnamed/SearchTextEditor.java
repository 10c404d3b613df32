package unnamed;

import android.content.Context;

import androidx.leanback.widget.SearchEditText;

/** A search text field that keeps its keyboard-dismiss listener in dismissListener (null unless it is a KeyboardDismissListener). */
public class SearchTextEditor extends SearchEditText {
    public KeyboardDismissListener dismissListener;

    public SearchTextEditor(Context context) {
        super(context);
    }

    @Override
    public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
        super.setOnKeyboardDismissListener(listener);
        dismissListener = listener instanceof KeyboardDismissListener ? (KeyboardDismissListener) listener : null;
    }
}
