package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.leanback.widget.GuidedAction;

/**
 * A GuidedAction that a screen fills in through public fields ({@link FormAction});
 * its guided-step base then calls {@link #build} once, which hands the values to leanback. After
 * that, read and change the action through GuidedAction's getters and setters.
 */
public abstract class ActionItem extends GuidedAction {
    public long id;

    protected ActionItem(long id) {
        super();
        this.id = id;
    }

    /** Hands the values written to the fields to leanback. */
    public abstract void build(Context context);

    /** Values in the order of leanback's GuidedAction.Builder; flags are its PF_ bits. */
    protected final void applyValues(Context context, long id, CharSequence title, CharSequence editTitle,
            CharSequence description, CharSequence editDescription, Drawable icon, int editMode,
            int inputType, int descriptionInputType, int editInputType, int descriptionEditInputType,
            int flags) {
        this.id = id;
        Values values = new Values(context);
        values.id(id).title(title).editTitle(editTitle).description(description)
                .editDescription(editDescription).icon(icon)
                .editable(editMode == 1).descriptionEditable(editMode == 2).hasEditableActivatorView(editMode == 3)
                .inputType(inputType).descriptionInputType(descriptionInputType)
                .editInputType(editInputType).descriptionEditInputType(descriptionEditInputType)
                .multilineDescription((flags & 2) != 0).hasNext((flags & 4) != 0)
                .infoOnly((flags & 8) != 0).enabled((flags & 16) != 0).focusable((flags & 32) != 0)
                .autoSaveRestoreEnabled((flags & 64) != 0);
        if ((flags & 1) != 0) {
            values.checked(true); // leanback refuses checked(...) on an editable action
        }
        values.applyTo(this);
    }

    private static final class Values extends GuidedAction.BuilderBase<Values> {
        Values(Context context) {
            super(context);
        }

        void applyTo(GuidedAction action) {
            applyValues(action);
        }
    }
}
