package unnamed;

/** Another name of PropertyRef. */
public abstract class PropertyAccessor extends PropertyRef {
    public PropertyAccessor(Class owner, String name, String signature) { super(owner, name, signature); }
}
