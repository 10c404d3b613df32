package unnamed;

/**
 * Opens an action's view for editing: g(holder, editing, withTransition) switches the edit mode,
 * h(holder, expanded) shows the expanded view.
 */
public interface ActionViewEditor {
    void g(ItemViewHolder holder, boolean editing, boolean withTransition);

    void h(ItemViewHolder holder, boolean expanded);
}
