/*
 * Key that identifies a reflected method by its name and an integer index, with equals and
 * hashCode built on the same two values.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethodKey {
    public final int index;

    public final Method method;

    public ReflectedMethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        // Makes the method callable through reflection even if it is not public; this runs once
        // for each key created.
        method.setAccessible(true);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectedMethodKey)) {
            return false;
        }
        ReflectedMethodKey reflectedMethodKey = (ReflectedMethodKey) other;
        // Only the name and the index are compared, so two different overloads with the same name
        // and index count as equal.
        return this.index == reflectedMethodKey.index && this.method.getName().equals(reflectedMethodKey.method.getName());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a name hash of h with index 2 gives h + 62; equal keys always hash alike
        // because both inputs match.
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
