package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Short name of Reflection.getOrCreateKotlinClass. */
public final class cy1 {
    private cy1() {}

    public static KClass a(Class type) { return Reflection.getOrCreateKotlinClass(type); }
}
