package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A guided-step action of the sign-in and logout screens, filled in through its fields (see {@link ActionItem}). */
public class FormAction extends ActionItem {
    public CharSequence title;
    public CharSequence editTitle;
    public CharSequence description;
    public CharSequence editDescription;
    public Drawable icon;
    /** 0 none, 1 the title, 2 the description, 3 an activator view is edited. */
    public int editMode;
    public int inputType;
    public int descriptionInputType;
    public int editInputType;
    public int descriptionEditInputType;
    public int flags;

    public FormAction(long id) {
        super(id);
    }

    @Override
    public void build(Context context) {
        applyValues(context, id, title, editTitle, description, editDescription, icon, editMode,
                inputType, descriptionInputType, editInputType, descriptionEditInputType, flags);
    }
}
