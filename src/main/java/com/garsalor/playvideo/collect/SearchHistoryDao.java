/*
 * Keeps search history in the search_video table through one shared instance built from the first
 * Context passed to getInstance. saveSearch replaces any row with the same search key by a new row
 * holding the key and its time, and clearSearches empties the table. Both methods hold
 * DatabaseHelper.lock, shared with the play history code, while they open, use and hand back the
 * database.
 */
package com.garsalor.playvideo.collect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garsalor.playvideo.common.bean.SearchVideo;
import com.garsalor.playvideo.database.DatabaseHelper;

public final class SearchHistoryDao {
    
    /** 单例 */
    private static SearchHistoryDao instance;
    private DatabaseHelper dbHelper;
    
    /**
     * 构造函数
     */
    private SearchHistoryDao(Context context) {
        super();
        dbHelper = DatabaseHelper.getInstance(context);
    }
    
    /**
     * 获取实例
     * @return SearchHistoryDao
     */
    public static SearchHistoryDao getInstance(Context context) {
        // Later calls return the first instance and ignore their Context.
        if (instance == null) {
            instance = new SearchHistoryDao(context);
        }
        return instance;
    }
    
    /**
     * 保存搜索信息
     * @param video 搜索信息
     * @return true保存成功，false保存失败
     */
    public boolean saveSearch(SearchVideo video) {
        SQLiteDatabase db = null;
        synchronized (DatabaseHelper.lock) {
            boolean flag = true;
            try {
                db = dbHelper.getWritableDatabase();
                
                // The delete and insert are committed together, so a failed insert restores the
                // old row for that key.
                db.beginTransaction();
                try {
                
                // 先删除信息
                db.execSQL("delete from search_video where searchKey = ? ",
                        new Object[] { video.getSearchKey() });
                
                // The earlier delete means each search key has at most one row, and repeating a
                // search replaces its old time.
                db.execSQL(
                		"insert into search_video(searchKey,searchTime) values(?,?)",
                        new Object[] { video.getSearchKey(),
                        		video.getSearchTime()
                        });
                
                // If this is not reached, endTransaction rolls back both statements.
                db.setTransactionSuccessful();
                } finally {
                db.endTransaction();
                }
            } catch (Exception e) {
                // Any exception, including a null video, turns into false.
                flag = false;
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(null, db);
            }
            return flag;
        }
    }
    
    /**
     * 删除所有db中所有记录
     */
    public void clearSearches(){
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                
                // Removes all saved searches; errors are printed and not reported to the caller.
                db.execSQL("delete from search_video");
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                DatabaseHelper.closeQuietly(null, db);
            }
        }
    }
    
}
