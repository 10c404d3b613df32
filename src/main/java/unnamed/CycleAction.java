/*
 * Action that switches between parallel lists of icons, labels and descriptions by index, copying
 * the chosen entries onto the inherited fields and then pushing them to the setters. The context
 * constructor fills only the icon list, with a normal and an unavailable skip icon, and then
 * selects entry 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import java.util.ArrayList;

import life.com.by.tvplus.atv.R;

public final class CycleAction extends ActionEvent {
   public int index;
   public ArrayList icons = new ArrayList();
   public final ArrayList labels = new ArrayList();
   public final ArrayList descriptions = new ArrayList();

   public CycleAction(Context context, int type) {
      // Type 7 gives id 2 and the skip-previous icons; any other type gives id 1 and the skip-next
      // icons.
      this(type == 7 ? 2L : 1L);
      int iconId;
      int unavailableIconId;
      if(type == 7) {
         iconId = R.drawable.ic_skip_previous_24px;
         unavailableIconId = R.drawable.ic_skip_previous_24px_unavaliable;
      } else {
         iconId = R.drawable.ic_skip_next_24px;
         unavailableIconId = R.drawable.ic_skip_next_24px_unavaliable;
      }

      // Slot 0 holds the normal icon and slot 1 the unavailable one, so selectIndex(1) shows the
      // unavailable icon.
      ArrayList list = new ArrayList();
      Drawable drawable = ContextCompat.getDrawable(context, iconId);
      if(drawable != null) {
         list.add(0, drawable);
      }

      drawable = ContextCompat.getDrawable(context, unavailableIconId);
      if(drawable != null) {
         list.add(1, drawable);
      }

      this.icons = list;
      this.selectIndex(0);
   }

   public CycleAction(long id) {
      super(id);
   }

   /**
    * The index must be valid for every non-empty list; an empty list leaves its field untouched,
    * so after the context constructor both labels keep their earlier values.
    */
   public final void selectIndex(int index) {
      this.index = index;
      if(!this.icons.isEmpty()) {
         this.icon = (Drawable)this.icons.get(this.index);
      }

      if(!this.labels.isEmpty()) {
         this.label1 = (CharSequence)this.labels.get(this.index);
      }

      if(!this.descriptions.isEmpty()) {
         this.label2 = (CharSequence)this.descriptions.get(this.index);
      }

      // What the action's view shows.
      setIcon(this.icon);
      setLabel1(this.label1);
      setLabel2(this.label2);
   }

   /** Another name of selectIndex. */
   public final void setIndex(int index) {
      selectIndex(index);
   }
}
