package unnamed;

import android.view.View;

/** Receives content for a view: returns null when all is consumed, else the payload left over. */
public interface ContentReceiver extends ReceiveContentCallback {
    ContentPayload receive(View view, ContentPayload payload);
}
