/*
 * Opens the bundled m.db as a version-1 SQLite database whose schema is never built or upgraded
 * here, since onCreate and onUpgrade are empty. copyDatabaseFromAssets writes the asset copy over
 * the on-device file. A helper must be constructed before any copy, because the constructor sets
 * the static dbPath that the copy writes into.
 */
package app.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The context's databases folder, set by each new helper.
     */
    public static String dbPath;
    public final Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "m.db", null, 1);
        this.context = context;
        dbPath = context.getDatabasePath("m.db").getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    public final void copyDatabaseFromAssets() throws IOException {

        try (InputStream database = context.getAssets().open("m.db");
             OutputStream databaseOutputStream = new FileOutputStream(dbPath + "m.db")) {

            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at the end of the stream. Each pass writes only
            // the length bytes actually read, so a short final chunk is not padded to 1024.
            while ((length = database.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }

            databaseOutputStream.flush();
        }
    }
    @Override
    public synchronized void close() {
        // The stored database field is closed first, then the base class closes its own handle.
        if (database != null)
            database.close();

        super.close();
    }
}
