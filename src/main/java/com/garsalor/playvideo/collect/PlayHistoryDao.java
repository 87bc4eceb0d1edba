/*
 * Keeps play history in the playDetails table through one shared instance, which takes its
 * DatabaseHelper from the Context given on the first getInstance call. saveVideo replaces the row
 * for a video and its current episode title, and deleteVideo and clearVideos remove rows.
 * getAllVideos and getVideo rebuild Video objects, with their FromSource and VideoEpisode, from
 * the row columns. Every method does its database work inside a block on DatabaseHelper.lock, the
 * same lock the search history code takes, so calls from both classes run one at a time. Errors
 * are caught and printed, and reported only through return values.
 */
package com.garsalor.playvideo.collect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public final class PlayHistoryDao {
    
    /** 单例 */
    private static PlayHistoryDao instance;
    /**
     * Every method gets its database from this helper and passes it to DatabaseHelper.closeQuietly
     * when done.
     */
    private DatabaseHelper dbHelper;
    
    /**
     * 构造函数
     */
    private PlayHistoryDao(Context context) {
        super();
        dbHelper = DatabaseHelper.getInstance(context);
    }
    
    /**
     * 获取实例
     * @return PlayHistoryDao
     */
    public static PlayHistoryDao getInstance(Context context) {
        // Only the first caller's Context is used; later Context arguments are ignored once
        // instance is set.
        if (instance == null) {
            instance = new PlayHistoryDao(context);
        }
        return instance;
    }
    
    /**
     * 保存视频信息。使用transaction机制
     * @param video 视频信息
     * @return true保存成功，false保存失败
     */
    public boolean saveVideo(Video video) {
        SQLiteDatabase db = null;
        // Holding the shared lock keeps another DAO call from opening or closing the database
        // while this one is still using it.
        synchronized (DatabaseHelper.lock) {
            boolean flag = true;
            try {
                db = dbHelper.getWritableDatabase();
                
                // The delete and the insert share one transaction, so a failed insert does not
                // leave the old row deleted.
                db.beginTransaction();
                // Deleting by vid and episode title before inserting keeps at most one row per
                // pair, so saving the same episode again moves it to a newer row. A null current
                // episode or source throws here and is caught below.
                try {
                
                // 先删除信息
                db.execSQL("delete from playDetails where vid = ? and title = ? ",
                        new Object[] { video.getVid(),video.getCurrentVideoEpisode().getTitle() });
                // 插入信息
                db.execSQL(
                		"insert into playDetails(vid,name,cover_url,actors,playNum,yearName,typeId,type,areaName,rating,isEnd," +
                		"lastNum,vType,director,typeName,currentTime,playDesc,playType,desc," +
                		"host ,webType,sid,dataNum,pid,title,rid) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[] { video.getVid(),
                        		video.getName(),
                        		video.getCover_url(),
                        		video.getActors(),
                        		video.getPlayNum(),
                        		video.getYearName(),
                        		video.getTypeId(),
                        		video.getType(),
                        		video.getAreaName(),
                        		video.getRating(),
                        		video.getIsEnd(),
                        		video.getLastNum(),
                        		video.getVType(),
                        		video.getDirector(),
                        		video.getTypeName(),
                        		video.getCurrentTime(),
                        		video.getPlayDesc(),
                        		video.getPlayType(),
                        		video.getDesc(),
                        		video.getCurrentFromSource().getHost(),
                        		video.getCurrentFromSource().getWebType(),
                        		video.getCurrentFromSource().getSid(),
                        		video.getCurrentFromSource().getDataNum(),
                        		video.getCurrentVideoEpisode().getPid(),
                        		video.getCurrentVideoEpisode().getTitle(),
                        		video.getCurrentVideoEpisode().getRid()
                        		});
                
                // Without this mark, endTransaction rolls back both statements, which is what
                // happens when the insert throws.
                db.setTransactionSuccessful();
                } finally {
                db.endTransaction();
                }
            } catch (Exception e) {
                // Any failure, including a missing episode or source object, ends up as false
                // rather than an exception.
                flag = false;
                e.printStackTrace();
            }finally {
                // No cursor is used here, so only the database is passed on.
                DatabaseHelper.closeQuietly(null, db);
            }
            return flag;
        }
    }
    
    /**
     * 删除指定视频的播放记录
     * @param vid 视频id
     * @param title 剧集标题
     * @return 0删除成功，1删除失败
     */
    public int deleteVideo(int vid,String title) {
        SQLiteDatabase db = null;
        synchronized (DatabaseHelper.lock) {
            int flag = 0;
            try {
                // vid is bound as a string, while saveVideo binds whatever type getVid returns.
                db = dbHelper.getWritableDatabase();
                // 删除信息
                db.execSQL("delete from playDetails where vid = ? and title = ? ",
                		new Object[] { String.valueOf(vid), title });
            } catch (Exception e) {
                // Deleting a pair that has no row still returns 0; only an exception gives 1.
                flag = 1;
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(null, db);
            }
            
            return flag;
        }
    }
    
    /**
     * 从数据库中查询所有 Video 信息
     * @return 视频列表
     */
    public List getAllVideos() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (DatabaseHelper.lock) {
        	List videos = new ArrayList();
            try {
                db = dbHelper.getReadableDatabase();
                // Larger ids come first, so the most recently saved episodes lead the list.
                cursor = db.rawQuery("select * from playDetails order by id desc", null);
                while (cursor.moveToNext()) {
                	Video v = new Video();
                	// Column 0 is not read; columns 1 to 26 are read in the same order as the
                	// insert column list in saveVideo, so both must change together.
                	v.setVid(cursor.getInt(1));
                	v.setName(cursor.getString(2));
                	v.setCover_url(cursor.getString(3));
                	v.setActors(cursor.getString(4));
                	v.setPlayNum(cursor.getString(5));
                	v.setYearName(cursor.getString(6));
                	v.setTypeId(cursor.getString(7));
                	v.setType(cursor.getString(8));
                	v.setAreaName(cursor.getString(9));
                	v.setRating(cursor.getString(10));
                	v.setIsEnd(cursor.getString(11));
                	v.setLastNum(cursor.getString(12));
                	v.setVType(cursor.getInt(13));
                	v.setDirector(cursor.getString(14));
                	v.setTypeName(cursor.getString(15));
                	v.setCurrentTime(cursor.getString(16));
                	v.setPlayDesc(cursor.getString(17));
                	v.setPlayType(cursor.getInt(18));
                	v.setDesc(cursor.getString(19));
                	FromSource f = new FromSource();
                	f.setHost(cursor.getString(20));
                	f.setWebType(cursor.getString(21));
                	f.setSid(cursor.getInt(22));
                	f.setDataNum(cursor.getInt(23));
                	VideoEpisode pl = new VideoEpisode();
                	pl.setPid(cursor.getInt(24));
                	pl.setTitle(cursor.getString(25));
                	pl.setRid(cursor.getInt(26));
                	v.setCurrentVideoEpisode(pl);
                	v.setCurrentFromSource(f);
                    // Each row becomes its own Video, with a new FromSource and VideoEpisode
                    // attached.
                    videos.add(v);
                }
            } catch (Exception e) {
                // If reading fails partway, the rows read so far are still returned.
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(cursor, db);
            }
            
            // An empty table gives an empty list, never null.
            return videos;
        }
        
    }
    
    /**
     * 从数据库中查询 Video 信息
     * @param vid 视频id
     * @param title 剧集标题
     * @return 视频信息，没有记录时为null
     */
    public Video getVideo(int vid, String title) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (DatabaseHelper.lock) {
        	Video v = null;
            try {
                db = dbHelper.getReadableDatabase();
                // Both values are bound as strings; a null title is passed straight to rawQuery.
                cursor = db.rawQuery("select * from playDetails where vid = ? and title = ?  order by id desc", new String[]{String.valueOf(vid),title});
                // With several matching rows, v ends up holding the last one read, which is the
                // row with the smallest id; saveVideo normally leaves only one.
                while (cursor.moveToNext()) {
                	 v = new Video();
                	v.setVid(cursor.getInt(1));
                	v.setName(cursor.getString(2));
                	v.setCover_url(cursor.getString(3));
                	v.setActors(cursor.getString(4));
                	v.setPlayNum(cursor.getString(5));
                	v.setYearName(cursor.getString(6));
                	v.setTypeId(cursor.getString(7));
                	v.setType(cursor.getString(8));
                	v.setAreaName(cursor.getString(9));
                	v.setRating(cursor.getString(10));
                	v.setIsEnd(cursor.getString(11));
                	v.setLastNum(cursor.getString(12));
                	v.setVType(cursor.getInt(13));
                	v.setDirector(cursor.getString(14));
                	v.setTypeName(cursor.getString(15));
                	v.setCurrentTime(cursor.getString(16));
                	v.setPlayDesc(cursor.getString(17));
                	v.setPlayType(cursor.getInt(18));
                	v.setDesc(cursor.getString(19));
                	FromSource f = new FromSource();
                	f.setHost(cursor.getString(20));
                	f.setWebType(cursor.getString(21));
                	f.setSid(cursor.getInt(22));
                	f.setDataNum(cursor.getInt(23));
                	VideoEpisode pl = new VideoEpisode();
                	pl.setPid(cursor.getInt(24));
                	pl.setTitle(cursor.getString(25));
                	pl.setRid(cursor.getInt(26));
                	v.setCurrentVideoEpisode(pl);
                	v.setCurrentFromSource(f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(cursor, db);
            }
            
            // Null when no row matches or the query fails before the first row.
            return v;
        }
        
    }
    
    /**
     * 删除所有db中所有记录
     */
    public void clearVideos(){
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                
                // Removes every play history row; failures are only printed, and the caller gets
                // no result.
                db.execSQL("delete from playDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(null, db);
            }
        }
    }
}
