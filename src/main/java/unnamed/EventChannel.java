package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A name of MutableLiveData. */
public class EventChannel<T> extends MutableLiveData<T> {
    public EventChannel() { super(); }
}
