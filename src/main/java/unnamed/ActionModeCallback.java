package unnamed;

import androidx.appcompat.view.ActionMode;

/** An action-mode callback (appcompat's public ActionMode.Callback). */
public interface ActionModeCallback extends ActionMode.Callback {
}
