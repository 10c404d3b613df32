// A leanback Action with the icon/label fields CycleAction writes. Action's own getters are final and
// read its private fields, so a writer must also call setIcon/setLabel1/setLabel2 for the view to show them.
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.Action;

public class ActionEvent extends Action {
    public Drawable icon;
    public CharSequence label1;
    public CharSequence label2;

    public ActionEvent(long id) {
        super(id);
    }
}
