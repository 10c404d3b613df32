package unnamed;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/** State of an action bar that OverlayAnimationListener resets when a show/hide animation ends. */
public class ActionBarController {
    public boolean contentAnimated;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimator;
    public ActionModeCallback modeCallback;
    public ActionMode actionMode;
    public ActionBarOverlayLayout overlayLayout;
}
