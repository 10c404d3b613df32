package unnamed;

/** Another name of yg1 (MutableLiveData). */
public class SingleLiveEvent<T> extends yg1<T> {
}
