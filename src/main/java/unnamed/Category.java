/*
 * Value type pairing a title and a channel list with an integer id. Equality, hashing and the text
 * form all use the same three fields. Two instances with an equal title, an equal list and the
 * same id are therefore interchangeable, including as hash keys.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Category {
   public final String title;
   public final List<Channel> channels;
   public final int categoryId;

   /**
    * A null title or channels list makes the Kotlin checks throw before any field is set; the list
    * is stored as given.
    */
   public Category(String title, List<Channel> channels, int categoryId) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(channels, "channels");
      this.title = title;
      this.channels = channels;
      this.categoryId = categoryId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Category)) {
         return false;
      } else {
         Category category = (Category)other;
         if(!Intrinsics.areEqual(this.title, category.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.channels, category.channels)) {
            return false;
         } else {
            return this.categoryId == category.categoryId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field's hash is folded in with multiplier 31, wrapping on int overflow; e.g. title
      // hash 1, channels hash 2 and id 3 give (1*31+2)*31+3 = 1026.
      return ((this.title.hashCode() * 31 + this.channels.hashCode()) * 31 + this.categoryId);
   }

   @Override
   public final String toString() {
      return StringHelper.appendAndBuild(new StringBuilder("Category(title=").append(this.title).append(", channels=")
            .append(this.channels).append(", categoryId="), this.categoryId, ')');
   }
}
