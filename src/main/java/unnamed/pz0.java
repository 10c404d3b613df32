package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Short name of the Kotlin null/equality checks and of a view model's coroutine scope; hands on to the library. */
public final class pz0 {
    private pz0() {}

    public static void l(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void k(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void N(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static void L() { Intrinsics.throwNpe(); }

    public static CoroutineScope F(ViewModel viewModel) { return ScopeUtils.viewModelScope(viewModel); }
}
