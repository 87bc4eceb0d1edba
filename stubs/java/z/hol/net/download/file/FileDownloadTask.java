// Stand-in for z.hol.net.download.file.FileDownloadTask of the z.hol download library (not served
// by any registry): one file's download over HttpURLConnection, resumed from its saved position
// with a Range request, its size and position kept through the FileStatusSaver.
package z.hol.net.download.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import z.hol.model.SimpleFile;
import z.hol.net.download.ContinuinglyDownloader;

public class FileDownloadTask {
    /** The error code handed to onError when the connection or the file fails. */
    public static final int ERROR_IO = 1;
    /** Bytes between two progress reports (and saved positions). */
    private static final int REPORT_STEP = 8 * 1024;

    private final SimpleFile mFile;
    private final String mSaveFile;
    private final FileStatusSaver mSaver;
    private final ContinuinglyDownloader.DownloadListener mListener;
    private volatile long mTaskId;
    private volatile long mStartPos;
    private volatile long mSize;
    private volatile int mStatus;
    private Runner mRunner;

    public FileDownloadTask(SimpleFile f, String saveFile, long startPos, FileStatusSaver saver,
            ContinuinglyDownloader.DownloadListener listener) {
        mFile = f;
        mSaveFile = saveFile != null ? saveFile : f.getFileSavePath();
        if (f.getFileSavePath() == null) {
            f.setFileSavePath(mSaveFile);
        }
        mStartPos = startPos;
        mSize = f.getSize();
        mSaver = saver;
        mListener = listener;
        mTaskId = f.getId();
        mStatus = 2;
    }

    public SimpleFile getSimpeFile() {
        return mFile;
    }

    public void setStartPos(long startPos) {
        mStartPos = startPos;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setTaskId(long taskId) {
        mTaskId = taskId;
    }

    public long getTaskId() {
        return mTaskId;
    }

    /** Downloaded share, 0..100. */
    public int getPercent() {
        return mSize > 0 ? (int) (mStartPos * 100 / mSize) : 0;
    }

    public long getTotal() {
        return mSize;
    }

    public long getCurrentPos() {
        return mStartPos;
    }

    /** Starts downloading on a thread of its own, from the current position. */
    synchronized void start() {
        stop();
        mRunner = new Runner();
        new Thread(mRunner, "download-" + mTaskId).start();
    }

    /** Stops the running download; the bytes written so far stay in the file. */
    synchronized void stop() {
        if (mRunner != null) {
            mRunner.stopped = true;
            mRunner = null;
        }
    }

    private final class Runner implements Runnable {
        volatile boolean stopped;

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile out = null;
            long pos = mStartPos;
            try {
                conn = (HttpURLConnection) new URL(mFile.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (pos > 0) {
                    conn.setRequestProperty("Range", "bytes=" + pos + "-");
                }
                final int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // the server sends the whole file: start over
                    pos = 0;
                }
                final String finalUrl = conn.getURL().toString();
                if (!finalUrl.equals(mFile.getUrl())) {
                    mListener.onRedirect(mTaskId, finalUrl);
                }
                final long length = conn.getContentLength();
                if (length >= 0 && pos + length != mSize) {
                    mSize = pos + length;
                    mFile.setSize(mSize);
                    mSaver.updateTaskSize(mTaskId, mSize);
                }
                final File file = new File(mSaveFile);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                out = new RandomAccessFile(file, "rw");
                if (pos == 0) {
                    out.setLength(0);
                }
                out.seek(pos);
                if (stopped) {
                    return;
                }
                mStartPos = pos;
                mListener.onStart(mTaskId, mSize, pos);
                final InputStream in = conn.getInputStream();
                final byte[] buffer = new byte[8192];
                long reported = pos;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    pos += n;
                    // once stop() has returned, the position it left stays as it is
                    synchronized (FileDownloadTask.this) {
                        if (stopped) {
                            return;
                        }
                        mStartPos = pos;
                    }
                    if (pos - reported >= REPORT_STEP) {
                        reported = pos;
                        mSaver.updateDownloadPos(mTaskId, pos);
                        mListener.onProgress(mTaskId, mSize, pos);
                    }
                }
                if (stopped) {
                    return;
                }
                if (mSize != pos) {
                    mSize = pos;
                    mFile.setSize(pos);
                    mSaver.updateTaskSize(mTaskId, pos);
                }
                mSaver.updateDownloadPos(mTaskId, pos);
                mListener.onProgress(mTaskId, mSize, pos);
                mListener.onComplete(mTaskId);
            } catch (IOException e) {
                if (!stopped) {
                    mSaver.updateDownloadPos(mTaskId, mStartPos);
                    mListener.onError(mTaskId, ERROR_IO);
                }
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
