// Stand-in for z.hol.net.download.file.FileStatusSaver of the z.hol download library (not served
// by any registry): the store of download tasks, implemented by the project's SimpleFileStatusSaver.
package z.hol.net.download.file;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;

public interface FileStatusSaver {
    /** The columns of file_download_task, in the order the readers use their positions. */
    String[] FILE_PROJECTION = {"_id", "url", "len", "len_formated", "state", "save_file",
            "start_pos", "name", "_int1", "_int2", "_int3", "_int4",
            "data1", "data2", "data3", "data4", "data5", "add_time", "done_time", "sub_id", "sub_type"};

    SQLiteDatabase getWriteableDb();

    SQLiteDatabase getReadableDb();

    boolean isOpened();

    void closeDb();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void addTask(SimpleFile file, String saveFilePath);

    void changUrl(long id, String url);

    void updateTaskSize(long id, long size);

    void updateDownloadPos(long taskId, long pos);

    void changeTaskState(long id, int state);

    void removeTask(long id);

    FileDownloadTask getDownloadTask(long id, FileDownloadTask task);

    List getDownloadTaskList(FileStatusSaver saver, ContinuinglyDownloader.DownloadListener listener);
}
