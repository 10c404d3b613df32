package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A name of MutableLiveData. */
public class yg1<T> extends MutableLiveData<T> {
    public yg1() { super(); }
}
