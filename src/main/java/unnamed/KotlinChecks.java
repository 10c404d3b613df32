package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Alias of the Kotlin null/equality checks. */
public final class KotlinChecks {
    private KotlinChecks() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
