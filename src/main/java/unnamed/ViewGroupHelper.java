/*
 * Static helpers that forward straight to the matching ViewGroup methods, adding no checks or
 * state of their own.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
   public static int getNestedScrollAxes(ViewGroup group) {
      return group.getNestedScrollAxes();
   }

   public static boolean isTransitionGroup(ViewGroup group) {
      return group.isTransitionGroup();
   }

   public static void setTransitionGroup(ViewGroup group, boolean transitionGroup) {
      group.setTransitionGroup(transitionGroup);
   }
}
