package unnamed;

import life.com.by.tvplus.atv.R;

public final class GuidedActionDividerPresenter extends androidx.leanback.widget.d {
    public static final int DEFAULT_VARIANT = 0;

    // View type 1 uses the divider layout
    @Override
    public final int e(int inputType) {
        // Every other view type falls back to the parent's layout.
        return inputType != 1 ? super.e(inputType) : R.layout.guided_action_divider;
    }

    // Actions with id -100 are shown as dividers
    @Override
    public final int b(ActionItem action) {
        return action.id == -100L ? 1 : DEFAULT_VARIANT;
    }
}
