/*
 * Tests the image display helper and the LRU disk cache under Robolectric against the local API
 * server. The show helper builds an ImageView, has ImageLoaderHelper display a URL with a corner
 * radius, and polls until a drawable appears. One test then checks that the shared ImageLoader's
 * disk cache holds the bytes at a path built from the URL's MD5. Another test drives LruDiskCache
 * directly with a 300-byte cap to check which entry is evicted and that a second cache over the
 * same folder finds the kept files.
 */
package com.garsalor.playvideo.component.universalimageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.common.util.Md5FileNameGenerator;
import com.garsalor.playvideo.component.universalimageloader.cache.disc.impl.LruDiskCache;

import com.nostra13.universalimageloader.core.ImageLoader;

import host.ApiServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHelperTest {

    /**
     * The process-wide singleton, so its disk cache is the same one that displayImage wrote into.
     */
    private final ImageLoader loader = ImageLoader.getInstance();

    @Before
    public void setUp() {
        // Every test here that loads over HTTP needs the local API server listening first.
        ApiServer.ensureStarted();
    }

    private ImageView show(String url, int cornerRadius) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoaderHelper.displayImage(url, view, cornerRadius);
        // Display is asynchronous, so the view is polled; reading the drawable straight after
        // displayImage would still find null.
        Await.until("picture shown", () -> view.getDrawable() != null);
        return view;
    }

    @Test
    public void pictureFromHttpLandsInViewAndInDiskCacheUnderMd5Path() throws Exception {
        String url = ApiServer.HOST + "/img/cover/9001.png";
        ImageView view = show(url, 0); // as the splash and the banners show it
        assertEquals(90, view.getDrawable().getIntrinsicWidth());
        // %032x left-pads to 32 hex digits because BigInteger drops leading zeros; a digest whose
        // first byte is 0x0a would otherwise print as "a…" and miss the file.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes())));
        // The file is expected two folders deep, named after hex digits 0–1 and 2–3 of the hash: a
        // hash "3fa9…" lands at 3f/a9/3fa9….
        File file = new File(loader.getDiskCache().getDirectory(),
                md5.substring(0, 2) + "/" + md5.substring(2, 4) + "/" + md5);
        assertTrue(file.length() > 0);
        // The cache lookup must resolve the URL to exactly the file found by the path built above.
        assertEquals(file, loader.getDiskCache().get(url));
    }

    @Test
    public void emptyAddressShowsNothing() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Both null and the empty string must leave the view without a drawable, whether or not a
        // corner radius is asked for.
        ImageLoaderHelper.displayImage(null, view, 0);
        ImageLoaderHelper.displayImage("", view, 4);
        assertNull(view.getDrawable());
    }

    @Test
    public void cacheDropsLeastRecentlyUsedFilePastItsCap() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lru");
        // A 300-byte cap with 100-byte entries holds exactly three files, so a fourth forces one
        // out.
        LruDiskCache cache = new LruDiskCache(dir, new Md5FileNameGenerator(), 300);
        for (String uri : new String[] {"a", "b", "c"}) {
            cache.save(uri, new ByteArrayInputStream(new byte[100]), null);
        }
        // Reading "a" makes it the most recently used, so "b" becomes the oldest entry; saving "d"
        // brings the total to 400 bytes and must evict "b", not "a".
        cache.get("a");
        cache.save("d", new ByteArrayInputStream(new byte[100]), null);
        assertNull(cache.get("b"));
        // Checks that the file itself is removed from disk, not just the cache's lookup entry.
        assertFalse(new File(dir, new Md5FileNameGenerator().generate("b")).exists());
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
        assertNotNull(cache.get("d"));
        // a new cache over the same folder finds the files kept
        assertNotNull(new LruDiskCache(dir, new Md5FileNameGenerator(), 300).get("d"));
    }
}
