package unnamed;

/** Another name of yg1 (MutableLiveData). */
public class StateLiveData<T> extends yg1<T> {
}
