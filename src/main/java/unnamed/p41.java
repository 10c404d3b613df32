package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Short name of LifecycleOwner; a variable holding getViewLifecycleOwner() must be declared LifecycleOwner. */
public interface p41 extends LifecycleOwner {
}
