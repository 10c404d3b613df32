package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

/** Short name of AndroidViewModel. */
public abstract class s8 extends AndroidViewModel {
    public s8(Application application) { super(application); }
}
