package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

/** Shows a large progress bar in container when enabled and visible (DispatchRunnable kind 22 adds it). */
public class ProgressOverlay {
    public boolean enabled = true;
    public boolean visible;
    public ViewGroup container;
    public ProgressBar progressBar;
}
