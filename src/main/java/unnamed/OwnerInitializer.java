package unnamed;

import kotlin.jvm.functions.Function0;

/** The initializer of a lazily produced view-model owner: runs the owner producer. */
public final class OwnerInitializer implements Function0<Object> {
    private final Function0<?> ownerProducer;
    private final int kind;

    public OwnerInitializer(Function0<?> ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}
