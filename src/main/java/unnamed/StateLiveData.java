package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A name of MutableLiveData. */
public class StateLiveData<T> extends MutableLiveData<T> {
    public StateLiveData() { super(); }
}
