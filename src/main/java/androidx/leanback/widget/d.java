package androidx.leanback.widget;

import unnamed.ActionItem;

/**
 * Short name of GuidedActionsStylist with its two view-type hooks under short names: e =
 * onProvideItemLayoutId(viewType), b = getItemViewType(action) for the app's {@link ActionItem}s.
 */
public class d extends GuidedActionsStylist {
    public int e(int viewType) {
        return super.onProvideItemLayoutId(viewType);
    }

    public int b(ActionItem action) {
        return super.getItemViewType(action);
    }

    @Override
    public int onProvideItemLayoutId(int viewType) {
        return e(viewType);
    }

    @Override
    public int getItemViewType(GuidedAction action) {
        return action instanceof ActionItem ? b((ActionItem) action) : super.getItemViewType(action);
    }
}
