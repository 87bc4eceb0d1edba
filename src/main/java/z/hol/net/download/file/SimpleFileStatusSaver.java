/*
 * Stores download tasks as rows of the SQLite table "file_download_task", through one database
 * handle opened in the constructor and shared by every method. addTask inserts a row with start
 * position 0 and a fresh add time. The update methods each rewrite one column of the row whose _id
 * matches, and removeTask deletes that row. getDownloadTask refreshes an existing task from its
 * row, and getDownloadTaskList builds a FileDownloadTask for every row. Callers can group writes
 * by calling beginTransaction, setTransactionSuccessful and endTransaction in that order, all on
 * the same handle.
 */
package z.hol.net.download.file;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import z.hol.db.CursorUtils;
import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;
import z.hol.net.download.SimpleStateSaverDatabaseHelper;

public class SimpleFileStatusSaver implements FileStatusSaver
{
	private SimpleStateSaverDatabaseHelper mDbHelper;
	/**
	 * Handle shared by every query, update and transaction call, so a transaction begun here
	 * covers the writes made by the other methods.
	 */
	private SQLiteDatabase mDb;
	
	public SimpleFileStatusSaver(Context context)
	{
		this.mDbHelper = new SimpleStateSaverDatabaseHelper(context);
		this.mDb = getWriteableDb();
	}
	
	@Override
	public SQLiteDatabase getWriteableDb()
	{
		return mDbHelper.getWritableDatabase();
	}
	
	@Override
	public SQLiteDatabase getReadableDb()
	{
		return mDbHelper.getWritableDatabase();
	}
	
	@Override
	public boolean isOpened()
	{
		// A null handle reports false instead of throwing.
		return this.mDb!=null?this.mDb.isOpen():false;
	}
	
	@Override
	public void closeDb()
	{
		if(this.mDb!=null && this.mDb.isOpen())
		{
			this.mDb.close();
		}
	}
	

	@Override
	public void beginTransaction()
	{
		this.mDb.beginTransaction();
	}


	@Override
	public void setTransactionSuccessful()
	{
		this.mDb.setTransactionSuccessful();
	}


	@Override
	public void endTransaction()
	{
		this.mDb.endTransaction();
	}
	
	@Override
	public void addTask(SimpleFile file, String saveFilePath)
	{
		//设置好到数据库;
		ContentValues values = new ContentValues();
		// The SimpleFile's own id becomes the row's _id, which every later update, query and
		// removeTask matches against.
		values.put("_id",file.getId());
		values.put("url", file.getUrl());
		values.put("start_pos", 0);
		values.put("state", 2);
		values.put("name", file.getName());
		values.put("len", file.getSize());
		values.put("len_formated", file.getFormatedSize());
		// A null saveFilePath falls back to the path the SimpleFile itself reports.
		if(saveFilePath==null){
			saveFilePath = file.getFileSavePath();
		}
		values.put("save_file", saveFilePath);

		values.put("_int1", file.getLong1());
		values.put("_int2", file.getLong2());
		values.put("_int3", file.getLong3());
		values.put("_int4", file.getLong4());
		
		values.put("data1", file.getData1());
		values.put("data2", file.getData2());
		values.put("data3", file.getData3());
		values.put("data4", file.getData4());
		values.put("data5", file.getData5());
		values.put("sub_id", file.getSubId());
		values.put("sub_type", file.getType());
		
		// The same timestamp goes into the row and onto the file object, so both hold the same add
		// time; done_time starts at 0.
		final long time = System.currentTimeMillis();
		values.put("add_time", time);
		values.put("done_time", 0);
		file.setAddTime(time);
		
		this.mDb.insert("file_download_task", null, values);
	}

	@Override
	public void changUrl(long id, String url)
	{
		ContentValues values = new ContentValues();
		values.put("url", url);
		// The where clause is built from the numeric id; an id with no row updates nothing.
		this.mDb.update("file_download_task",
				values,"_id="+id, null);
	}

	@Override
	public void updateTaskSize(long id, long size)
	{
		ContentValues values = new ContentValues();
		values.put("len", size);
		this.mDb.update("file_download_task",
				values,"_id="+id, null);
	}
	
	@Override
	public void updateDownloadPos(long taskId, long pos)
	{
		ContentValues values = new ContentValues();
		values.put("start_pos", pos);
		this.mDb.update("file_download_task",
				values,"_id="+taskId, null);
	}

	@Override
	public void changeTaskState(long id, int state)
	{
		ContentValues values = new ContentValues();
		values.put("state", state);
		this.mDb.update("file_download_task",
				values,"_id="+id, null);
	}


	@Override
	public void removeTask(long id)
	{
		this.mDb.delete("file_download_task",
				"_id="+id,null);
	}


	@Override
	public FileDownloadTask getDownloadTask(long id , FileDownloadTask task)
	{
		// Only the URL (position 1), the size (position 2) and the start position (position 6) of
		// FILE_PROJECTION are copied, so the task's other fields keep their values; if no row
		// matches, the task comes back unchanged.
		final Cursor c = this.mDb.query("file_download_task", FILE_PROJECTION,
				"_id="+id, null, null, null,null);
		if(c!=null && c.moveToFirst()){
			// The passed-in task must already hold a SimpleFile, because its size and URL are
			// written into it.
			final SimpleFile file = task.getSimpeFile();
			// The size is written to both the file and the task, keeping the two equal.
			final long size= c.getLong(2);
			file.setSize(size);
			file.setUrl(c.getString(1));
			task.setStartPos(c.getLong(6));
			task.setSize(size);
			c.close();
		}
		else if(c!=null)
			c.close();
		return task;
	}
	
	@Override
	public List getDownloadTaskList(FileStatusSaver saver, ContinuinglyDownloader.DownloadListener listener)
	{
		final List list = new ArrayList();
		// Ordering by ascending _id makes the list order follow the task ids.
		final Cursor c = this.mDb.query("file_download_task",FILE_PROJECTION,
				null,null,null,null,"_id ASC");
		if(c!=null)
		{
			while(c.moveToNext())
			{
				final SimpleFile f = new SimpleFile();
				final long id = c.getLong(0);
				f.setId(id);
				f.setUrl(c.getString(1));
				final long size = c.getLong(2);
				f.setSize(size);
				f.setFormatedSize(c.getString(3));
				f.setName(c.getString(7));
				// Positions 8 to 16 are read through CursorUtils, and the rest straight from the
				// cursor.
				f.setLong1(CursorUtils.getLong(c, 8));
				f.setLong2(CursorUtils.getLong(c, 9));
				f.setLong3(CursorUtils.getLong(c, 10));
				f.setLong4(CursorUtils.getLong(c, 11));
				
				f.setData1(CursorUtils.getString(c,12));
				f.setData2(CursorUtils.getString(c,13));
				f.setData3(CursorUtils.getString(c,14));
				f.setData4(CursorUtils.getString(c,15));
				f.setData5(CursorUtils.getString(c,16));
				
				f.setSubId(c.getLong(19));
				f.setType(c.getInt(20));

				f.setAddTime(c.getLong(17));
				f.setDoneTime(c.getLong(18));

				// The stored state and start position let each rebuilt task resume from the
				// recorded position, shared with the given saver and listener.
				final String saveFile = c.getString(5);
				final int state = c.getInt(4);
				final long startPos = c.getLong(6);
				final FileDownloadTask task = new FileDownloadTask(
						f, saveFile,startPos, saver, listener);
				task.setStatus(state);
				task.setSize(size);
				task.setTaskId(id);
				list.add(task);
			}
		}
		// The cursor is closed after the loop; an empty table yields an empty list.
		if(c!=null)
		{
			c.close();
		}
		return list;
	}

}
