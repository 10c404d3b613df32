package unnamed;

/** Told when a bridge adapter creates, binds, unbinds or attaches an item view; each call does nothing by default. */
public abstract class BridgeAdapterListener {
    public void onCreate(BridgeViewHolder viewHolder) {
    }

    public void onBind(BridgeViewHolder viewHolder) {
    }

    public void onUnbind(BridgeViewHolder viewHolder) {
    }

    public void onAttachedToWindow(BridgeViewHolder viewHolder) {
    }
}
