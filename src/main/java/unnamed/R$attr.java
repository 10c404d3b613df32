package unnamed;

/** Attribute ids of appcompat (ToolbarWrapper), handed on from the generated androidx.appcompat.R. */
public final class R$attr {
    public static final int actionBarStyle = androidx.appcompat.R.attr.actionBarStyle;

    private R$attr() {
    }
}
