package unnamed;

/** Received content as passed between a view and its receive-content callback; impl and content are the same wrapper. */
public final class ContentPayload {
    public final ContentInfoWrapper impl;
    public final ContentInfoWrapper content;

    public ContentPayload(ContentInfoWrapper impl) {
        this.impl = impl;
        this.content = impl;
    }
}
