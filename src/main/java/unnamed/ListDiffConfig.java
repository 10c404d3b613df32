package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListDiffConfig {

    public final Function1 oldItems;
    public final Function1 newItems;
    public final Function2 diffStrategy;

    public ListDiffConfig(Function1 suspendFunction, Function1 suspendFunction2, Function2 function2) {
        // Only diffStrategy is null-checked; either item source may be null.
        Intrinsics.checkNotNullParameter(function2, "diffStrategy");
        this.oldItems = suspendFunction;
        this.newItems = suspendFunction2;
        this.diffStrategy = function2;
    }

}
