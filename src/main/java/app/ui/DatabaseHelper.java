package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the database "ixritro" at version 1; onCreate and onUpgrade create and migrate nothing.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public DatabaseHelper(Context myContext) {
        // Raising the version number calls onUpgrade, which makes no schema changes as written.
        super(myContext, "ixritro", null, 1);
        Intrinsics.checkNotNullParameter(myContext, "myContext");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
