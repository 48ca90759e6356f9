package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The quote database "ixritro" (copied from res/raw/q at first start): setUp reads its quotes, in
 * order, into AppConstant.quotes.
 */
public final class QuoteDatabaseManager {
    public final DatabaseHelper helper;
    public SQLiteDatabase database;

    public QuoteDatabaseManager(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Must run before setUp, or database is still null and setUp throws NullPointerException.
     */
    public final void open() {
        database = helper.getReadableDatabase();
    }

    public final void setUp() {
        // Cleared first, so calling setUp again reloads rather than appends duplicates.
        AppConstant.quotes.clear();
        Cursor cursor = database.rawQuery("SELECT quote FROM quotes ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            // A NULL quote column gives a Quote whose text is null.
            AppConstant.quotes.add(new Quote(cursor.getString(0)));
        }
        cursor.close();
    }

    public final void close() {
        helper.close();
    }
}
