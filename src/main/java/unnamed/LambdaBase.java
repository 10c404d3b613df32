package unnamed;

/** A Kotlin lambda of the given arity (kotlin.jvm.internal.Lambda). */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
