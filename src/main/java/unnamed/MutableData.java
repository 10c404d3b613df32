package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A name of MutableLiveData. */
public class MutableData<T> extends MutableLiveData<T> {
    public MutableData() { super(); }
}
