/*
 * Wraps a Java Class as a ClassContainer for use without Kotlin reflection; two wrappers are equal
 * exactly when they hold equal Class objects, and hashCode and toString defer to that Class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassContainer {

    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    public boolean equals(Object other) {
        if ((other instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    public String toString() {
        // Appends a note to the Class text, e.g. "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
