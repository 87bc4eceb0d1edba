// Stand-in for z.hol.net.download.ContinuinglyDownloader of the z.hol download library (not
// served by any registry): here only its listener, through which a resumable download reports
// to its manager (from the download thread).
package z.hol.net.download;

public final class ContinuinglyDownloader {
    private ContinuinglyDownloader() {
    }

    public interface DownloadListener {
        void onStart(long taskId, long fileSize, long downloadedSize);

        void onProgress(long taskId, long fileSize, long downloadedSize);

        /** The address the request ended at after redirects, when it differs from the task's. */
        void onRedirect(long taskId, String url);

        void onComplete(long taskId);

        void onError(long taskId, int error);
    }
}
