package unnamed;

import java.util.ArrayList;

/** The back callbacks of a dispatcher in the order they were added. */
public class CallbackDeque extends ArrayList<BackCallback> {
}
