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
        // Inflating with this as parent attaches the layout, so the findViewById lookups below
        // search it.
        LayoutInflater.from(context).inflate(R.layout.item_profile_menu_card, this);
        View findViewById = findViewById(R.id.menuRoot);
        // Each lookup fails here if the id is missing; the casts after it assume those types.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.root = findViewById;
        View findViewById2 = findViewById(R.id.menuIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.menuTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.title = (TextView) findViewById3;
        // Clears the card background; clickable and focusable let the item take focus and clicks.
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
