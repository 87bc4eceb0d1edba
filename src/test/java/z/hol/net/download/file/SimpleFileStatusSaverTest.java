/*
 * Checks that FileDownloadManager persists its tasks. One download runs to completion while a
 * second is cancelled part way. A manager built afresh must then read back both tasks' states, the
 * paused position and the stored vid, and resume the paused one. Both files on disk must equal the
 * server's full media bytes.
 */
package z.hol.net.download.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.common.bean.DownloadVideoFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import host.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleFileStatusSaverTest {
    /**
     * The %d is the episode, giving pids 11001 and 11002 in hd.
     */
    private static final String MEDIA = ApiServer.HOST + "/media/1100%d_hd.mp4";

    @After
    public void fastMedia() {
        // Clears the slow-media setting so later tests download at full speed.
        System.clearProperty("host.mediaPauseMs");
    }

    /** A new manager reads back every task, its position and its state, and resumes from there. */
    @Test
    public void newManagerKeepsTasksPositionsAndStates() throws Exception {
        ApiServer.ensureStarted();
        // A 30 ms pause per chunk keeps the second download running long enough to be cancelled
        // part way.
        System.setProperty("host.mediaPauseMs", "30");
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadManager first = FileDownloadManager.getInstance(app);
        DownloadVideoFile done = new DownloadVideoFile(11, String.format(MEDIA, 1), "宫廷往事_1.mp4");
        DownloadVideoFile paused = new DownloadVideoFile(11, String.format(MEDIA, 2), "宫廷往事_2.mp4");
        long doneId = first.addTask(done);
        long pausedId = first.addTask(paused);
        FileDownloadTask running = (FileDownloadTask) first.getTask(pausedId);
        Await.until("part of the file", () -> running.getCurrentPos() > 0);
        // The position is read after cancelling, so it is the value the new manager must read
        // back.
        first.cancelTask(pausedId);
        long pos = running.getCurrentPos();
        // The test expects 3 as the state of a finished task and 2 as that of the cancelled one.
        Await.until("first file done", () -> first.getTaskState(doneId) == 3);

        // Built with new, not through getInstance, so every value it shows must come from what the
        // first manager stored.
        FileDownloadManager second = new FileDownloadManager(app);
        assertEquals(3, second.getTaskState(doneId));
        assertEquals(2, second.getTaskState(pausedId));
        assertEquals(pausedId, second.getTaskIdWithSubId(paused.getSubId(), DownloadVideoFile.TYPE));
        FileDownloadTask kept = (FileDownloadTask) second.getTask(pausedId);
        assertEquals(pos, kept.getCurrentPos());
        // Less than the total, so the resumed run still has bytes to fetch.
        assertTrue(pos < kept.getTotal());
        assertEquals(11, kept.getSimpeFile().getLong1());

        System.clearProperty("host.mediaPauseMs");
        // With the pause cleared, the resumed download runs at full speed. The byte-for-byte match
        // proves it went on from the saved offset without gaps or repeats.
        second.startTask(pausedId);
        Await.until("resumed file done", () -> second.getTaskState(pausedId) == 3);
        assertArrayEquals(fetch(paused.getUrl()), Files.readAllBytes(new File(paused.getFileSavePath()).toPath()));
        assertArrayEquals(fetch(done.getUrl()), Files.readAllBytes(new File(done.getFileSavePath()).toPath()));
    }

    private static byte[] fetch(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The URL goes through the proxy properties set by ensureStarted, so this reads the same
        // full file the manager downloaded.
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
