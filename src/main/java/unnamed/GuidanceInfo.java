package unnamed;

import androidx.leanback.widget.GuidanceStylist;

/** The guidance (title, description, breadcrumb) of a guided step, without an icon. */
public class GuidanceInfo extends GuidanceStylist.Guidance {
    /** The fourth argument (always 1) stands where leanback takes an icon: none is shown. */
    public GuidanceInfo(String title, String description, String breadcrumb, int noIcon) {
        super(title, description, breadcrumb, null);
    }
}
