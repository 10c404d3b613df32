package unnamed;

/** A bridge adapter's item: the presenter that binds it and that presenter's view holder. */
public class BridgeHolder {
    public DelegateAdapter presenter;
    public Object viewHolder;
}
