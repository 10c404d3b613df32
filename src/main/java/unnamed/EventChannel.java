package unnamed;

/** Another name of yg1 (MutableLiveData). */
public class EventChannel<T> extends yg1<T> {
}
