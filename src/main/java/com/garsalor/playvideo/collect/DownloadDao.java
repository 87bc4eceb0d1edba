/*
 * Stores and reads video download records in the SQLite table downlaods, using the helper from
 * DatabaseHelper. Each record is a DownVideoDetail flattened together with its Video, FromSource
 * and VideoEpisode into one row, matched in practice by vid and episode title. saveDownload
 * replaces a row, updateProgress changes its progress and state, the two delete methods remove a
 * row by vid, title and state, and the query methods rebuild the object graph from rows by column
 * position. Every database call runs inside synchronized (DatabaseHelper.lock) and hands its
 * handles to DatabaseHelper.closeQuietly in a finally block, so it runs on success and on failure.
 */
package com.garsalor.playvideo.collect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDao
{
  /**
   * Lazily created by getInstance and then shared by all callers.
   */
  private static DownloadDao instance;
  private DatabaseHelper dbHelper;

  private DownloadDao(Context context)
  {
    dbHelper = DatabaseHelper.getInstance(context);
  }

  public static DownloadDao getInstance(Context context)
  {
    // The instance is created on the first call, so the context given then is the one used;
    // contexts passed on later calls are ignored.
    if (instance == null)
      instance = new DownloadDao(context);
    return instance;
  }

  /**
   * Linear scan for an entry whose current video has the given vid, used by queryByState to keep
   * one entry per video. Every element is cast to DownVideoDetail, so the list must hold only that
   * type.
   */
  private static boolean containsVid(List list, int vid)
  {
	    for (DownVideoDetail detail : (List<DownVideoDetail>)list) {
			if(detail.getCurrentDownVideo().getVid() == vid){
				return true;
			}
		}
    
    return false;
  }

  /**
   * Replaces the stored row for the bean's vid and current episode title. The old row is deleted
   * and the new one inserted in one transaction, so a failed insert rolls back the delete as well.
   * Returns true on success and false when any exception is caught and printed.
   */
  public final boolean saveDownload(DownVideoDetail paramDownloadCacheBean)
  {
    boolean flag = true;
    SQLiteDatabase database = null;

    synchronized (DatabaseHelper.lock)
    {
      try
      {
      database = dbHelper.getWritableDatabase();
      database.beginTransaction();
      try {
      // Deleting the match first means saving the same vid and title twice leaves one row rather
      // than two.
      database.execSQL("delete from downlaods where vid = ? and title = ? "
          , new Object[] {paramDownloadCacheBean.getCurrentDownVideo().getVid() ,paramDownloadCacheBean.getCurrentDownVideo().getCurrentVideoEpisode().getTitle() });
      // The 30 values line up with the column list in order. The query methods read them back by
      // position 1 to 30, with position 0 being the row id, so changing this order means changing
      // both readers too.
      database.execSQL("insert into downlaods(vid ,name ,cover_url,actors,playNum,yearName,typeId,type,areaName,rating," +
      		"isEnd,lastNum,vType,director,typeName,desc ,downloadUrl,currentProgress,totalProgress,downState,downTime ,downDesc," +
      		"localSaveFilePath,host,webType,sid,dataNum,pid ,title,rid)"+
      		"values(?,?,?,?,?,?,?,?,?,?," +
      		"?,?,?,?,?,?,?,?,?,?," +
      		"?,?,?,?,?,?,?,?,?,?)",
              new Object[] { new Integer(paramDownloadCacheBean.getCurrentDownVideo().getVid()),
      		paramDownloadCacheBean.getCurrentDownVideo().getName(), 
      		paramDownloadCacheBean.getCurrentDownVideo().getCover_url(),
      		paramDownloadCacheBean.getCurrentDownVideo().getActors(), 
      		paramDownloadCacheBean.getCurrentDownVideo().getPlayNum(),
      		paramDownloadCacheBean.getCurrentDownVideo().getYearName(), 
      		paramDownloadCacheBean.getCurrentDownVideo().getTypeId(),
      		paramDownloadCacheBean.getCurrentDownVideo().getType(),
      		paramDownloadCacheBean.getCurrentDownVideo().getAreaName(),
      		paramDownloadCacheBean.getCurrentDownVideo().getRating(),
      		paramDownloadCacheBean.getCurrentDownVideo().getIsEnd(),
      		paramDownloadCacheBean.getCurrentDownVideo().getLastNum(),
      		paramDownloadCacheBean.getCurrentDownVideo().getVType(),
      		paramDownloadCacheBean.getCurrentDownVideo().getDirector(),
      		paramDownloadCacheBean.getCurrentDownVideo().getTypeName(),
      		paramDownloadCacheBean.getCurrentDownVideo().getDesc(), 
      		paramDownloadCacheBean.getDownloadUrl(), 
      		paramDownloadCacheBean.getCurrentProgress(), 
      		paramDownloadCacheBean.getTotalProgress(), 
      		Integer.valueOf(paramDownloadCacheBean.getDownState()), 
      		paramDownloadCacheBean.getDownTime(), 
      		paramDownloadCacheBean.getDownDesc(),
      		paramDownloadCacheBean.getLocalSaveFilePath(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentFromSource().getHost(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentFromSource().getWebType(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentFromSource().getSid(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentFromSource().getDataNum(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentVideoEpisode().getPid(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentVideoEpisode().getTitle(),
      		paramDownloadCacheBean.getCurrentDownVideo().getCurrentVideoEpisode().getRid()
              });
        
        // Without this mark, endTransaction rolls back both the delete and the insert.
        database.setTransactionSuccessful();
        } finally {
        // Sits in the inner finally so the transaction is closed before the outer catch prints the
        // failure and the database is passed to closeQuietly.
        database.endTransaction();
        }
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
    	  flag = false;
      } finally{
          DatabaseHelper.closeQuietly(null, database);
      }
    }
    return flag;
  }

  /**
   * Removes the row for vid and title whose downState is 0, binding vid and state as strings.
   * Returns 0 on success and 1 when an exception is caught and printed.
   */
  public final int deleteUnfinished(int vid,String title, int downloadStatus)
  {
	int i = 0;
	SQLiteDatabase database = null;
    synchronized (DatabaseHelper.lock)
    {
      try
      {
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from downlaods where vid = ? and title = ? and downState = ?"
            , new Object[] { String.valueOf(vid), title, String.valueOf(0)});
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
    	  i = 1;
      } finally{
          DatabaseHelper.closeQuietly(null, database);
      }
    }
    return i;
  }

  /**
   * Removes the state 3 row for the vid and episode title. Returns 0 on success and 1 on
   * failure.
   */
  public final int deleteFinished(int vid, String title, int downloadStatus)
  {
    int i = 0;
	SQLiteDatabase database = null;
    synchronized (DatabaseHelper.lock)
    {
      try
      {
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from downlaods where vid = ? and title = ? and  downState = ?"
            , new Object[] { String.valueOf(vid), title, String.valueOf(3)});
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
    	  // Any failure, including one from getWritableDatabase, gives 1.
    	  i = 1;
      } finally{
          DatabaseHelper.closeQuietly(null, database);
      }
    }
    return i;
  }

  /**
   * Returns the rows whose downState equals state as DownVideoDetail objects, in cursor order. If
   * an exception occurs while reading, it is printed and the entries built so far are returned, so
   * an empty list can mean either no matching rows or a failed query.
   */
  public final List queryByState(int state)
  {
	  
    synchronized (DatabaseHelper.lock)
    {
      List downloads = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;
       try {
           database = dbHelper.getReadableDatabase();
       
        cursor = database.rawQuery("select * from downlaods where downState = ? "
            , new String[] { String.valueOf(state) });
        // Columns are read by index, relying on select * giving the row id at 0 and then the
        // columns in the order saveDownload inserts them.
        while (cursor.moveToNext()) {
          DownVideoDetail detail = new DownVideoDetail();
          // Position 0 is the row id, which is kept on the detail itself rather than on the Video.
          detail.setId(cursor.getInt(0));
          
          Video v = new Video();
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
          v.setDesc(cursor.getString(16));
          
          detail.setDownloadUrl(cursor.getString(17));
          detail.setCurrentProgress(cursor.getString(18));
          detail.setTotalProgress(cursor.getString(19));
          detail.setDownState(cursor.getInt(20));
          detail.setDownTime(cursor.getString(21));
          detail.setDownDesc(cursor.getString(22));
          detail.setLocalSaveFilePath(cursor.getString(23));
          
          FromSource f = new FromSource();
          f.setHost(cursor.getString(24));
          f.setWebType(cursor.getString(25));
          f.setSid(cursor.getInt(26));
          f.setDataNum(cursor.getInt(27));
          
          VideoEpisode ve = new VideoEpisode();
          ve.setPid(cursor.getInt(28));
          ve.setTitle(cursor.getString(29));
          ve.setRid(cursor.getInt(30));
          
          v.setCurrentVideoEpisode(ve);
          v.setCurrentFromSource(f);
          detail.setCurrentDownVideo(v);
          detail.ensureSubId();
          // for state 3 only one entry per video is kept
          if(state == 3) {
        	  // The first row seen for a vid wins. For example, rows for vid 5 with titles A and B
        	  // plus a row for vid 7 give two entries: vid 5 with title A, and vid 7.
        	  if(!containsVid(downloads, detail.getCurrentDownVideo().getVid())) {
        		  downloads.add(detail);
        	  }
          } else 
        	  downloads.add(detail);
        }
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
      } finally{
          DatabaseHelper.closeQuietly(cursor, database);
      }
      return downloads;
    }
  }

  /**
   * Returns every downState 3 row for the given vid, one entry per row with no deduplication, so
   * it lists the separate episodes that queryByState(3) folds into a single entry. The row layout
   * is read the same way as in queryByState. Errors are printed and the rows read so far are
   * returned.
   */
  public final List queryFinishedByVid(int downloadStatus, int vid)
  {
	Cursor cursor = null;
	SQLiteDatabase database = null;
    synchronized (DatabaseHelper.lock)
    {
      List downloads = new ArrayList();
       try
      {
    	   database = dbHelper.getReadableDatabase();
    	   
        cursor = database.rawQuery("select * from downlaods where downState = ? and vid = ? "
            , new String[] { String.valueOf(3), String.valueOf(vid) });
        while (cursor.moveToNext())
        {
          DownVideoDetail detail = new DownVideoDetail();
          detail.setId(cursor.getInt(0));
          
          Video v = new Video();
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
          v.setDesc(cursor.getString(16));
          
          detail.setDownloadUrl(cursor.getString(17));
          detail.setCurrentProgress(cursor.getString(18));
          detail.setTotalProgress(cursor.getString(19));
          detail.setDownState(cursor.getInt(20));
          detail.setDownTime(cursor.getString(21));
          detail.setDownDesc(cursor.getString(22));
          detail.setLocalSaveFilePath(cursor.getString(23));
          
          FromSource f = new FromSource();
          f.setHost(cursor.getString(24));
          f.setWebType(cursor.getString(25));
          f.setSid(cursor.getInt(26));
          f.setDataNum(cursor.getInt(27));
          
          VideoEpisode ve = new VideoEpisode();
          ve.setPid(cursor.getInt(28));
          ve.setTitle(cursor.getString(29));
          ve.setRid(cursor.getInt(30));
          
          v.setCurrentVideoEpisode(ve);
          v.setCurrentFromSource(f);
          detail.setCurrentDownVideo(v);
          detail.ensureSubId();
          
          downloads.add(detail);
        }
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
      } finally{
          DatabaseHelper.closeQuietly(cursor, database);
      }
      return downloads;
    }
  }

  /**
   * Sets currentProgress, totalProgress and downState on the row matching the bean's vid and
   * current episode title, inside a transaction. Returns false only when an exception is caught.
   * execSQL reports no row count, so true is also returned when no row matches, for example before
   * saveDownload has stored the record.
   */
  public final boolean updateProgress(DownVideoDetail downloadCacheBean)
  {
    boolean flag = true;
	SQLiteDatabase database = null;
    synchronized (DatabaseHelper.lock)
    {
      try
      {
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
        // Matches on vid and title, the same pair saveDownload uses when it replaces a row.
        database.execSQL("update downlaods  set currentProgress = ?, totalProgress = ? , downState = ? where vid =? and title = ? "
            , new Object[] { downloadCacheBean.getCurrentProgress(), downloadCacheBean.getTotalProgress(), 
        Integer.valueOf(downloadCacheBean.getDownState()),
        Integer.valueOf(downloadCacheBean.getCurrentDownVideo().getVid()),
        downloadCacheBean.getCurrentDownVideo().getCurrentVideoEpisode().getTitle()});
        
        database.setTransactionSuccessful();
        } finally {
        database.endTransaction();
        }
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
    	  flag = false;
      } finally{
          DatabaseHelper.closeQuietly(null, database);
      }
      return flag;
    }
  }

}
