// The leanback view ids the details view holder copy looks up (leanback's own R.id values).
package unnamed;

public final class R$id {
    private R$id() {}

    public static final int details_root = androidx.leanback.R.id.details_root;
    public static final int details_frame = androidx.leanback.R.id.details_frame;
    public static final int details_overview_description = androidx.leanback.R.id.details_overview_description;
    public static final int details_overview_actions = androidx.leanback.R.id.details_overview_actions;
}
