package unnamed;

/** Another name of yg1 (MutableLiveData). */
public class MutableData<T> extends yg1<T> {
}
