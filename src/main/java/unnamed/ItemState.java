package unnamed;

/** Whether an item is active (e.g. being edited). */
public class ItemState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
