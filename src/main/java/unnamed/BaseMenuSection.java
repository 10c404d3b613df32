/*
 * Base for menu sections: stores a title, a read-only item list and a visibility flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BaseMenuSection implements MenuSection {
    public final String title;
    public final List items;
    public final boolean visible;

    public BaseMenuSection(String title, List items, boolean visible) {
        this.title = title;
        // A read-only view, so changes to the list passed in still show through.
        this.items = Collections.unmodifiableList(items);
        this.visible = visible;
    }
}
