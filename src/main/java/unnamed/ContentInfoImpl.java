package unnamed;

import android.view.ContentInfo;

/** Wrapper of the ContentInfo a view received (ContentReceiverListener). */
public final class ContentInfoImpl extends ContentInfoWrapper {
    public ContentInfoImpl(ContentInfo info) {
        super(info);
    }
}
