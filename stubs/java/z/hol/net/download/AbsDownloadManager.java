// Stand-in for z.hol.net.download.AbsDownloadManager of the z.hol download library (not served
// by any registry): keeps the registered UI handlers and hands them each event on the UI thread.
package z.hol.net.download;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsDownloadManager {
    protected static final int EVENT_ADD = 0;
    protected static final int EVENT_WAIT = 1;
    protected static final int EVENT_PREPARE = 2;
    protected static final int EVENT_START = 3;
    protected static final int EVENT_PROGRESS = 4;
    protected static final int EVENT_COMPLETE = 5;
    protected static final int EVENT_CANCEL = 6;
    protected static final int EVENT_REMOVE = 7;
    protected static final int EVENT_ERROR = 8;

    /** Receives the download events on the UI thread; subclasses override what they need. */
    public static class DownloadUIHandler {
        public void onAdd(long taskId) {
        }

        public void onWait(long taskId) {
        }

        public void onPrepare(long taskId) {
        }

        public void onStart(long taskId, long fileSize, long downloadedSize) {
        }

        public void onProgress(long taskId, long fileSize, long downloadedSize) {
        }

        public void onComplete(long taskId) {
        }

        public void onCancel(long taskId) {
        }

        public void onRemove(long taskId) {
        }

        public void onError(long taskId, int error) {
        }
    }

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadUIHandler> mHandlers = new CopyOnWriteArrayList<DownloadUIHandler>();

    public void registUIHandler(DownloadUIHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void unregistUIHandler(DownloadUIHandler handler) {
        mHandlers.remove(handler);
    }

    /** Posts the event to the UI thread, where every registered handler gets it. */
    protected void postEvent(final int event, final long taskId, final long arg1, final long arg2) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadUIHandler h : mHandlers) {
                    switch (event) {
                        case EVENT_ADD: h.onAdd(taskId); break;
                        case EVENT_WAIT: h.onWait(taskId); break;
                        case EVENT_PREPARE: h.onPrepare(taskId); break;
                        case EVENT_START: h.onStart(taskId, arg1, arg2); break;
                        case EVENT_PROGRESS: h.onProgress(taskId, arg1, arg2); break;
                        case EVENT_COMPLETE: h.onComplete(taskId); break;
                        case EVENT_CANCEL: h.onCancel(taskId); break;
                        case EVENT_REMOVE: h.onRemove(taskId); break;
                        default: h.onError(taskId, (int) arg1); break;
                    }
                }
            }
        });
    }
}
