/*
 * Opens the app's SQLite database through one shared helper and creates its tables the first time
 * it is opened: search history, collected videos, played videos with source and episode columns,
 * and downloads with progress columns. getInstance hands out that helper, and closeQuietly
 * releases a cursor and database after a query.
 */
package com.garsalor.playvideo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;

/**
 * Single SQLiteOpenHelper for the file "garsalor.db" at schema version 1. All four tables are
 * created in onCreate.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Built lazily on the first getInstance call and never cleared afterwards.
     */
    private static DatabaseHelper instance;
    /**
     * Public shared monitor; nothing in this class synchronizes on it, so callers who need
     * serialized access must lock it themselves.
     */
    public static byte[] lock = new byte[1];

    private DatabaseHelper(Context context) {
        super(context, "garsalor.db", null, 1);
    }

    /**
     * Only the first caller's context is used; later calls ignore their context argument and
     * return the same helper.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Every statement uses IF NOT EXISTS, so a table that already exists is skipped instead of
     * causing an error.
     */
    private void createTable(SQLiteDatabase db) {
        String searchVideo = "CREATE TABLE IF NOT EXISTS search_video("
                + "id integer primary key autoincrement,"
                + "searchKey varchar(100),"
                + "searchTime varchar(30)"
                + ");";

        // Columns mirror Video's descriptive fields; vid has no unique constraint, so the same
        // video can be stored more than once.
        String collect = "CREATE TABLE IF NOT EXISTS collects("
                + "id integer primary key autoincrement,"
                + "vid integer,"
                + "name varchar(100),"
                + "cover_url varchar(100),"
                + "actors varchar(100),"
                + "playNum varchar(100),"
                + "yearName varchar(100),"
                + "typeId varchar(100),"
                + "type varchar(100),"
                + "areaName varchar(100),"
                + "rating varchar(100),"
                + "isEnd varchar(100),"
                + "lastNum varchar(100),"
                + "vType integer,"
                + "director varchar(100),"
                + "typeName varchar(100),"
                + "desc varchar(1000)"
                + ");";

        // Adds Video's play fields, FromSource's host, webType, sid and dataNum, and pid, title
        // and rid columns to the descriptive ones.
        String playDetail = "CREATE TABLE IF NOT EXISTS playDetails("
                + "id integer primary key autoincrement,"
                + "vid integer,"
                + "name varchar(100),"
                + "cover_url varchar(100),"
                + "actors varchar(100),"
                + "playNum varchar(100),"
                + "yearName varchar(100),"
                + "typeId varchar(100),"
                + "type varchar(100),"
                + "areaName varchar(100),"
                + "rating varchar(100),"
                + "isEnd varchar(100),"
                + "lastNum varchar(100),"
                + "vType integer,"
                + "director varchar(100),"
                + "typeName varchar(100),"
                + "currentTime varchar(100),"
                + "playDesc varchar(100),"
                + "playType integer,"
                + "desc varchar(1000),"
                + "host varchar(100),"
                + "webType varchar(100),"
                + "sid integer,"
                + "dataNum integer,"
                + "pid integer,"
                + "title varchar(100),"
                + "rid integer"
                + ");";

        // Combines the descriptive columns with DownVideoDetail's download fields and the source
        // columns; DownVideoDetail's subId has no column. The table is named downlaods, and
        // queries must use that exact name.
        String downlaod = "CREATE TABLE IF NOT EXISTS downlaods("
                + "id integer primary key autoincrement,"
                + "vid integer,"
                + "name varchar(100),"
                + "cover_url varchar(100),"
                + "actors varchar(100),"
                + "playNum varchar(100),"
                + "yearName varchar(100),"
                + "typeId varchar(100),"
                + "type varchar(100),"
                + "areaName varchar(100),"
                + "rating varchar(100),"
                + "isEnd varchar(100),"
                + "lastNum varchar(100),"
                + "vType integer,"
                + "director varchar(100),"
                + "typeName varchar(100),"
                + "desc varchar(1000),"
                + "downloadUrl varchar(100),"
                + "currentProgress varchar(100),"
                + "totalProgress varchar(100),"
                + "downState integer,"
                + "downTime varchar(100),"
                + "downDesc varchar(100),"
                + "localSaveFilePath varchar(100),"
                + "host varchar(100),"
                + "webType varchar(100),"
                + "sid integer,"
                + "dataNum integer,"
                + "pid integer,"
                + "title varchar(100),"
                + "rid integer"
                + ");";

        // SQLiteOpenHelper runs onCreate inside a transaction, so if one statement fails none of
        // these tables are kept.
        db.execSQL(searchVideo);
        db.execSQL(collect);
        db.execSQL(playDetail);
        db.execSQL(downlaod);

    }

    /**
     * Empty, so raising the version number alone leaves existing tables and columns exactly as
     * they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 关闭数据操作
     */
    public static void closeQuietly(Cursor cursor, SQLiteDatabase db) {

        // The cursor is closed before the database; both share one try, so an exception from the
        // cursor close skips the database close and is only logged.
        try {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        } catch (Exception e) {
            LogUtils.log(LOG_ENUM.ERROR, "Create Sqlite DBConnection is error");
            e.printStackTrace();
        }

    }

}
