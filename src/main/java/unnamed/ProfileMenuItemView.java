/*
 * Card view that inflates the profile menu card layout into itself, then looks up its root, icon
 * and title views once in the constructor. Callers fill in the icon and text through the getters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.atv.R;

public final class ProfileMenuItemView extends BaseCardLayout {
    public final View root;
    public final ImageView icon;
    public final TextView title;

    public ProfileMenuItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_profile_menu_card, this);
        View menuRoot = findViewById(R.id.menuRoot);
        // Throws if the layout lacks this id, so a null view is never stored.
        Intrinsics.checkNotNullExpressionValue(menuRoot, "findViewById(...)");
        this.root = menuRoot;
        View menuIcon = findViewById(R.id.menuIcon);
        Intrinsics.checkNotNullExpressionValue(menuIcon, "findViewById(...)");
        this.icon = (ImageView) menuIcon;
        View menuTitle = findViewById(R.id.menuTitle);
        Intrinsics.checkNotNullExpressionValue(menuTitle, "findViewById(...)");
        this.title = (TextView) menuTitle;
        // Clears the background and makes the card clickable and focusable so it can take focus
        // and clicks.
        setBackground(null);
        setClickable(true);
        setFocusable(true);
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final View getRoot() {
        return this.root;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
