package unnamed;

/** Styleable ids of appcompat (ToolbarWrapper), handed on from the generated androidx.appcompat.R. */
public final class R$styleable {
    public static final int[] ActionBar = androidx.appcompat.R.styleable.ActionBar;
    public static final int ActionBar_contentInsetEnd = androidx.appcompat.R.styleable.ActionBar_contentInsetEnd;
    public static final int ActionBar_contentInsetStart = androidx.appcompat.R.styleable.ActionBar_contentInsetStart;
    public static final int ActionBar_customNavigationLayout = androidx.appcompat.R.styleable.ActionBar_customNavigationLayout;
    public static final int ActionBar_displayOptions = androidx.appcompat.R.styleable.ActionBar_displayOptions;
    public static final int ActionBar_height = androidx.appcompat.R.styleable.ActionBar_height;
    public static final int ActionBar_homeAsUpIndicator = androidx.appcompat.R.styleable.ActionBar_homeAsUpIndicator;
    public static final int ActionBar_icon = androidx.appcompat.R.styleable.ActionBar_icon;
    public static final int ActionBar_logo = androidx.appcompat.R.styleable.ActionBar_logo;
    public static final int ActionBar_popupTheme = androidx.appcompat.R.styleable.ActionBar_popupTheme;
    public static final int ActionBar_subtitle = androidx.appcompat.R.styleable.ActionBar_subtitle;
    public static final int ActionBar_subtitleTextStyle = androidx.appcompat.R.styleable.ActionBar_subtitleTextStyle;
    public static final int ActionBar_title = androidx.appcompat.R.styleable.ActionBar_title;
    public static final int ActionBar_titleTextStyle = androidx.appcompat.R.styleable.ActionBar_titleTextStyle;

    private R$styleable() {
    }
}
