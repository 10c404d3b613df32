/*
 * Adapts the platform OnReceiveContentListener to a ContentReceiver callback. The incoming
 * ContentInfo is wrapped in a ContentPayload, the callback returns the part it did not consume,
 * and that remainder becomes a ContentInfo again.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverListener implements OnReceiveContentListener {

    public final ReceiveContentCallback callback;

    public ContentReceiverListener(ReceiveContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentPayload contentPayload = new ContentPayload(new ContentInfoImpl(contentInfo));
        ContentPayload remaining = ((ContentReceiver) this.callback).receive(view, contentPayload);
        if (remaining == null) {
            return null;
        }
        // The same payload object coming back means nothing was consumed, so the original
        // ContentInfo is returned without any conversion.
        if (remaining == contentPayload) {
            return contentInfo;
        }
        ContentInfo result = remaining.content.toContentInfo();
        Objects.requireNonNull(result);
        return result;
    }
}
