package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A database as its invalidation tracker (uz0) uses it: h is the lock that closing takes, h()
 * gives its open helper (the database itself), f0() its transactions, n(query, signal) runs a
 * query.
 */
public class RoomDb {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public final SupportDatabase database;

    public RoomDb(SupportDatabase database) {
        this.database = database;
    }

    public RoomDb h() {
        return this;
    }

    public DatabaseTransaction f0() {
        return new DatabaseTransaction(database.db);
    }

    public Cursor n(SqliteQuery query, CancellationSignal signal) {
        return database.query(query, signal);
    }

    public boolean isOpen() {
        return database.db.isOpen();
    }
}
