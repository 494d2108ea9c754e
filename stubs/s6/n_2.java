// Stands in for Firebase measurement's local database store (holds the trigger_uris table).
package s6;

import android.database.sqlite.SQLiteDatabase;

import measurement.UploadComponent;

public class n_2 extends UploadComponent {
    private SQLiteDatabase database;

    public n_2(n4_2 owner) {
        super(owner);
        this.b = owner.service;
    }

    /** Opens the database when needed. */
    public void y0() {
        c1();
    }

    /** Whether the database is open. */
    public boolean R0() {
        return database != null && database.isOpen();
    }

    public SQLiteDatabase c1() {
        if (database == null) {
            // In-memory database here; Firebase measurement keeps its store in a database file.
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
        }
        return database;
    }
}
