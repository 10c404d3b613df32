package unnamed;

import android.view.ContentInfo;

/** Wraps a platform ContentInfo (received content) for a ContentPayload. */
public class ContentInfoWrapper {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }

    public Object getContentInfo() {
        return info;
    }

    public ContentInfo toContentInfo() {
        return info;
    }
}
