/*
 * Keeps the user's saved videos in the local "collects" table, turning Video objects into rows and
 * rows back into Video objects. Callers get one shared instance through getInstance, which wraps
 * the DatabaseHelper singleton. Every public method holds DatabaseHelper.lock while it works, so
 * these reads and writes never overlap with each other or with other code that uses the same lock.
 * Each method opens the database itself and hands it to DatabaseHelper.closeQuietly when done, so
 * nothing stays open between calls.
 */
package com.garsalor.playvideo.collect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地收藏数据
 * @ClassName: CollectDao
 */
public final class CollectDao {

    /**
     * Created lazily on the first getInstance call and reused for every later call.
     */
    private static CollectDao instance;

    private DatabaseHelper dbHelper;

    private CollectDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Only the first caller's context reaches the constructor; contexts passed on later calls are
     * ignored.
     */
    public static CollectDao getInstance(Context context) {
        if (null == instance) {
            instance = new CollectDao(context);
        }
        return instance;
    }

    /**
     * 添加收藏
     */
    public boolean addCollect(Video collect) {
        // The delete and the insert below run in one transaction, so the swap of an existing row
        // for a new one is applied as a single step.
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                try {

                // 如果id存在则先删除
                db.execSQL("delete from collects where vid = ? ", new Object[]{collect.getVid()});

                // 插入新数据
                db.execSQL("insert into collects(vid ," +
                        "name ," +
                        "cover_url," +
                        "actors," +
                        "playNum," +
                        "yearName," +
                        "typeId," +
                        "type," +
                        "areaName," +
                        "rating ," +
                        "isEnd ," +
                        "lastNum ," +
                        "vType ," +
                        "director ," +
                        "typeName ," +
                        "desc) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        collect.getVid(),
                        collect.getName(),
                        collect.getCover_url(),
                        collect.getActors(),
                        collect.getPlayNum(),
                        collect.getYearName(),
                        collect.getTypeId(),
                        collect.getType(),
                        collect.getAreaName(),
                        collect.getRating(),
                        collect.getIsEnd(),
                        collect.getLastNum(),
                        collect.getVType(),
                        collect.getDirector(),
                        collect.getTypeName(),
                        collect.getDesc()
                });

                // If the insert throws, this line is skipped, and endTransaction then rolls back
                // the earlier delete, leaving any previous row in place.
                db.setTransactionSuccessful();
                } finally {
                db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from opening the database to the insert, is reported only as false;
                // true means both statements committed.
                return false;
            } finally {
                DatabaseHelper.closeQuietly(null, db);
            }
        }
        return true;
    }

    /**
     * 删除收藏
     * 成功返回0，失败返回1
     */
    public int removeCollect(int vid) {
        // Returns 0 on success and 1 on failure, not a row count, because execSQL does not report
        // how many rows were deleted.
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;

            try {
                db = dbHelper.getWritableDatabase();
                db.execSQL("delete from collects where vid = ? ", new Object[]{String.valueOf(vid)});
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            } finally {
                DatabaseHelper.closeQuietly(null, db);
            }

            // Also reached when no row has this vid, so 0 does not prove that anything was
            // removed.
            return 0;
        }
    }

    /**
     * 获取所有的收藏数据
     */
    public List getAll() {
        // Returns rows ordered by id, largest first, and gives an empty list rather than null when
        // the query fails.
        synchronized (DatabaseHelper.lock) {
            List list = new ArrayList();
            SQLiteDatabase db = null;
            Cursor cursor = null;

            try {
                db = dbHelper.getReadableDatabase();
                cursor = db.rawQuery("select * from collects order by id " + " desc", null);
                while (cursor.moveToNext()) {
                    Video video = new Video();
                    // Indexes 1 to 16 assume that column 0 is id and that the other columns follow
                    // the order used in addCollect's insert. For example, index 13 is vType, read
                    // as an int, while most other fields are read as strings.
                    video.setVid(cursor.getInt(1));
                    video.setName(cursor.getString(2));
                    video.setCover_url(cursor.getString(3));
                    video.setActors(cursor.getString(4));
                    video.setPlayNum(cursor.getString(5));
                    video.setYearName(cursor.getString(6));
                    video.setTypeId(cursor.getString(7));
                    video.setType(cursor.getString(8));
                    video.setAreaName(cursor.getString(9));
                    video.setRating(cursor.getString(10));
                    video.setIsEnd(cursor.getString(11));
                    video.setLastNum(cursor.getString(12));
                    video.setVType(cursor.getInt(13));
                    video.setDirector(cursor.getString(14));
                    video.setTypeName(cursor.getString(15));
                    video.setDesc(cursor.getString(16));

                    list.add(video);
                }
            } catch (Exception e) {
                // If a row fails partway through, the videos read before it stay in the returned
                // list.
                e.printStackTrace();
            } finally {
                DatabaseHelper.closeQuietly(cursor, db);
            }
            return list;
        }
    }

    /**
     * 获取某条视频的收藏
     */
    public Video getByVid(int vid) {
        // Returns null when no row matches or when the query fails.
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            Video video = null;
            try {
                db = dbHelper.getReadableDatabase();
                cursor = db.rawQuery("select * from collects where vid = ? ", new String[]{String.valueOf(vid)});
                // If several rows share the vid, each pass overwrites video, so the last row read
                // is the one returned.
                while (cursor.moveToNext()) {
                    video = new Video();
                    video.setVid(cursor.getInt(1));
                    video.setName(cursor.getString(2));
                    video.setCover_url(cursor.getString(3));
                    video.setActors(cursor.getString(4));
                    video.setPlayNum(cursor.getString(5));
                    video.setYearName(cursor.getString(6));
                    video.setTypeId(cursor.getString(7));
                    video.setType(cursor.getString(8));
                    video.setAreaName(cursor.getString(9));
                    video.setRating(cursor.getString(10));
                    video.setIsEnd(cursor.getString(11));
                    video.setLastNum(cursor.getString(12));
                    video.setVType(cursor.getInt(13));
                    video.setDirector(cursor.getString(14));
                    video.setTypeName(cursor.getString(15));
                    video.setDesc(cursor.getString(16));

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DatabaseHelper.closeQuietly(cursor, db);
            }
            return video;
        }
    }

    /**
     * Deletes every saved video; failures are only printed, so the caller cannot tell whether the
     * table was emptied.
     */
    public void clear() {
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.execSQL("delete from collects");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DatabaseHelper.closeQuietly(null, db);
            }
        }
    }
}
