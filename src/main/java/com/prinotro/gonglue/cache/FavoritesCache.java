/*
 * Keeps the user's favourite categories in an in-memory list and mirrors each one as a JSON file,
 * named by its id, in a private directory whose total size is capped by the nested DiskLruCache.
 * init must run before anything else: it creates the directory and the cache, then reads every
 * file in order of modification time, oldest first, into the list, and deletes files that do not
 * yield a model with an id. The add, remove, remove-list and has calls do their list work on an
 * RxJava io thread and deliver each boolean result on the Android main thread. Results go to
 * whichever callback was stored most recently in the shared callback field.
 */
package com.prinotro.gonglue.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavoritesCache {
    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static final class InstanceHolder {
        private static final FavoritesCache INSTANCE = new FavoritesCache();
    }

    public static FavoritesCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Gson      gson;
    /**
     * Subdirectory of the app's private files directory that holds one file per favourite.
     */
    private static String cacheDirName            = "com.prinotro.gonglue.yys"
            + ".FAVORITES.CACHES";
    /**
     * 50 * 1000 * 1000 = 50,000,000 bytes; DiskLruCache.put evicts the oldest files once the total
     * would pass this.
     */
    public static final long    DISK_MAX_SIZE       = 50 * 1000 * 1000;    // 只占用50M的磁盘
    /**
     * Integer.MAX_VALUE leaves the byte limit as the working bound on eviction.
     */
    private static final int    DISK_MAX_FILE_COUNT = Integer.MAX_VALUE;
    private DiskLruCache diskCache;
    /**
     * Order is load order from init followed by append order; the list is read and changed from io
     * threads without locking.
     */
    private ArrayList<CategoryModel>        categories;
    /**
     * Overwritten by every async call; the notify methods read it on the main thread.
     */
    private BooleanCallback callback;

    private FavoritesCache() {

    }

    /**
     * Linear scan, case-insensitive, skipping null entries; returns the first match or -1, e.g.
     * ids ["a", "B"] and id "b" give 1. Needs init to have created the list.
     */
    public int indexOfCategory(String id) {
        for (int i = 0; i < categories.size(); i++) {
            CategoryModel model = categories.get(i);
            if (model != null && StringUtils.equalsIgnoreCase(model.id, id)) {
                return i;
            }
        }
        return -1;
    }

    public void init(Context context) {
        gson = new Gson();
        categories = new ArrayList<CategoryModel>();

        File cacheDir = new File(context.getFilesDir(), cacheDirName);

        // Fails hard when the directory cannot be created, because every later read and write
        // depends on it.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }
        // create diskcache
        diskCache = new DiskLruCache(cacheDir, DISK_MAX_SIZE,
                DISK_MAX_FILE_COUNT);

        // prefetch files from disk
        File[]     files = cacheDir.listFiles();
        // Arrays.asList wraps the array, so the sort below reorders the array itself.
        List<File> fs    = Arrays.asList(files);

        // Ascending by lastModified, so the least recently used favourites come first in the list.
        Collections.sort(fs, new Comparator<File>() {
            /**
             * @param o1
             * @param o2
             * @return positive number if o1 was modified later than o2, negative if earlier, otherwise 0
             */
            public int compareFiles(File o1, File o2) {
                long time1 = o1.lastModified();
                long time2 = o2.lastModified();
                // Compares the values rather than subtracting them, so a long difference cannot
                // overflow when cast to int.
                return time1 < time2 ? -1 : (time1 == time2 ? 0 : 1);
            }

            @Override
            public int compare(File file1, File file2) {
                return compareFiles(file1, file2);
            }
        });

        for (File f : fs) {
            // Each file name is a category id, because saveCategory writes to a file named by
            // addedUrl.id.
            String   key = f.getName();

            CategoryModel url = readCategory(key);

            // Files that are expired, unreadable or missing an id are removed from disk so they
            // are not retried on the next start.
            if (url != null && !StringUtils.isEmpty(url.id)) {
                categories.add(url);
            } else {
                deleteFile(key);
            }
        }
    }

    /**
     * Order of work: doOnSubscribe runs on the thread that calls subscribe, here the caller's, so
     * the file is written first. The list append then runs on io, and the callback runs on the
     * main thread.
     */
    public void addAsync(final CategoryModel addedUrl,
            BooleanCallback callback) {
        this.callback = callback;

        Observable.create(new Observable.OnSubscribe<Object>() {
            public void call(Subscriber<? super Object> subscriber) {
                FavoritesCache.this.addCategory(addedUrl, subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                  // Synchronous file write on the calling thread, before the list is changed.
                  saveCategory(addedUrl);
              }
          })
          .doOnNext(new Action1<Object>() {
              @Override
              public void call(Object object) {
                  notifyAdd(object);
              }
          }).subscribe();
    }

    /**
     * When the id is not in the list, removeCategory emits nothing, so the callback is never
     * invoked.
     */
    public void removeAsync(final String id, BooleanCallback callback) {
        this.callback = callback;

        Observable.create(new Observable.OnSubscribe<Object>() {
            public void call(Subscriber<? super Object> subscriber) {
                removeCategory(id, subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                  noOpTwo();
              }
          })
          .doOnNext(new Action1<Object>() {
              @Override
              public void call(Object object) {
                  notifyRemove(object);
              }
          }).subscribe();
    }

    /**
     * The callback fires once for each entry actually found and removed, and not at all if none
     * match.
     */
    public void removeListAsync(final List<CategoryModel>   bookmarkUrlList,
            BooleanCallback callback) {
        this.callback = callback;

        Observable.create(new Observable.OnSubscribe<Object>() {
            public void call(Subscriber<? super Object> subscriber) {
                removeList(bookmarkUrlList, subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                  noOpThree();
              }
          })
          .doOnNext(new Action1<Object>() {
              @Override
              public void call(Object object) {
                  notifyRemoveList(object);
              }
          }).subscribe();
    }

    /**
     * Returns the live list, not a copy; changes made by the async calls show through it.
     */
    public ArrayList<CategoryModel> getCategories() {
        return categories;
    }


    /**
     * Always emits exactly one value, true when indexOfCategory finds the id.
     */
    public void hasAsync(final String id, BooleanCallback callback) {
        this.callback = callback;

        Observable.create(new Observable.OnSubscribe<Object>() {
            public void call(Subscriber<? super Object> subscriber) {
                hasCategory(id, subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                  noOp();
              }
          })
          .doOnNext(new Action1<Object>() {
              @Override
              public void call(Object object) {
                  notifyHas(object);
              }
          }).subscribe();
    }

    /**
     * ArrayList.add returns true, so the callback receives true. No duplicate check is made:
     * adding the same id twice gives two list entries but only one file.
     */
    private void addCategory(CategoryModel addedUrl,
            Subscriber<? super Object> subscriber) {
        boolean ret = categories.add(addedUrl);

        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(ret);
        }
    }

    private void saveCategory(CategoryModel addedUrl) {
        // Gson serializes the whole model; saveCategory stores this JSON with no expiry header.
        String json = gson.toJson(addedUrl);

        writeFile(addedUrl.id, json);
    }

    private void notifyAdd(Object object) {
        // The emitted value is a Boolean, so the cast unboxes it.
        callback.onResult((boolean) object);
    }

    /**
     * Removes the first case-insensitive match from the list, but deletes the file by the exact
     * key given. The emitted result reflects only whether the file was deleted.
     */
    private void removeCategory(String url,
            Subscriber<? super Object> subscriber) {
        int ix = indexOfCategory(url);
        if (ix > -1) {
            categories.remove(ix);

            boolean ret = diskCache.delete(url);
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(ret);
            }
        }
    }

    private void notifyRemove(Object object) {
        callback.onResult((boolean) object);
    }

    private void removeList(List<CategoryModel> bookmarkUrlList,
            Subscriber<? super Object> subscriber) {
        for (CategoryModel url : bookmarkUrlList) {
            // The file key and the list lookup both use the model's id.
            String key = url.id;

            int ix = indexOfCategory(url.id);

            if (ix > -1) {
                categories.remove(ix);

                boolean ret = diskCache.delete(key);

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(ret);
                }
            }
        }
    }

    private void notifyRemoveList(Object object) {
        callback.onResult((boolean) object);
    }

    private void hasCategory(String url,
            Subscriber<? super Object> subscriber) {
        int ix = indexOfCategory(url);

        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(ix > -1);
        }
    }

    private void notifyHas(Object object) {
        callback.onResult((boolean) object);
    }

    /**
     * Writes the body to the file named by url, then registers it with the cache, which may evict
     * older files to stay under 50,000,000 bytes.
     */
    private void writeFile(String url, String body) {
        File           file = diskCache.getFile(url);

        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(body);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs after close, so fileSize sees the flushed length; it runs even when the write
            // failed.
            diskCache.put(file);
        }
    }

    /**
     * getAndTouch refreshes the file's time so recently read favourites are evicted last. Returns
     * null when the file is missing, expired or unreadable, and otherwise returns the text without
     * any header.
     */
    private String readFile(String url) {
        File           file   = diskCache.getAndTouch(url);
        String         record = null;

        BufferedReader reader = null;

        if (file.exists()) {
            boolean expired = false;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                String output = "";

                while ((line = reader.readLine()) != null) {
                    output += line;// 这里无关换行时，删除换行符，是为了保证是一个String
                }

                // Text without a header never counts as expired and is returned unchanged by
                // stripHeader.
                if (CacheHeader.isExpiredText(output)) {
                    expired = true;
                } else {
                    record = CacheHeader.stripHeader(output);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // an expired record is deleted once the reader is closed
            if (expired) {
                deleteFile(url);
            }
        }

        return record;
    }

    /**
     * gson.fromJson returns null for null input, and any exception, including a
     * NumberFormatException from header parsing, is caught, so failures yield null.
     */
    private CategoryModel readCategory(String url) {
        CategoryModel jsonuUrl = null;
        try {
            String json = readFile(url);
            jsonuUrl        = gson.fromJson(json, ArticleModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonuUrl;
    }

    public boolean deleteFile(String path) {
        return diskCache.delete(path);
    }

    /**
     * Does nothing; used as the doOnSubscribe action of hasAsync, as noOpTwo and noOpThree are for
     * the two remove calls.
     */
    private static void noOp() {

    }

    private static void noOpTwo() {

    }

    private static void noOpThree() {

    }

    /**
     * Optional header format: a 13-digit millisecond timestamp, '-', a timeout in seconds, a
     * space, then the body. An example is "1000000000000-60 {...}".
     */
    private static class CacheHeader {
        /**
         * Requires more than 15 bytes, '-' at index 13 and the first space after index 14, so the
         * timeout has at least one digit.
         */
        private static boolean hasHeader(byte[] data) {
            return data != null && data.length > 15 && data[13] == '-'
                    && indexOfByte(data, ' ') > 14;
        }

        private static int indexOfByte(byte[] a, char target) {
            for (int i = 0; i < a.length; i++) {
                if (a[i] == target) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Behaves like Arrays.copyOfRange: it zero-fills if the range runs past the end and
         * rejects from > to.
         */
        private static byte[] copyRange(byte[] original, int from, int to) {
            int  newLength = to - from;
            if (newLength < 0) throw new IllegalArgumentException(from + " > " + to);
            byte copy[] = new byte[newLength];
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }

        private static String[] parseHeader(byte[] data) {
            String[] result = null;
            if (hasHeader(data)) {
                String timestamp = new String(copyRange(data, 0, 13));
                // The timeout runs from just after '-' up to the first space.
                String timeout   = new String(copyRange(data, 14, indexOfByte(data, ' ')));
                result = new String[] {
                        timestamp, timeout
                };
            }
            return result;
        }

        /**
         * Expired when now > createTime + timeout * 1000. For "1000000000000-60 x", that is any
         * time after 1,000,000,060,000 ms.
         */
        private static boolean isExpired(byte[] data) {
            boolean   result    = false;
            String[]  header    = parseHeader(data);
            if (header != null && header.length == 2) {
                // strip leading zeros from the timestamp
                String timestamp = header[0];
                while (timestamp.startsWith("0")) {
                    timestamp = timestamp.substring(1, timestamp.length());
                }
                long createTime = Long.valueOf(timestamp);

                long expireTime = Long.valueOf(header[1]);
                if (System.currentTimeMillis() > createTime
                        + expireTime * 1000) {
                    result = true;
                }
            }
            return result;
        }

        private static boolean isExpiredText(String dataText) {
            return isExpired(dataText.getBytes());
        }

        /**
         * With a header, the text after the first space is returned, e.g. "1000000000000-60 {...}"
         * gives "{...}". Other text is returned as is.
         */
        private static String stripHeader(String dataText) {
            if (dataText != null) {
                byte[] dataTextBytes = dataText.getBytes();
                if (hasHeader(dataTextBytes)) {
                    return dataText.substring(dataText.indexOf(' ') + 1,
                                              dataText.length());
                } else {
                    return dataText;
                }
            }
            return dataText;
        }
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * Tracks the total bytes and the file count in atomics, and each file's last-use time in a
     * synchronized map. Space is freed by deleting the file with the smallest recorded time.
     */
    public static class DiskLruCache {
        protected File directory;

        private final long maxSize;

        private final int maxCount;

        private final AtomicLong totalSize;

        private final AtomicInteger fileCount;

        private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        private DiskLruCache(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize   = maxSize;
            this.maxCount  = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();

            // Scanning runs on a separate thread, so the totals are zero until it finishes.
            loadExisting();
        }

        /**
         * Creates a file named {key}. Does not verify existence.
         *
         * @param key
         * @return
         */
        private File getFile(String key) {
            // Only builds the path; the file may not exist.
            return new File(directory, key);
        }

        /**
         * Returns the file named {key} and, if it exists, marks it as recently
         * used, so that it is evicted later than older files.
         *
         * @param key
         * @return
         */
        private File getAndTouch(String key) {
            File file = getFile(key);
            Long time = System.currentTimeMillis();

            // setLastModified fails for a missing file, so only existing files enter the map here.
            if (file.setLastModified(time)) {
                fileTimes.put(file, time);
            }

            return file;
        }

        private void loadExisting() {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File[] currentFiles = directory.listFiles();
                    int tempSize        = 0;
                    int tempFileCount   = 0;

                    if (currentFiles != null) {
                        for (File file : currentFiles) {
                            tempSize += fileSize(file);
                            tempFileCount += 1;
                            fileTimes.put(file, file.lastModified());
                        }

                        totalSize.set(tempSize);
                        fileCount.set(tempFileCount);
                    }
                }
            }).start();
        }

        private void put(File file) {
            // Evicts while one more file would exceed maxCount, lowering the count and the total
            // bytes for each eviction.
            for (int cnt = fileCount.get(); cnt + 1 > maxCount; cnt = fileCount.addAndGet(-1)) {
                long size = evictOldest();
                totalSize.addAndGet(-size);
            }

            fileCount.addAndGet(1);

            long size = fileSize(file);
            long freedSize;

            // Evicts until the new file fits. For example, with 49,990,000 bytes held and a
            // 20,000-byte file, the oldest files are deleted until the total is at most
            // 49,980,000.
            for (long tmpSize = totalSize.get(); tmpSize + size > maxSize; tmpSize = totalSize.addAndGet(-freedSize)) {
                freedSize = evictOldest();
            }

            totalSize.addAndGet(size);

            Long time = System.currentTimeMillis();

            file.setLastModified(time);
            fileTimes.put(file, time);
        }

        /**
         * Returns 0 when nothing is tracked. Otherwise it returns the oldest file's size, even if
         * the delete fails and the entry stays in the map.
         */
        private long evictOldest() {
            if (fileTimes.isEmpty()) {
                return 0;
            }

            Set<Map.Entry<File, Long>> entries      = fileTimes.entrySet();
            File                   oldest       = null;
            Long                   oldestTime   = null;

            Iterator<Map.Entry<File, Long>> iterator = null;

            // Iterating a Collections.synchronizedMap view requires holding the map's own lock.
            synchronized (fileTimes) {
                iterator = entries.iterator();

                Map.Entry<File, Long> entry = null;

                while (iterator.hasNext()) {
                    if (oldest == null) {
                        entry      = iterator.next();
                        oldest     = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        entry =  iterator.next();
                        Long entryValue = entry.getValue();

                        if (entryValue < oldestTime) {
                            oldest     = entry.getKey();
                            oldestTime = entryValue;
                        }
                    }
                }
            }

            long oldestSize = fileSize(oldest);

            if (oldest.delete()) {
                fileTimes.remove(oldest);
            }

            return oldestSize;
        }

        private long fileSize(File file) {
            return file.length();
        }

        /**
         * The size is read before deleting, because length() of a missing file is 0. The counters
         * drop only on a successful delete, while the map entry is removed in either case.
         */
        private boolean delete(String key) {
            File file = getFile(key);
            long size = fileSize(file);
            fileTimes.remove(file);
            boolean deleted = file.delete();
            if (deleted) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            return deleted;
        }
    }
}
