/*
 * Checks SearchHistoryDao against the database behind DatabaseHelper: saving one key twice keeps
 * one row, clearing empties the table, and a failed save leaves no transaction open, so the next
 * save still works.
 */
package com.garsalor.playvideo.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.garsalor.playvideo.common.bean.SearchVideo;
import com.garsalor.playvideo.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    private int count(Application app, String key) {
        Cursor c = DatabaseHelper.getInstance(app).getReadableDatabase()
                .rawQuery("select count(*) from search_video where searchKey like ?", new String[] { key });
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void savesOneRowPerKeyAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        SearchHistoryDao dao = SearchHistoryDao.getInstance(app);
        SearchVideo video = new SearchVideo();
        video.setSearchKey("龙");
        video.setSearchTime("2026-12-16 10:00");
        dao.saveSearch(video);
        // Same key with a later time: the second save must replace the first instead of adding a
        // row.
        video.setSearchTime("2026-12-16 11:00");
        dao.saveSearch(video);
        assertEquals(1, count(app, "龙"));
        dao.clearSearches();
        assertEquals(0, count(app, "%"));
    }

    @Test
    public void aFailedSaveLeavesLaterSavesWorking() {
        Application app = RuntimeEnvironment.getApplication();
        SearchHistoryDao dao = SearchHistoryDao.getInstance(app);
        // A null bean makes saveSearch return false; the shared writable database must not be left
        // inside a transaction, and the save of 雪 below must then succeed.
        assertFalse(dao.saveSearch(null));
        assertFalse(DatabaseHelper.getInstance(app).getWritableDatabase().inTransaction());
        SearchVideo video = new SearchVideo();
        video.setSearchKey("雪");
        video.setSearchTime("2026-12-16 12:00");
        assertTrue(dao.saveSearch(video));
        assertEquals(1, count(app, "雪"));
    }
}
