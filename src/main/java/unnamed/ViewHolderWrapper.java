package unnamed;

public final class ViewHolderWrapper extends PresenterViewHolder {

    public final ViewHost host;

    /**
     * Keeps the typed ViewHost alongside the base holder.
     */
    public ViewHolderWrapper(ViewHost viewHost) {
        super(viewHost);
        this.host = viewHost;
    }

}
