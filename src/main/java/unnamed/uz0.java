package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks which tables of database a changed: f is set when a refresh is pending, j holds the
 * observers, h the database released once invalidated ids were read, a() tells whether the
 * database is open.
 */
public class uz0 {
    public final RoomDb a;
    public SupportDatabase h;
    public final AtomicBoolean f = new AtomicBoolean(false);
    public final ObserverMap j = new ObserverMap();

    public uz0(RoomDb a) {
        this.a = a;
    }

    public boolean a() {
        return a.isOpen();
    }
}
