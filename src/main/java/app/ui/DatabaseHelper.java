package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database "ixritro" at version 1; onCreate and onUpgrade create and migrate nothing.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context myContext) {
        // Raising the version number calls onUpgrade, which makes no schema changes as written.
        super(myContext, "ixritro", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
