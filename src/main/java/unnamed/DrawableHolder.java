package unnamed;

import java.lang.ref.WeakReference;

/** Text measured for a drawable: dirty marks the width to be measured again; callbackRef holds the drawable weakly. */
public class DrawableHolder {
    public boolean dirty;
    public WeakReference callbackRef = new WeakReference(null);
}
