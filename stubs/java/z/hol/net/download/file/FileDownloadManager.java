// Stand-in for z.hol.net.download.file.FileDownloadManager of the z.hol download library (not
// served by any registry): the app's one download manager. Tasks are kept through the project's
// SimpleFileStatusSaver; at most the running-task limit download at once, the others wait.
// States: -1 unknown, 0 preparing, 1 downloading, 2 paused, 3 completed, 4 waiting.
package z.hol.net.download.file;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import z.hol.model.SimpleFile;
import z.hol.net.download.AbsDownloadManager;
import z.hol.net.download.ContinuinglyDownloader;

public class FileDownloadManager extends AbsDownloadManager implements ContinuinglyDownloader.DownloadListener {
    private static FileDownloadManager sInstance;

    private final Context mContext;
    private final FileStatusSaver mSaver;
    private final Map<Long, FileDownloadTask> mTasks = new LinkedHashMap<Long, FileDownloadTask>();
    private final LinkedList<FileDownloadTask> mWaiting = new LinkedList<FileDownloadTask>();
    private int mMaxRunning = 3;
    private boolean mSaveRedirectUrl = true;

    /** The manager of the application's context; safe to call from any thread. */
    public static synchronized FileDownloadManager getInstance(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // a manager belongs to its application's database: a new application gets a new one
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new FileDownloadManager(app);
        }
        return sInstance;
    }

    FileDownloadManager(Context context) {
        mContext = context;
        mSaver = new SimpleFileStatusSaver(context);
        final ArrayList<FileDownloadTask> unfinished = new ArrayList<FileDownloadTask>();
        for (Object o : mSaver.getDownloadTaskList(mSaver, this)) {
            final FileDownloadTask task = (FileDownloadTask) o;
            mTasks.put(task.getTaskId(), task);
            final int state = task.getStatus();
            if (state == 0 || state == 1 || state == 4) {
                unfinished.add(task);
            }
        }
        // downloads that were under way when the process ended go on from their saved position
        synchronized (this) {
            for (FileDownloadTask task : unfinished) {
                queue(task);
            }
        }
    }

    public void setSaveRedirectUrl(boolean save) {
        mSaveRedirectUrl = save;
    }

    public synchronized void setMaxRunningTaskLimit(int limit) {
        mMaxRunning = limit;
        runWaiting();
    }

    /** The id of the task with this sub id and type, or -1 when there is none. */
    public synchronized long getTaskIdWithSubId(long subId, int type) {
        for (FileDownloadTask task : mTasks.values()) {
            final SimpleFile f = task.getSimpeFile();
            if (f.getSubId() == subId && f.getType() == type) {
                return task.getTaskId();
            }
        }
        return -1;
    }

    public synchronized int getTaskState(long id) {
        final FileDownloadTask task = mTasks.get(id);
        return task == null ? -1 : task.getStatus();
    }

    public synchronized Object getTask(long id) {
        return mTasks.get(id);
    }

    /** Stores the file as a new task and starts it, or lets it wait; returns its id. */
    public synchronized long addTask(SimpleFile file) {
        long id = 1;
        for (Long known : mTasks.keySet()) {
            id = Math.max(id, known + 1);
        }
        file.setId(id);
        mSaver.addTask(file, null);
        final FileDownloadTask task = new FileDownloadTask(file, null, 0, mSaver, this);
        task.setTaskId(id);
        mTasks.put(id, task);
        postEvent(EVENT_ADD, id, 0, 0);
        queue(task);
        return id;
    }

    /** Pauses the task; its file and position stay for startTask. */
    public synchronized void cancelTask(long id) {
        final FileDownloadTask task = mTasks.get(id);
        if (task == null) {
            return;
        }
        final int state = task.getStatus();
        if (state == 0 || state == 1 || state == 4) {
            task.stop();
            mWaiting.remove(task);
            mSaver.updateDownloadPos(id, task.getCurrentPos());
            setState(task, 2);
            postEvent(EVENT_CANCEL, id, 0, 0);
            runWaiting();
        }
    }

    /** Resumes a paused task from its saved position. */
    public synchronized void startTask(long id) {
        final FileDownloadTask task = mTasks.get(id);
        if (task != null && task.getStatus() == 2) {
            queue(task);
        }
    }

    /** Stops the task and forgets it. */
    public synchronized void removeTask(long id) {
        final FileDownloadTask task = mTasks.remove(id);
        if (task == null) {
            return;
        }
        task.stop();
        mWaiting.remove(task);
        mSaver.removeTask(id);
        postEvent(EVENT_REMOVE, id, 0, 0);
        runWaiting();
    }

    private void queue(FileDownloadTask task) {
        setState(task, 4);
        mWaiting.add(task);
        postEvent(EVENT_WAIT, task.getTaskId(), 0, 0);
        runWaiting();
    }

    private void runWaiting() {
        int running = 0;
        for (FileDownloadTask task : mTasks.values()) {
            if (task.getStatus() == 0 || task.getStatus() == 1) {
                running++;
            }
        }
        while (running < mMaxRunning && !mWaiting.isEmpty()) {
            final FileDownloadTask task = mWaiting.removeFirst();
            setState(task, 0);
            postEvent(EVENT_PREPARE, task.getTaskId(), 0, 0);
            task.start();
            running++;
        }
    }

    private void setState(FileDownloadTask task, int state) {
        task.setStatus(state);
        mSaver.changeTaskState(task.getTaskId(), state);
    }

    /** The running task with this id, or null when it was paused or removed meanwhile. */
    private FileDownloadTask running(long taskId) {
        final FileDownloadTask task = mTasks.get(taskId);
        return task != null && (task.getStatus() == 0 || task.getStatus() == 1) ? task : null;
    }

    @Override
    public synchronized void onStart(long taskId, long fileSize, long downloadedSize) {
        final FileDownloadTask task = running(taskId);
        if (task != null) {
            setState(task, 1);
            postEvent(EVENT_START, taskId, fileSize, downloadedSize);
        }
    }

    @Override
    public synchronized void onProgress(long taskId, long fileSize, long downloadedSize) {
        if (running(taskId) != null) {
            postEvent(EVENT_PROGRESS, taskId, fileSize, downloadedSize);
        }
    }

    @Override
    public synchronized void onRedirect(long taskId, String url) {
        final FileDownloadTask task = mTasks.get(taskId);
        if (mSaveRedirectUrl && task != null) {
            task.getSimpeFile().setUrl(url);
            mSaver.changUrl(taskId, url);
        }
    }

    @Override
    public synchronized void onComplete(long taskId) {
        final FileDownloadTask task = running(taskId);
        if (task != null) {
            setState(task, 3);
            postEvent(EVENT_COMPLETE, taskId, 0, 0);
            runWaiting();
        }
    }

    @Override
    public synchronized void onError(long taskId, int error) {
        final FileDownloadTask task = running(taskId);
        if (task != null) {
            setState(task, 2);
            postEvent(EVENT_ERROR, taskId, error, 0);
            runWaiting();
        }
    }
}
