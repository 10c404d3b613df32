package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Adapts a Toolbar to ToolbarDecor. The displayOptions bits used here are: 1 prefer logo over
 * icon, 2 show a logo drawable, 4 show the navigation icon, 8 show title and subtitle, 16 show the
 * custom view.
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

    /**
     * With applyStyle, state comes from the ActionBar style attributes. Without it, displayOptions
     * is derived from whether the toolbar already has a navigation icon.
     */
    public ToolbarWrapper(Toolbar toolbar, boolean applyStyle) {
        int navDescRes = R$string.abc_action_bar_up_description;
        this.mToolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleVisible = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        StyledAttributes attributes = StyledAttributes.obtain(toolbar.getContext(), null, R$styleable.ActionBar, R$attr.actionBarStyle, 0);
        this.defaultNavIcon = attributes.getDrawable(R$styleable.ActionBar_homeAsUpIndicator);
        if (applyStyle) {
            TypedArray typedArray = (TypedArray) attributes.typedArray;
            CharSequence text = typedArray.getText(R$styleable.ActionBar_title);
            if (!TextUtils.isEmpty(text)) {
                this.titleVisible = true;
                this.title = text;
                // displayOptions is still 0 here, so title and subtitle are only stored.
                // setDisplayOptions below pushes them to the toolbar if bit 8 ends up set.
                if ((this.displayOptions & 8) != 0) {
                    Toolbar ownToolbar = this.mToolbar;
                    ownToolbar.setTitle(text);
                    if (this.titleVisible) {
                        ViewCompat.q(ownToolbar.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = typedArray.getText(R$styleable.ActionBar_subtitle);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(text2);
                }
            }
            Drawable logoDrawable = attributes.getDrawable(R$styleable.ActionBar_logo);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                // With options still 0, this clears the logo; it is recomputed when bit 1 or 2
                // changes.
                updateLogo();
            }
            Drawable iconDrawable = attributes.getDrawable(R$styleable.ActionBar_icon);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            // The style's up indicator is used only when the toolbar had no navigation icon of its
            // own. With options at 0, the visible icon is cleared until bit 4 is applied.
            if (this.navIcon == null) {
                Drawable drawable = this.defaultNavIcon;
                if (drawable != null) {
                    this.navIcon = drawable;
                    if ((this.displayOptions & 4) != 0) {
                        this.mToolbar.setNavigationIcon(drawable);
                    } else {
                        this.mToolbar.setNavigationIcon((Drawable) null);
                    }
                }
            }
            // Applied against the starting value of 0, so every bit set by the style takes effect.
            setDisplayOptions(typedArray.getInt(R$styleable.ActionBar_displayOptions, 0));
            int resourceId = typedArray.getResourceId(R$styleable.ActionBar_customNavigationLayout, 0);
            if (resourceId != 0) {
                View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                View view = this.customView;
                // Replace any earlier custom view, then force bit 16 so the inflated view is
                // shown. If bit 16 was already set, it is added directly here.
                if (view != null && (this.displayOptions & 16) != 0) {
                    toolbar.removeView(view);
                }
                this.customView = inflate;
                if (inflate != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(inflate);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(R$styleable.ActionBar_height, 0);
            // Only positive heights are applied. The 0 default and the negative match_parent and
            // wrap_content values are ignored.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(R$styleable.ActionBar_contentInsetStart, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(R$styleable.ActionBar_contentInsetEnd, -1);
            // -1 means the inset is absent. If only one side is given, the other becomes 0.
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                int max = Math.max(dimensionPixelOffset, 0);
                int max2 = Math.max(dimensionPixelOffset2, 0);
                toolbar.setContentInsetsRelative(max, max2);
            }
            int resourceId2 = typedArray.getResourceId(R$styleable.ActionBar_titleTextStyle, 0);
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                toolbar.setTitleTextAppearance(context, resourceId2);
            }
            int resourceId3 = typedArray.getResourceId(R$styleable.ActionBar_subtitleTextStyle, 0);
            if (resourceId3 != 0) {
                Context context2 = toolbar.getContext();
                toolbar.setSubtitleTextAppearance(context2, resourceId3);
            }
            int resourceId4 = typedArray.getResourceId(R$styleable.ActionBar_popupTheme, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // 11 sets bits 1, 2 and 8. An existing navigation icon adds bit 4, giving 15, and
            // becomes the default icon. This is stored directly, so nothing is pushed to the
            // toolbar.
            int options = 11;
            if (toolbar.getNavigationIcon() != null) {
                options = 15;
                this.defaultNavIcon = toolbar.getNavigationIcon();
            }
            this.displayOptions = options;
        }
        // All attribute reads must finish before recycling.
        attributes.recycle();
        // defaultNavDescRes starts at 0, so the up-description resource is adopted here. It is
        // applied only if the toolbar has no description yet.
        if (navDescRes != this.defaultNavDescRes) {
            this.defaultNavDescRes = navDescRes;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int descRes = this.defaultNavDescRes;
                this.navDescription = descRes != 0 ? toolbar.getContext().getString(descRes) : null;
                updateHomeDescription();
            }
        }
        // Replaced by whatever the toolbar now reports, including a description just applied
        // above.
        this.navDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new HomeClickListener(this));
    }

    /**
     * Only bits that differ from the current options are acted on. For example, going from 11 to
     * 15 changes only bit 4, so only the navigation icon and its description are updated.
     */
    public final void setDisplayOptions(int newOptions) {
        View view;
        int changed = newOptions ^ this.displayOptions;
        this.displayOptions = newOptions;
        if (changed != 0) {
            int navChanged = changed & 4;
            Toolbar toolbar = this.mToolbar;
            if (navChanged != 0) {
                if ((newOptions & 4) != 0) {
                    updateHomeDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            // Bits 1 and 2 both feed the logo choice.
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((newOptions & 8) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            // Bit 16 changes only matter when a custom view exists.
            if ((changed & 16) == 0 || (view = this.customView) == null) {
                return;
            }
            if ((newOptions & 16) != 0) {
                toolbar.addView(view);
            } else {
                toolbar.removeView(view);
            }
        }
    }

    public final void updateHomeDescription() {
        // Only with bit 4 set. An empty navDescription falls back to defaultNavDescRes.
        if ((this.displayOptions & 4) != 0) {
            boolean isEmpty = TextUtils.isEmpty(this.navDescription);
            Toolbar toolbar = this.mToolbar;
            if (isEmpty) {
                toolbar.setNavigationContentDescription(this.defaultNavDescRes);
            } else {
                toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        // Bit 2 off shows no logo. Bit 1 prefers logo and falls back to icon; otherwise the icon
        // is used.
        if ((options & 2) == 0) {
            drawable = null;
        } else if ((options & 1) != 0) {
            Drawable logoDrawable = this.logo;
            drawable = logoDrawable != null ? logoDrawable : this.icon;
        } else {
            drawable = this.icon;
        }
        this.mToolbar.setLogo(drawable);
    }
}
