package unnamed;

/** Brings a screen up to date (ScreenFragment.delegate). */
public interface ScreenDelegate {
    void update(boolean force);
}
