/*
 * Queues sticker packages for download on a shared singleton and keeps one download task per
 * package. downloadPackageStickerById appends an id unless it is current or already queued, and on
 * the first request while idle calls executeTask, which moves the queue head into
 * currentDownloadPackageId. Each task built by setUpAsyncTask walks its stickers through memory
 * cache, disk and network, filling whichever level was missing, and reports percent progress to
 * MyNoticeCenter. cancelAllDownload cancels every registered task, clears the queue and the
 * current id, and marks the helper idle.
 */
package tw.com.eldevan.chat.stickercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetMeStickerPackagesResponse;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;

/**
 * 完整下載表情
 */
public class StickerDownloadHelper {
    /**
     * Created eagerly; every static method reads and writes this one instance, so queue and task
     * state are shared by all callers.
     */
    private static StickerDownloadHelper ourInstance = new StickerDownloadHelper();

    public Context mContext;
    private ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Package id to its download task, in insertion order; cancelAllDownload cancels every entry.
     */
    private Map<String, AsyncTask> mAsyncTaskMap = new LinkedHashMap<>();
    /**
     * Pending package ids in FIFO order; the id being downloaded has already been removed from
     * here by executeTask.
     */
    private ArrayList<String> packageIdList = new ArrayList<>();
    /**
     * Id of the package now downloading, empty when none; downloadPackageStickerById compares
     * against it to reject a repeat request.
     */
    private static String currentDownloadPackageId = "";
    /**
     * True while the queue is being drained, so only the first enqueue after idle calls
     * executeTask.
     */
    private static boolean isStart = false;

    /**
     * Overwrites the stored context on every call, so the instance keeps whichever context was
     * passed last.
     */
    public static StickerDownloadHelper getInstance(Context context) {
        ourInstance.mContext = context;
        return ourInstance;
    }

    private StickerDownloadHelper() {
    }

    /**
     * Builds a task for one package and stores it under that id, replacing any earlier task for
     * the same id; storing does not start it.
     */
    private static void setUpAsyncTask(GetMeStickerPackagesResponse.StickerPackage info) {
        String packageId = info.getStickerPackageId();
        ourInstance.mAsyncTaskMap.put(packageId, new AsyncTask<Sticker, Integer, String>() {

            private List<Sticker> stickerList;
            private int count;

            @Override
            protected String doInBackground(Sticker... stickers) {
                stickerList = new ArrayList<>(Arrays.asList(stickers));
                for (Sticker sticker : stickers) {
                    // Checked before each sticker, so a cancel takes effect between stickers; the
                    // queue is cleared and progress reset before the id is returned, and AsyncTask
                    // passes that id to onCancelled.
                    if (isCancelled()) {
                        ourInstance.packageIdList.clear();
                        publishProgress(0, stickers.length);
                        return packageId;
                    }
                    //檢查cache是否有sticker
                    String stickerKey = Sticker.getStickerThumbKey(sticker.getId());
                    // Lookup order is memory cache, then disk, then network; a memory hit is
                    // written to disk and a disk hit is decoded into memory.
                    Bitmap bitmap = ImageCacheHelper.getBitmap(stickerKey);
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes the cached bitmap as PNG so a disk copy exists; the quality
                        // value is ignored for lossless PNG.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        ImageCacheHelper.putStickerToDir(stickerKey, baos.toByteArray());
                        count++;
                        continue;
                    }
                    //檢查disk是否有sticker
                    byte[] bytes = ImageCacheHelper.getStickerFromDir(stickerKey);
                    if (bytes != null) {
                        ImageCacheHelper.putBitmap(stickerKey, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        count++;
                        continue;
                    }
                    //下載sticker
                    if ((bitmap = ImageHelper.getBitmapFromHttpsURL(sticker.getThumbUrl())) != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                        byte[] diskByte = baos.toByteArray();
                        ImageCacheHelper.putBitmap(stickerKey, bitmap);
                        ImageCacheHelper.putStickerToDir(stickerKey, diskByte);
                        // Progress is published before count increments, so it lags one sticker:
                        // the first download of 10 reports 0%. Cache and disk hits only raise
                        // count.
                        publishProgress(count, stickers.length);
                        count++;
                        continue;
                    }
                    //取消更新狀態
                    ourInstance.packageIdList.clear();
                    publishProgress(0, stickers.length);
                    return packageId;
                }


                // Final report once every sticker is handled; 10 of 10 gives 100. With no stickers
                // both values are 0, 0f/0 is NaN and the int cast gives 0.
                publishProgress(count, stickers.length);

                return packageId;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // Float division avoids integer truncation; 3 of 12 gives 0.25 × 100 = 25, and
                // fractions are truncated toward zero.
                int progress = (int) (((float) values[0] / values[1]) * 100);
                MyNoticeCenter.notifyDownloadPackageProgress(packageId, progress);
            }


            @Override
            protected void onPostExecute(String packageId) {
                super.onPostExecute(packageId);
            }

            @Override
            protected void onCancelled(String s) {
                super.onCancelled(s);
                // Runs instead of onPostExecute after cancel(true); s is the id doInBackground
                // returned, and the package is marked DELETE before listeners hear of the cancel.
                currentDownloadPackageId = "";
                StickerCenterHelper.setStickerPackageStatus(s, StickerPackageStatus.DELETE);
                MyNoticeCenter.notifyDownloadPackageCancel(s);
            }
        });
    }

    /**
     * Copies the pending queue into an ordered map whose keys and values are both the id; the
     * current download is not included.
     */
    public static Map<String, String> getDownloadMap() {
        Map<String, String> packageIdMap = new LinkedHashMap<>();

        Iterator<String> iterator = ourInstance.packageIdList.iterator();
        while (iterator.hasNext()) {
            String packageId = iterator.next();
            packageIdMap.put(packageId, packageId);
        }
        return packageIdMap;
    }

    /**
     * @return boolean isStart
     */
    public static boolean isStart() {
        return isStart;
    }

    /**
     * Cancels every registered task with interruption and empties the queue; tasks stay in the
     * map, so a later call cancels them again.
     */
    public static void cancelAllDownload() {
        currentDownloadPackageId = "";
        for (String key : ourInstance.mAsyncTaskMap.keySet()) {
            AsyncTask asyncTask = ourInstance.mAsyncTaskMap.get(key);
            asyncTask.cancel(true);
        }
        ourInstance.packageIdList.clear();
        isStart = false;
    }

    /**
     * Duplicates of the current or a queued id are dropped; isStart is set before executeTask so
     * calls made during it see the queue as running.
     */
    public static void downloadPackageStickerById(String packageId) {
        if (currentDownloadPackageId.equals(packageId)) {
            return;
        }

        if (ourInstance.packageIdList.contains(packageId)) {
            return;
        }

        ourInstance.packageIdList.add(packageId);
        if (!isStart) {
            isStart = true;
            executeTask();
        }
    }

    /**
     * Pops the queue head into currentDownloadPackageId; an empty queue or a null entry resets
     * isStart, and an empty queue leaves the previous current id in place.
     */
    private static void executeTask() {
        if (ourInstance.packageIdList.size() > 0) {
            currentDownloadPackageId = ourInstance.packageIdList.remove(0);
            if (currentDownloadPackageId == null) {
                isStart = false;
            }
        } else {
            isStart = false;
        }
    }
}
