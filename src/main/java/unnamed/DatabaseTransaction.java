/*
 * Passes each call straight to one SQLiteDatabase, so callers must keep SQLite's order of
 * beginTransaction, then markSuccessful, then endTransaction; only a transaction marked successful
 * before it ends is committed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Transactions of a database (hands on to SQLiteDatabase). */
public class DatabaseTransaction {
    public final SQLiteDatabase db;

    public DatabaseTransaction(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void markSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
