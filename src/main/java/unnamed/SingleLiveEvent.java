package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A name of MutableLiveData. */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public SingleLiveEvent() { super(); }
}
