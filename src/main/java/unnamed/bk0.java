package unnamed;

import kotlin.Lazy;

/** Short name of kotlin.Lazy as the type of a view-model delegate ({@link ViewModelProperty}). */
public interface bk0<T> extends Lazy<T> {
}
