package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Alias of the Kotlin null checks and of ViewModel.viewModelScope. */
public final class RuntimeSupport {
    private RuntimeSupport() {}

    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static CoroutineScope scopeOf(ViewModel viewModel) { return ScopeUtils.viewModelScope(viewModel); }
}
