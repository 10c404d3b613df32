package unnamed;

import android.view.View;

/** Prepares an item view once, when it is created. */
public interface ViewInitializer {
    void initialize(View view);
}
