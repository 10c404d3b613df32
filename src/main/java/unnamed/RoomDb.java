package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A database as its InvalidationTracker uses it: readWriteLock is the lock that closing takes,
 * getOpenHelper() gives its open helper (the database itself), getWritableDatabase() its
 * transactions, query(query, signal) runs a query.
 */
public class RoomDb {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final SupportDatabase database;

    public RoomDb(SupportDatabase database) {
        this.database = database;
    }

    public RoomDb getOpenHelper() {
        return this;
    }

    public DatabaseTransaction getWritableDatabase() {
        return new DatabaseTransaction(database.db);
    }

    public Cursor query(SqliteQuery query, CancellationSignal signal) {
        return database.query(query, signal);
    }

    public boolean isOpen() {
        return database.db.isOpen();
    }
}
