package unnamed;

import android.app.Application;

/** Another name of AndroidViewModel (same as s8). */
public abstract class BaseViewModel extends s8 {
    public BaseViewModel(Application application) { super(application); }
}
