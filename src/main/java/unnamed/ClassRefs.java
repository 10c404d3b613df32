package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Alias of Reflection.getOrCreateKotlinClass (a Java class to its KClass). */
public final class ClassRefs {
    private ClassRefs() {}

    public static KClass of(Class type) { return Reflection.getOrCreateKotlinClass(type); }

    public static KClass kotlinClassOf(Class type) { return Reflection.getOrCreateKotlinClass(type); }
}
