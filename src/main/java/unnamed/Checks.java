package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Alias of the Kotlin null/equality checks, a state check and ViewModel.viewModelScope. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkState(boolean expression) { com.google.common.base.Preconditions.checkState(expression); }

    public static boolean isEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static CoroutineScope scopeOf(ViewModel viewModel) { return ScopeUtils.viewModelScope(viewModel); }
}
