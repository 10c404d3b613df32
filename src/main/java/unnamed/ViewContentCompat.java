package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

/**
 * Helpers that call the platform receive-content methods of a {@link View}.
 */
public abstract class ViewContentCompat {
    /**
     * Returns the MIME types that the view accepts as received content.
     */
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    /**
     * Passes the content to the view.
     *
     * @return null if the entire content was received, the same payload if nothing was
     * consumed, otherwise a payload with the leftover content.
     */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfo info = (ContentInfo) payload.impl.getContentInfo();
        // Throws NullPointerException if the payload holds no ContentInfo.
        Objects.requireNonNull(info);
        ContentInfo remaining = view.performReceiveContent(info);
        if (remaining == null) {
            return null;
        }
        // The platform hands back the same object when nothing was consumed, so the original
        // payload is returned without rewrapping.
        if (remaining == info) {
            return payload;
        }
        return new ContentPayload(new ContentInfoWrapper(remaining));
    }

    /**
     * Sets or clears the view's receive-content listener for the given MIME types.
     */
    public static void setReceiveContentListener(View view,
            String[] mimeTypes,
            final ReceiveContentCallback listener) {
        if (listener == null) {
            // A null listener clears any listener set for these MIME types.
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(
                    mimeTypes, new ContentReceiverListener(listener));
        }
    }
}
