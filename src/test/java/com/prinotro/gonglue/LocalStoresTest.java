/*
 * Tests local stores against files and preferences in the test application. record writes a
 * favorites record into FavoritesCache's folder with an optional header, padding and a chosen
 * modified time. The cache tests then init the shared cache from those files and check that
 * expired records are dropped, that the least recently used record is evicted past DISK_MAX_SIZE,
 * and that an add after a big removal finishes. The last test checks that saved hot keywords
 * expire once their saved time is over 24 hours old.
 */
package com.prinotro.gonglue;

import android.content.Context;

import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.cache.HotKeywordStore;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.KeywordTimeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The cache is one shared instance; each test writes its files first and then calls init on
     * it.
     */
    private final FavoritesCache cache = FavoritesCache.getInstance();
    /**
     * One timestamp per test, so the headers and modified times of all its records agree.
     */
    private final long now = System.currentTimeMillis();

    /** A record of at least size bytes, padded at the end with spaces, which init reads past. */
    private File record(String id, String header, long size, long modified) throws IOException {
        // The header comes before the JSON with nothing between, e.g. "<millis>-60 " then
        // {"id":"1","title":"t1"}.
        byte[] json = (header + "{\"id\":\"" + id + "\",\"title\":\"t" + id + "\"}").getBytes(UTF_8);
        // Math.max keeps the JSON whole when size is smaller; size 0 gives a file of exactly the
        // JSON's length.
        byte[] bytes = new byte[(int) Math.max(size, json.length)];
        Arrays.fill(bytes, (byte) ' ');
        System.arraycopy(json, 0, bytes, 0, json.length);
        File file = new File(context.getFilesDir(), "com.prinotro.gonglue.yys.FAVORITES.CACHES/" + id);
        Files.write(file.toPath(), bytes);
        // The modified time is set after writing, since Files.write would otherwise leave it at
        // the current time.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void initDropsExpiredRecordsAndReadsTheOthersWithoutHeader() throws IOException {
        // Its header time is 61 000 ms before now with 60, so init deletes it; its modified time
        // is now, so expiry here comes from the header, not the file time.
        File expired = record("1", (now - 61_000) + "-60 ", 0, now);
        record("2", "", 0, 1000); // no header: never expires
        // Stamped now with 60, so it is still within its lifetime and init keeps it.
        record("3", now + "-60 ", 0, now - 1000);
        cache.init(context);
        assertFalse(expired.exists());
        ArrayList<String> titles = new ArrayList<>();
        for (CategoryModel m : cache.getCategories()) {
            titles.add(m.title);
        }
        // Record 1 is gone, and records 2 and 3 come back with the titles from their JSON, headers
        // not included.
        assertEquals("[t2, t3]", titles.toString());
    }

    @Test
    public void addingPastTheDiskLimitEvictsTheLeastRecentlyUsedRecord() throws IOException {
        // with the 23-byte "2" the disk is 7 bytes under the limit; the 10-byte "3" passes it
        File big = record("1", "", FavoritesCache.DISK_MAX_SIZE - 30, now - 2000);
        // Modified after big, so big is the less recently used of the two.
        File small = record("2", "", 0, now - 1000);
        cache.init(context);
        assertTrue(big.exists());
        CategoryModel added = new CategoryModel();
        added.id = "3";
        // The asserts follow with no wait, so they rely on the eviction being done when addAsync
        // returns.
        cache.addAsync(added, ok -> { });
        // Removing big alone brings the disk back under the limit, so small is kept.
        assertFalse(big.exists());
        assertTrue(small.exists());
    }

    @Test
    public void addingAfterRemovingABigRecordNeedsNoEviction() throws Exception {
        File big = record("1", "", FavoritesCache.DISK_MAX_SIZE - 30, now - 1000);
        cache.init(context);
        boolean[] removed = {false};
        // The removal reports through its callback, so the test waits for true before adding.
        cache.removeAsync("1", ok -> removed[0] = ok);
        AppTestBase.waitFor("the removal", () -> removed[0]);
        CategoryModel added = new CategoryModel();
        added.id = "2";
        added.title = "a title that passes the limit with the removed record";
        // on its own thread, so that a put that never stops evicting fails the test
        Thread add = new Thread(() -> cache.addAsync(added, ok -> { }));
        // A daemon thread cannot keep the JVM running if the add never returns.
        add.setDaemon(true);
        add.start();
        // At most 10 s for the add; a thread still alive after that fails the assert below.
        add.join(10_000);
        assertFalse("the add still runs", add.isAlive());
        assertFalse(big.exists());
        // Record 2 is written into the same folder record 1 was in.
        assertTrue(new File(big.getParentFile(), "2").exists());
    }

    @Test
    public void savedHotKeywordsExpireAfter24Hours() {
        ArrayList<String> names = new ArrayList<>(Arrays.asList("攻略", "新手"));
        HotKeywordStore.saveKeywords(context, names);
        long hour = 60 * 60 * 1000L;
        // 23 hours ago is inside the 24-hour window, so the saved list comes back equal.
        KeywordTimeStore.setKeywordTime(context, System.currentTimeMillis() - 23 * hour);
        assertEquals(names, HotKeywordStore.getCachedKeywords(context));
        KeywordTimeStore.setKeywordTime(context, System.currentTimeMillis() - 25 * hour);
        // 25 hours ago is past the window, so the store returns null instead of the old list.
        assertNull(HotKeywordStore.getCachedKeywords(context));
    }
}
