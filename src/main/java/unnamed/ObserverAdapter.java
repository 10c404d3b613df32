package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** A LiveData Observer that hands each value to a function; kind tells the observers apart (onChanged does not read it). */
public class ObserverAdapter implements Observer<Object> {
    public final Function1 callback;
    public final int kind;

    public ObserverAdapter(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
