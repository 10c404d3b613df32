/*
 * Bundles a selector, a callback and a diff strategy, all Kotlin functions, into public final
 * fields that are fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListDiffConfig {

    public final Function1 selector;
    public final Function1 callback;
    public final Function2 diffStrategy;

    public ListDiffConfig(Function1 selector, Function1 callback, Function2 diffStrategy) {
        // Only diffStrategy is null-checked; selector and callback may be null.
        Intrinsics.checkNotNullParameter(diffStrategy, "diffStrategy");
        this.selector = selector;
        this.callback = callback;
        this.diffStrategy = diffStrategy;
    }

}
