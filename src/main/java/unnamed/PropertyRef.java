package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Alias of kotlin.jvm.internal.PropertyReference1Impl (a property reference; subclasses give get). */
public abstract class PropertyRef extends PropertyReference1Impl {
    public PropertyRef(Class owner, String name, String signature) { super(owner, name, signature, 0); }
}
