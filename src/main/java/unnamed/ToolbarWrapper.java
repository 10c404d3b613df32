/*
 * Keeps its own copy of title, subtitle, icons, custom view and displayOptions, and pushes to the
 * Toolbar only what the option bits allow. The constructor either reads ActionBar style attributes
 * or derives default options from the toolbar's current state. It then sets up the navigation
 * description and the click listener. setDisplayOptions applies only the bits that changed, using
 * updateLogo and updateHomeDescription to recompute the logo and the navigation content
 * description.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

/**
 * Adapts a Toolbar to ToolbarDecor. The displayOptions bits used here are ActionBar's: 1
 * (DISPLAY_USE_LOGO) prefer logo over icon, 2 (DISPLAY_SHOW_HOME) show a logo drawable, 4
 * (DISPLAY_HOME_AS_UP) show the navigation icon, 8 (DISPLAY_SHOW_TITLE) show title and subtitle,
 * 16 (DISPLAY_SHOW_CUSTOM) show the custom view.
 */
public final class ToolbarWrapper implements ToolbarDecor {
    public final Toolbar mToolbar;
    public View customView;
    public int defaultNavDescRes = 0;
    public int displayOptions;
    public Drawable icon;
    public Drawable logo;
    public ToolbarMenuPresenter menuPresenter;
    public CharSequence navDescription;
    public Drawable navIcon;
    public Window.Callback windowCallback;
    public boolean titleSet;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean titleVisible;
    public Drawable defaultNavIcon;

    public ToolbarWrapper(Toolbar toolbar, boolean applyStyle) {
        int navDescRes = R.string.abc_action_bar_up_description;
        this.mToolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // The title counts as visible when the toolbar already had one.
        this.titleVisible = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        StyledAttributes attributes = StyledAttributes.obtain(toolbar.getContext(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        this.defaultNavIcon = attributes.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        if (applyStyle) {
            TypedArray typedArray = attributes.typedArray;
            CharSequence text = typedArray.getText(R.styleable.ActionBar_title);
            if (!TextUtils.isEmpty(text)) {
                this.titleVisible = true;
                this.title = text;
                if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    Toolbar ownToolbar = this.mToolbar;
                    ownToolbar.setTitle(text);
                    if (this.titleVisible) {
                        ViewCompat.setAccessibilityPaneTitle(ownToolbar.getRootView(), text);
                    }
                }
            }
            CharSequence subtitleText = typedArray.getText(R.styleable.ActionBar_subtitle);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable logoDrawable = attributes.getDrawable(R.styleable.ActionBar_logo);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                updateLogo();
            }
            Drawable iconDrawable = attributes.getDrawable(R.styleable.ActionBar_icon);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            if (this.navIcon == null) {
                Drawable drawable = this.defaultNavIcon;
                if (drawable != null) {
                    this.navIcon = drawable;
                    if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                        this.mToolbar.setNavigationIcon(drawable);
                    } else {
                        this.mToolbar.setNavigationIcon((Drawable) null);
                    }
                }
            }
            // The style's option mask defaults to 0. Because the current options are 0, every bit
            // it sets counts as changed and gets applied.
            setDisplayOptions(typedArray.getInt(R.styleable.ActionBar_displayOptions, 0));
            int customLayout = typedArray.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
            if (customLayout != 0) {
                View inflated = LayoutInflater.from(toolbar.getContext()).inflate(customLayout, toolbar, false);
                View view = this.customView;
                if (view != null && (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    toolbar.removeView(view);
                }
                this.customView = inflated;
                if (inflated != null && (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    toolbar.addView(inflated);
                }
                setDisplayOptions(this.displayOptions | ActionBar.DISPLAY_SHOW_CUSTOM);
            }
            int height = typedArray.getLayoutDimension(R.styleable.ActionBar_height, 0);
            // Only a positive height is applied. getLayoutDimension returns the negative
            // MATCH_PARENT or WRAP_CONTENT constants for those values, and those are skipped.
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = height;
                toolbar.setLayoutParams(layoutParams);
            }
            int insetStart = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
            int insetEnd = typedArray.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
            // -1 marks an inset missing from the style. If only one is given, the other is clamped
            // to 0, so start 16 with no end sets insets (16, 0).
            if (insetStart >= 0 || insetEnd >= 0) {
                int start = Math.max(insetStart, 0);
                int end = Math.max(insetEnd, 0);
                toolbar.setContentInsetsRelative(start, end);
            }
            int titleTextStyle = typedArray.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
            if (titleTextStyle != 0) {
                Context context = toolbar.getContext();
                toolbar.setTitleTextAppearance(context, titleTextStyle);
            }
            int subtitleTextStyle = typedArray.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
            if (subtitleTextStyle != 0) {
                Context context = toolbar.getContext();
                toolbar.setSubtitleTextAppearance(context, subtitleTextStyle);
            }
            int popupTheme = typedArray.getResourceId(R.styleable.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Without styling the options are 1|2|8 = 11. A toolbar that already has a navigation
            // icon gets 15, and that icon becomes defaultNavIcon.
            int options = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
            if (toolbar.getNavigationIcon() != null) {
                options = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
                        | ActionBar.DISPLAY_SHOW_TITLE;
                this.defaultNavIcon = toolbar.getNavigationIcon();
            }
            this.displayOptions = options;
        }
        attributes.recycle();
        // defaultNavDescRes starts at 0, so this block runs on construction. The up description
        // string is applied only if the toolbar has no navigation content description of its own.
        if (navDescRes != this.defaultNavDescRes) {
            this.defaultNavDescRes = navDescRes;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int descRes = this.defaultNavDescRes;
                this.navDescription = descRes != 0 ? toolbar.getContext().getString(descRes) : null;
                updateHomeDescription();
            }
        }
        // Re-read after the block above, so navDescription holds whatever description the toolbar
        // ends up with.
        this.navDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new HomeClickListener(this));
    }

    /**
     * XOR gives the bits that changed, and only those parts of the toolbar are touched. For
     * example, going from 11 to 15 changes only bit 4, so only the navigation icon and description
     * are updated.
     */
    public final void setDisplayOptions(int newOptions) {
        View view;
        int changed = newOptions ^ this.displayOptions;
        this.displayOptions = newOptions;
        if (changed != 0) {
            int navChanged = changed & ActionBar.DISPLAY_HOME_AS_UP;
            Toolbar toolbar = this.mToolbar;
            if (navChanged != 0) {
                if ((newOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    updateHomeDescription();
                }
                if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    // navIcon takes precedence, and defaultNavIcon is used only when no icon was
                    // set.
                    Drawable drawable = this.navIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            if ((changed & (ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME)) != 0) {
                updateLogo();
            }
            if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                if ((newOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            // The custom view is added or removed only when DISPLAY_SHOW_CUSTOM flips and a view
            // exists.
            if ((changed & ActionBar.DISPLAY_SHOW_CUSTOM) == 0 || (view = this.customView) == null) {
                return;
            }
            if ((newOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                toolbar.addView(view);
            } else {
                toolbar.removeView(view);
            }
        }
    }

    /**
     * Does nothing unless DISPLAY_HOME_AS_UP is set. An empty stored description falls back to the
     * defaultNavDescRes string resource.
     */
    public final void updateHomeDescription() {
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            boolean isEmpty = TextUtils.isEmpty(this.navDescription);
            Toolbar toolbar = this.mToolbar;
            if (isEmpty) {
                toolbar.setNavigationContentDescription(this.defaultNavDescRes);
            } else {
                toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    /**
     * Without DISPLAY_SHOW_HOME the logo is cleared. With DISPLAY_USE_LOGO the logo is preferred
     * and the icon used if it is null, and otherwise only the icon is used. For example, options 3
     * with no logo show the icon.
     */
    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & ActionBar.DISPLAY_SHOW_HOME) == 0) {
            drawable = null;
        } else if ((options & ActionBar.DISPLAY_USE_LOGO) != 0) {
            Drawable logoDrawable = this.logo;
            drawable = logoDrawable != null ? logoDrawable : this.icon;
        } else {
            drawable = this.icon;
        }
        this.mToolbar.setLogo(drawable);
    }
}
