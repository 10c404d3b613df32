package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/** An SQLite database: runs queries, and release() drops the reference held on it. */
public class SupportDatabase {
    public final SQLiteDatabase db;

    public SupportDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(SqliteQuery query, CancellationSignal signal) {
        return db.rawQuery(query.getSql(), null, signal);
    }

    public void release() {
        db.releaseReference();
    }
}
