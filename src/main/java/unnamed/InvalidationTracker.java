package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks which tables of a database changed: pendingRefresh is set when a refresh is pending,
 * observerMap holds the observers, cleanupDatabase is the database released once invalidated ids
 * were read, isDatabaseOpen() tells whether the database is open.
 */
public class InvalidationTracker {
    public final RoomDb database;
    public SupportDatabase cleanupDatabase;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap observerMap = new ObserverMap();

    public InvalidationTracker(RoomDb database) {
        this.database = database;
    }

    public boolean isDatabaseOpen() {
        return database.isOpen();
    }
}
