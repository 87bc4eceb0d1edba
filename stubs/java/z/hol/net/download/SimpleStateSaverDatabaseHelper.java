// Stand-in for z.hol.net.download.SimpleStateSaverDatabaseHelper of the z.hol download library
// (not served by any registry): the database that keeps the download tasks in file_download_task,
// in the column order of FileStatusSaver.FILE_PROJECTION.
package z.hol.net.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimpleStateSaverDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "z_hol_download.db";
    private static final int DB_VERSION = 1;

    public SimpleStateSaverDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE file_download_task (_id INTEGER PRIMARY KEY, url TEXT, len INTEGER,"
                + " len_formated TEXT, state INTEGER, save_file TEXT, start_pos INTEGER, name TEXT,"
                + " _int1 INTEGER, _int2 INTEGER, _int3 INTEGER, _int4 INTEGER,"
                + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT,"
                + " add_time INTEGER, done_time INTEGER, sub_id INTEGER, sub_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
