package unnamed;

/** String ids of appcompat (ToolbarWrapper), handed on from the generated androidx.appcompat.R. */
public final class R$string {
    public static final int abc_action_bar_up_description = androidx.appcompat.R.string.abc_action_bar_up_description;

    private R$string() {
    }
}
