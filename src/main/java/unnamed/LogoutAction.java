package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An action of the logout step, filled in through its fields (see {@link ActionItem}); actionId
 * is the id it is built with.
 */
public class LogoutAction extends ActionItem {
    public long actionId;
    public Drawable icon;
    public CharSequence title;
    public CharSequence description;
    public int flags;
    public CharSequence editTitle;
    public CharSequence editDescription;
    public int editMode;
    public int inputType;
    public int descriptionInputType;
    public int editInputType;
    public int descriptionEditInputType;

    public LogoutAction(long id) {
        super(id);
        this.actionId = id;
    }

    @Override
    public void build(Context context) {
        applyValues(context, actionId, title, editTitle, description, editDescription, icon, editMode,
                inputType, descriptionInputType, editInputType, descriptionEditInputType, flags);
    }
}
