package unnamed;

/**
 * Every callback interface this class implements is served by the single accept method.
 */
public final class ObjectListenerWrapper implements ObjectConsumer, ObjectCallback, ObjectHandler {

    public final ListenerSource wrapped;

    public ObjectListenerWrapper(ListenerSource wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void accept(Object value) {
        // Only dereferences wrapped, so a null wrapped throws NullPointerException here; value is
        // ignored.
        this.wrapped.getClass();
    }
}
