package unnamed;

import kotlin.jvm.internal.Lambda;

/** Alias of kotlin.jvm.internal.Lambda (a function object of the given arity). */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) { super(arity); }
}
