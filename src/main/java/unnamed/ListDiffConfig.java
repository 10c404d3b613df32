package unnamed;

import kotlin.jvm.functions.Function2;

public final class ListDiffConfig {

    public final SuspendFunction oldItems;
    public final SuspendFunction newItems;
    public final Function2 diffStrategy;

    public ListDiffConfig(SuspendFunction suspendFunction, SuspendFunction suspendFunction2, Function2 function2) {
        // Only diffStrategy is null-checked; either item source may be null.
        Intrinsics.checkNotNullParameter(function2, "diffStrategy");
        this.oldItems = suspendFunction;
        this.newItems = suspendFunction2;
        this.diffStrategy = function2;
    }

}
