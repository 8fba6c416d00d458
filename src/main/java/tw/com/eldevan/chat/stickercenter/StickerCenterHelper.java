package tw.com.eldevan.chat.stickercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetMeStickerPackagesResponse;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;

public class StickerCenterHelper {

    /**
     * Created eagerly when the class loads; every static method reads and writes the fields of
     * this one object.
     */
    private static StickerCenterHelper ourInstance = new StickerCenterHelper();
    /**
     * Placeholder bitmap that getNotDownloadStickerLogoById returns when no logo is cached; it is
     * assigned only in getInstance(), so it stays null until that method has run once.
     */
    private static Bitmap sBmp;

    /**
     * Set only by getInstance(Context); getInstance() reads its resources.
     */
    private Context mContext;

    //StickersCenter Get
    private LinkedHashMap<String, GetStickerPackagesLatestResponse.StickerPackage>
            mAllStickerPackageMap = new LinkedHashMap<>(); //所有貼圖
    /**
     * Keyed by package id in insertion order; holds the package objects whose status and checked
     * flags the setters below change in place.
     */
    private LinkedHashMap<String, GetMeStickerPackagesResponse.StickerPackage>
            mMyStickerPackageMap = new LinkedHashMap<>(); //已下載貼圖和不能下載的貼圖
    /**
     * Package id to a map of sticker id to Sticker, filled by setDetailStickerList;
     * handleDetailStickers falls back to it when its own sticker list comes back empty.
     */
    private Map<String, LinkedHashMap<String, Sticker>>
            mDetailStickerMap = Collections.synchronizedMap(new LinkedHashMap<>()); //某包貼圖的所有貼圖
    /**
     * Package id to logo bitmap; handleAllStickerLogo fills it and also mMyStickerLogoMap with the
     * same bitmap.
     */
    private Map<String, Bitmap>
            mAllStickerLogoMap = Collections.synchronizedMap(new HashMap<>());    //所有貼圖Logo
    private Map<String, Bitmap>
            mMyStickerLogoMap = Collections.synchronizedMap(new HashMap<>());    //已下載貼圖和不能下載的貼圖
    /**
     * Package id to sticker id to thumbnail bitmap, replaced per package each time
     * handleDetailStickers finishes.
     */
    private Map<String, Map<String, Bitmap>>
            mDetailStickerLogoMap = Collections.synchronizedMap(new HashMap<>()); //某包貼圖的所有貼圖Logo
    /**
     * Package id to copied sticker lists; unlike the maps above it is a plain HashMap, not wrapped
     * with Collections.synchronizedMap.
     */
    private Map<String, ArrayList<Sticker>>
            mMyStickerDeatailMap = new HashMap<>();   //已下載貼圖和不能下載的貼圖

    //MyProfile 下載的貼圖
    private List<GetMeStickerPackagesResponse.StickerPackage>
            mMyDownloadList = new ArrayList<>();      //"ME" 貼圖下載 已下載貼圖加入

    /**
     * A cached pool creates threads on demand, so tasks that submit and wait on further tasks in
     * the same pool (handleDetailStickers, getStickerPackageLogo) are given extra threads rather
     * than queued behind themselves.
     */
    private ExecutorService cacheThread;

    private StickerCenterHelper() {
        cacheThread = Executors.newCachedThreadPool();
    }

    /**
     * Precondition: getInstance(Context) has already stored a context, since its resources are
     * read here; the loading bitmap is decoded again on every call and replaces sBmp.
     */
    public static StickerCenterHelper getInstance() {
        sBmp = BitmapFactory.decodeResource(ourInstance.mContext.getResources()
                , R.drawable.icon_loading_yet);
        return ourInstance;
    }

    /**
     * Stores the context on the shared instance and returns it; a later call replaces the earlier
     * context.
     */
    public static StickerCenterHelper getInstance(Context context) {
        ourInstance.mContext = context;
        return ourInstance;
    }

    /**
     * Empties every cache and list but keeps the context, the placeholder bitmap and the thread
     * pool, so the singleton can be filled again without calling getInstance again.
     */
    public static void clear() {
        ourInstance.mAllStickerPackageMap.clear();
        ourInstance.mMyStickerPackageMap.clear();
        ourInstance.mDetailStickerMap.clear();
        ourInstance.mAllStickerLogoMap.clear();
        ourInstance.mMyStickerLogoMap.clear();
        ourInstance.mDetailStickerLogoMap.clear();
        ourInstance.mMyStickerDeatailMap.clear();
        ourInstance.mMyDownloadList.clear();
    }

    /**
     * mMyStickerPackageMap, get()
     */
    //放入資料 新增到local端mMyStickerPackageMap
    public static void putStickerPackageStatus(GetMeStickerPackagesResponse.StickerPackage stickerPack) {
        String id = stickerPack.getStickerPackageId();
        int status = stickerPack.getStatus();

        // For a known id only the status is copied onto the stored object and the rest of the new
        // object is dropped; an unknown id stores the new object itself.
        if (ourInstance.mMyStickerPackageMap.containsKey(id)) {
            GetMeStickerPackagesResponse.StickerPackage sticker =
                    ourInstance.mMyStickerPackageMap.get(id);
            sticker.setStatus(status);
        } else {
            ourInstance.mMyStickerPackageMap.put(id, stickerPack);
        }
    }

    //設置Checkbox
    public static void setStickerPackageCheck(String stickerPackageId, boolean isCheck) {
        // Unknown ids are ignored silently; this does the same as setStickerPackageChecked.
        if (ourInstance.mMyStickerPackageMap.containsKey(stickerPackageId)) {
            GetMeStickerPackagesResponse.StickerPackage stickerPackage =
                    ourInstance.mMyStickerPackageMap.get(stickerPackageId);
            stickerPackage.setChecked(isCheck);
        }
    }

    /**
     * Changes the status only for a package already in mMyStickerPackageMap; no entry is created
     * for an unknown id.
     */
    public static void setStickerPackageStatus(String stickerPackageId, int status) {
        if (ourInstance.mMyStickerPackageMap.containsKey(stickerPackageId)) {
            GetMeStickerPackagesResponse.StickerPackage stickerPackage =
                    ourInstance.mMyStickerPackageMap.get(stickerPackageId);
            stickerPackage.setStatus(status);
        }
    }

    //get Status
    public static int getStickerPackageStatus(String stickerPackageId) {
        // Reads the status from the stored package object.
        if (ourInstance.mMyStickerPackageMap.containsKey(stickerPackageId)) {
            return ourInstance.mMyStickerPackageMap.get(stickerPackageId).getStatus();
        }
        // -3 marks an id absent from mMyStickerPackageMap, which sets it apart from the 1 and -1
        // values this class assigns.
        return -3;
    }

    /**
     * Unlike putStickerPackageStatus, this replaces any stored object for the id outright.
     */
    public static void putStickerPackage(String stickerPackId,
                                         GetMeStickerPackagesResponse.StickerPackage sticker) {
        ourInstance.mMyStickerPackageMap.put(stickerPackId, sticker);
    }

    //設置StickerPackage的Check狀態
    public static void setStickerPackageChecked(String stickerPackId, boolean isCheck) {
        // Unknown ids are ignored, so the check state can only be set after the package has been
        // put into the map.
        if (ourInstance.mMyStickerPackageMap.containsKey(stickerPackId)) {
            GetMeStickerPackagesResponse.StickerPackage stickerPackage =
                    ourInstance.mMyStickerPackageMap.get(stickerPackId);
            stickerPackage.setChecked(isCheck);
        }
    }

    /**
     * Returns an empty string, not null, for an unknown id.
     */
    public static String getStickerPackageNameById(String id) {
        if (ourInstance.mMyStickerPackageMap.containsKey(id)) {
            return ourInstance.mMyStickerPackageMap.get(id).getName();
        }
        return "";
    }


    /**
     * 根據貼圖ID回傳貼圖包ID
     */
    public static String getStickerPackageIdById(String id) {

        //第一次先從DB取出所有貼圖包裡面的貼圖進行檢查
        if (ourInstance.mMyStickerDeatailMap.size() == 0) {
            // Fills mMyStickerDeatailMap for every package in mMyStickerPackageMap on the first
            // lookup only; once any entry exists this is skipped even if other packages were added
            // later.
            queryAllStickerDetailFromDB();
        }

        // Packages in the download list are searched first, so if a sticker id occurs in both
        // sources the download list's package wins; packages with a null sticker list are skipped.
        List<GetMeStickerPackagesResponse.StickerPackage> downloadPacklist = StickerCenterHelper.getMyDownloadStickerList();
        for (GetMeStickerPackagesResponse.StickerPackage sp : downloadPacklist) {
            ArrayList<Sticker> detailList = StickerCenterHelper.getStickerListFromDb(sp.getStickerPackageId());
            if (detailList == null)
                continue;
            for (Sticker sticker : detailList) {
                if (sticker.getId().equals(id)) {
                    return sp.getStickerPackageId();
                }
            }
        }

        //所有貼圖包
        Set<String> key = ourInstance.mMyStickerDeatailMap.keySet();
        // Second pass over the cached detail lists; the first package containing the id is
        // returned, and an empty string means no match in either pass.
        for (String packid : key) {
            ArrayList<Sticker> list = ourInstance.mMyStickerDeatailMap.get(packid);
            for (Sticker s : list) {
                if (s.getId().equals(id))
                    return packid;
            }
        }
        return "";
    }

    /**
     * mMyStickerPackageMap, get()
     */
    //取得Not Download Sticker
    public static List<GetMeStickerPackagesResponse.StickerPackage> getNotDownloadStickerList() {
        // Builds a fresh list in the insertion order of mMyStickerPackageMap.
        List<GetMeStickerPackagesResponse.StickerPackage>
                list = new ArrayList<>();

        Set<String> key = ourInstance.mMyStickerPackageMap.keySet();

        for (String id : key) {
            GetMeStickerPackagesResponse.StickerPackage sticker =
                    ourInstance.mMyStickerPackageMap.get(id);
            int status = sticker.getStatus();

            // Packages with status -2 or 1 are left out; -1 and any other value are kept, and
            // duplicates are dropped by equals.
            if (status == -2
                    || status == 1)
                continue;

            if (sticker != null)
                if (!list.contains(sticker))
                    list.add(sticker);
        }

        return list;
    }

    /**
     * mAllStickerPackageMap, get()
     */
    public static GetStickerPackagesLatestResponse.StickerPackage getAllStickerPackageById(String id) {
        if (ourInstance.mAllStickerPackageMap.containsKey(id)) {
            return ourInstance.mAllStickerPackageMap.get(id);
        }
        // A miss returns a new empty package object rather than null, so changes made to it are
        // not stored anywhere.
        return new GetStickerPackagesLatestResponse.StickerPackage();
    }

    /**
     * mMyStickerPackageMap, ::get()
     */
    public static GetMeStickerPackagesResponse.StickerPackage getMyStickerPackageById(String id) {
        if (ourInstance.mMyStickerPackageMap.containsKey(id)) {
            return ourInstance.mMyStickerPackageMap.get(id);
        }
        // Same as getAllStickerPackageById: a miss gives a fresh empty object, never null.
        return new GetMeStickerPackagesResponse.StickerPackage();
    }

    /**
     * mMyDownloadList, ::add()
     */
    //取得 "ME" 貼圖下載 -> NotSupport狀態灰色點 內容
    public static boolean addNewPackageToDowloadListHead(GetMeStickerPackagesResponse.StickerPackage stickerPack) {

        // Compares by package id, so a different object with the same id counts as already
        // present.
        boolean isContains = false;
        for (GetMeStickerPackagesResponse.StickerPackage sp : ourInstance.mMyDownloadList) {
            if (sp.getStickerPackageId().equals(stickerPack.getStickerPackageId())) {
                isContains = true;
            }
        }

        // Appends at the tail with List.add; the returned flag is true when the id was already
        // present, in which case nothing was added.
        if (!isContains) {
            if (!ourInstance.mMyDownloadList.contains(stickerPack))
                ourInstance.mMyDownloadList.add(stickerPack);
        }
        return isContains;
    }

    //從DB搜尋已下載的貼圖包
    public static List<GetMeStickerPackagesResponse.StickerPackage> getPackageDataFromDb() {
        return new ArrayList<>();
    }

    /**
     * Replaces the download list with the result of getPackageDataFromDb and re-registers those
     * packages in mMyStickerPackageMap.
     */
    public static void refreshStickerPackageFromDb() {
        setMyDownloadListCache(getPackageDataFromDb());
    }

    //不能下載 貼圖包刪掉 -> 顯示 下載別的ID
    //已下載 貼圖包刪掉 -> 顯示 下載
    public static void deleteDownloadStickerPackageById(String stickerId) {

        // The argument is used as a package id: its sticker map is dropped, then it leaves the
        // download list and gets status -1 before deleteDownloadDataFromDb runs;
        // mDetailStickerLogoMap and mMyStickerDeatailMap are left as they are.
        if (ourInstance.mDetailStickerMap.containsKey(stickerId)) {
            ourInstance.mDetailStickerMap.remove(stickerId);
        }
        removeMyDownloadStickerListById(stickerId);
        deleteDownloadDataFromDb(stickerId);
    }

    /**
     * Removes every entry with a matching package id, so duplicates are removed too; the iterator
     * is used so the list can shrink while it is walked.
     */
    public static void removeMyDownloadStickerListById(String id) {

        //ME 取消下載
        Iterator<GetMeStickerPackagesResponse.StickerPackage> iterator = ourInstance.mMyDownloadList.iterator();

        while (iterator.hasNext()) {
            String packId = iterator.next().getStickerPackageId();
            if (packId.equals(id)) {
                iterator.remove();
            }
        }

        // Status -1 is applied only when the package is also in mMyStickerPackageMap, because
        // setStickerPackageStatus ignores unknown ids.
        setStickerPackageStatus(id, -1);
    }

    /**
     * Returns the shared list itself, so a caller that adds or removes items changes the cached
     * download list.
     */
    public static List<GetMeStickerPackagesResponse.StickerPackage> getMyDownloadStickerList() {
        return ourInstance.mMyDownloadList;
    }

    /**
     * A null list stores an empty entry for packId; sp is dereferenced inside the loop, so it must
     * be non-null whenever the list has items.
     */
    public static void setMyStickerDetailList(List<Sticker> list,
                                              String packId, GetMeStickerPackagesResponse.StickerPackage sp) {
        if (list == null) {
            list = new ArrayList<>();
        }

        ArrayList<Sticker> detailList = new ArrayList<>();

        // Each stored Sticker is a new object that carries only the id, origin URL and thumbnail
        // URL, so later changes to the source objects are not seen here.
        for (Sticker s : list) {
            Sticker detail = new Sticker();
            detail.setId(s.getId());
            detail.setOriginUrl(s.getOriginUrl());
            detail.setThumbUrl(s.getThumbUrl());
            tw.com.eldevan.chat.dao.StickerPackage sticker =
                    new tw.com.eldevan.chat.dao.StickerPackage();
            sticker.setId(sp.getStickerPackageId());
            sticker.setLogoUrl(sp.getLogoUrl());
            sticker.setOrder(sp.getOrder());
            sticker.setPackageName(sp.getName());
            sticker.setUpdateTime(sp.getExpireTime());
            detailList.add(detail);
        }

        ourInstance.mMyStickerDeatailMap.put(packId, detailList);
    }

    /**
     * Cache first; on a miss or an empty entry it asks getStickerListFromDb and caches only a
     * non-empty result, so the return value can be null or empty.
     */
    public static ArrayList<Sticker> getMyStickerDetailList(String packId) {

        ArrayList<Sticker> detailList = ourInstance.mMyStickerDeatailMap.get(packId);

        if (detailList == null || detailList.size() == 0) {
            detailList = getStickerListFromDb(packId);
            if (detailList != null && detailList.size() > 0) {
                ourInstance.mMyStickerDeatailMap.put(packId, detailList);
            }
        }
        return detailList;
    }

    /**
     * Uses the same lazy fill as getMyStickerDetailList, then searches by sticker id.
     */
    public static Sticker getMyStickerDetail(String packId, String id) {

        ArrayList<Sticker> detailList = ourInstance.mMyStickerDeatailMap.get(packId);

        // Returned when the list is null or has no match, so callers get a blank Sticker instead
        // of null.
        Sticker detail = new Sticker();
        if (detailList == null || detailList.size() == 0) {
            detailList = getStickerListFromDb(packId);
            if (detailList != null && detailList.size() > 0) {
                ourInstance.mMyStickerDeatailMap.put(packId, detailList);
            }
        }

        if (detailList == null)
            return detail;
        for (Sticker sticker : detailList) {
            if (sticker.getId().equals(id)) {
                return sticker;
            }
        }

        return detail;
    }

    //第一次先從DB取出所有貼圖包裡面的貼圖
    private static void queryAllStickerDetailFromDB() {

        // Each lookup goes through getMyStickerDetailList, which caches only the packages whose
        // list is non-empty.
        Set<String> keySet = ourInstance.mMyStickerPackageMap.keySet();

        for (String key : keySet) {
            GetMeStickerPackagesResponse.StickerPackage sp
                    = ourInstance.mMyStickerPackageMap.get(key);
            String packId = sp.getStickerPackageId();
            getMyStickerDetailList(packId);
        }
    }

    //設定 MyStickerPackage
    public static void setMyStickerPackageList(List<GetMeStickerPackagesResponse.StickerPackage> list) {

        // The map is rebuilt from scratch, so packages missing from the new list are dropped,
        // including downloaded ones when the list is non-null.
        ourInstance.mMyStickerPackageMap.clear();
        // With no server list, the map is rebuilt from the download list alone and every package
        // is marked 1.
        if (list == null) {
            list = new ArrayList<>();
            for (GetMeStickerPackagesResponse.StickerPackage sp : ourInstance.mMyDownloadList) {
                sp.setStatus(1);
                ourInstance.mMyStickerPackageMap.put(sp.getStickerPackageId(), sp);
            }
        }

        // Membership uses equals on the package objects: with download list [A] and list [A, B], A
        // gets 1 and B gets -1, and the map ends as {A, B}.
        for (GetMeStickerPackagesResponse.StickerPackage sp : list) {

            if (!getMyDownloadStickerList().contains(sp)) {
                sp.setStatus(-1);
            } else {
                sp.setStatus(1);
            }
            ourInstance.mMyStickerPackageMap.put(sp.getStickerPackageId(), sp);
        }
    }

    /**
     * An empty or null id returns an empty list; nothing is downloaded here, only cached bitmaps
     * are gathered.
     */
    public static List<Bitmap> getDetailStickerList(String id) {

        List<Bitmap> detailLogoList = new ArrayList<>();
        if (TextUtils.isEmpty(id))
            return detailLogoList;

        // When handleDetailStickers has finished for this package, its bitmaps are returned in the
        // order they were put into the stored map.
        Map<String, Bitmap> bmpMap = ourInstance.mDetailStickerLogoMap.get(id);

        if (bmpMap != null) {
            Set<String> key = bmpMap.keySet();
            for (String k : key) {
                detailLogoList.add(bmpMap.get(k));
            }
        } else {
            // Otherwise each sticker is tried in the memory cache and then decoded from the disk
            // cache; stickers found in neither are skipped, so the list can be shorter than the
            // sticker list.
            ArrayList<Sticker> detailList = getStickerListFromDb(id);
            if (detailList == null)
                return detailLogoList;
            for (Sticker sticker : detailList) {
                String stickerId = sticker.getId();
                String imageCacheKey = Sticker.getStickerThumbKey(stickerId);

                Bitmap bmp = ImageCacheHelper.getBitmap(imageCacheKey);
                if (bmp != null) {
                    detailLogoList.add(bmp);
                } else {
                    byte[] bytes = ImageCacheHelper.getStickerFromDir(imageCacheKey);
                    if (bytes != null) {
                        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length); //get bmp
                        if (bmp != null)
                            detailLogoList.add(bmp);

                    }
                }
            }
        }
        return detailLogoList;
    }

    /**
     * A null list stores an empty map for the package, which makes a later handleDetailStickers
     * return early unless the database list has items.
     */
    public static void setDetailStickerList(String packId, List<Sticker> stickerList) {
        if (stickerList == null)
            stickerList = new ArrayList<>();
        // Keyed by sticker id: a repeated id keeps the last Sticker but the position of the first,
        // because re-putting a key does not reorder a LinkedHashMap.
        LinkedHashMap<String, Sticker> detailMap = new LinkedHashMap<>();
        for (Sticker sticker : stickerList) {
            detailMap.put(sticker.getId(), sticker);
        }
        // The map must be stored before handleDetailStickers runs, because that background task
        // reads this entry as its fallback sticker list.
        ourInstance.mDetailStickerMap.put(packId, detailMap);

        //轉換貼圖logo
        ourInstance.handleDetailStickers(packId);
    }

    /**
     * Returns a snapshot list in catalog insertion order; adding to or removing from it does not
     * change the map.
     */
    public static List<GetStickerPackagesLatestResponse.StickerPackage> getAllStickerList() {
        List<GetStickerPackagesLatestResponse.StickerPackage> list = new ArrayList<>();

        Set<String> key = ourInstance.mAllStickerPackageMap.keySet();

        for (String string : key) {
            list.add(ourInstance.mAllStickerPackageMap.get(string));
        }
        return list;
    }

    /**
     * Merges rather than replaces: existing ids get the new object but keep their first position,
     * and ids absent from the list stay in the catalog.
     */
    public static void setAllStickerList(List<GetStickerPackagesLatestResponse.StickerPackage> list) {
        if (list == null)
            list = new ArrayList<>();

        for (GetStickerPackagesLatestResponse.StickerPackage sp : list) {
            ourInstance.mAllStickerPackageMap.put(sp.getStickerPackageId(), sp);
        }
    }


    /**
     * 取得 ME 似下載貼圖和不支援的貼圖包 Logo
     */
    public static Bitmap getStickerLogoById(String id) {

        // Looks in the catalog logo map first, then in mMyStickerLogoMap, and finally falls back
        // to the placeholder.
        if (ourInstance.mAllStickerLogoMap.containsKey(id)) {
            return ourInstance.mAllStickerLogoMap.get(id);
        }
        return getNotDownloadStickerLogoById(id);
    }

    /**
     * Can return null if getInstance() has never run, because sBmp is assigned only there.
     */
    private static Bitmap getNotDownloadStickerLogoById(String id) {

        if (ourInstance.mMyStickerLogoMap.containsKey(id)) {
            return ourInstance.mMyStickerLogoMap.get(id);
        }

        return sBmp;
    }

    /**
     * The list must be non-null; its contents replace the download list, nulls included.
     */
    public static void setMyDownloadListCache(List<GetMeStickerPackagesResponse.StickerPackage> list) {

        ourInstance.mMyDownloadList.clear();
        ourInstance.mMyDownloadList.addAll(list);

        // Only non-null packages are put into mMyStickerPackageMap, overwriting any stored object
        // with the same id.
        for (GetMeStickerPackagesResponse.StickerPackage sp : list) {
            if (sp != null) {
                putStickerPackage(sp.getStickerPackageId(), sp);
            }
        }
    }

    /**
     * Pairs a downloaded bitmap with its sticker id so that results returned by invokeAll can be
     * put back under the right key; it is an inner class, so it is created from instance code
     * (getCallable).
     */
    public class BitmapObj {
        private String stickerId;
        private Bitmap bmp;

        private BitmapObj() {
        }

        public String getStickerId() {
            return stickerId;
        }

        public void setStickerId(String stickerId) {
            this.stickerId = stickerId;
        }

        public Bitmap getBmp() {
            return bmp;
        }

        public void setBmp(Bitmap bmp) {
            this.bmp = bmp;
        }
    }

    /**
     * Runs on the pool and returns at once; when finished it replaces this package's entry in
     * mDetailStickerLogoMap and calls MyNoticeCenter.notifyOnDownloadDetailLogoFinish, even if
     * some thumbnails could not be fetched.
     */
    public void handleDetailStickers(final String packId) {
        cacheThread.submit(new Runnable() {
            @Override
            public void run() {
                boolean needGo = false;
                List<Callable<BitmapObj>> needGoList = new ArrayList<>();
                List<Sticker> stickerList = getStickerListFromDB(packId);
                // An empty database list falls back to the map stored by setDetailStickerList; if
                // that is empty too, the task ends with no map stored and no notification.
                if (stickerList.size() <= 0) {
                    LinkedHashMap<String, Sticker> stickerMap = ourInstance.mDetailStickerMap.get(packId);
                    if (stickerMap.size() <= 0)
                        return;
                    Set<String> keySet = stickerMap.keySet();
                    for (String stickerId : keySet) {
                        Sticker s = stickerMap.get(stickerId);
                        stickerList.add(s);
                    }
                }

                LinkedHashMap<String, Bitmap> bmpMap = new LinkedHashMap<>();
                // Each sticker is looked up in the memory cache and then decoded from disk; disk
                // bytes that fail to decode are treated like a miss and queued for download.
                for (Sticker s : stickerList) {
                    String stickerId = s.getId();
                    String imageCacheKey = Sticker.getStickerThumbKey(stickerId);

                    Bitmap bmp = ImageCacheHelper.getBitmap(imageCacheKey);
                    if (bmp != null) {
                        bmpMap.put(stickerId, bmp);
                    } else {
                        byte[] bytes = ImageCacheHelper.getStickerFromDir(imageCacheKey);

                        if (bytes != null) {
                            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length); //get bmp

                            if (bmp != null)
                                bmpMap.put(stickerId, bmp);
                            else {
                                needGoList.add(getCallable(s));
                                needGo = true;
                            }
                        } else {
                            needGoList.add(getCallable(s));
                            needGo = true;
                        }
                    }
                } //end of for, Sticker

                // needGo is true exactly when needGoList has at least one task.
                if (needGo) {
                    try {
                        // invokeAll waits for all downloads, so downloaded bitmaps are added after
                        // every cached one: with s1 cached, s2 downloaded and s3 cached, the map
                        // order is s1, s3, s2.
                        List<Future<BitmapObj>> futureList = cacheThread.invokeAll(needGoList);
                        for (Future<BitmapObj> future : futureList) {
                            try {
                                BitmapObj obj = future.get();
                                Bitmap bmp = obj.getBmp();
                                if (bmp == null)
                                    continue;

                                bmpMap.put(obj.getStickerId(), bmp);
                                // Downloads are stored under the same thumbnail key that the
                                // lookup uses, in both memory and disk caches, so the next run
                                // finds them without fetching.
                                String key = Sticker.getStickerThumbKey(obj.getStickerId());
                                ImageCacheHelper.putBitmap(key, obj.getBmp());
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the written bytes.
                                obj.getBmp().compress(Bitmap.CompressFormat.PNG, 100, stream);
                                ImageCacheHelper.putStickerToDir(key, stream.toByteArray());
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Reached after an interrupt too, so a partial map is stored and the notification
                // still fires.
                ourInstance.mDetailStickerLogoMap.put(packId, bmpMap);
                MyNoticeCenter.notifyOnDownloadDetailLogoFinish();
            }
        });
    }//end of handleDetailStickers

    private List<Sticker> getStickerListFromDB(String packId) {
        return new ArrayList<>();
    }

    private static ArrayList<Sticker> getStickerListFromDb(String packId) {
        return null;
    }

    public static void deleteDownloadDataFromDb(String stickerPackId) {

    }

    /**
     * Fetches the sticker's thumbnail URL over HTTPS; the bitmap can be null, which the caller
     * checks and skips.
     */
    private Callable<BitmapObj> getCallable(final Sticker sticker) {
        return new Callable<BitmapObj>() {
            @Override
            public BitmapObj call() throws Exception {
                BitmapObj obj = new BitmapObj();
                obj.setStickerId(sticker.getId());
                obj.setBmp(ImageHelper.getBitmapFromHttpsURL(sticker.getThumbUrl()));
                return obj;
            }
        };
    }

    /**
     * Blocks the calling thread until the background lookup finishes and returns null on any
     * failure; only packages in mMyStickerPackageMap are looked up, and the logo URL itself is the
     * cache key.
     */
    public Bitmap getStickerPackageLogo(final String packId) {
        Bitmap b;
        Future<Bitmap> future = ourInstance.cacheThread.submit(new Callable<Bitmap>() {

            @Override
            public Bitmap call() throws Exception {
                CompletionService<Bitmap> cs
                        = new ExecutorCompletionService<>(ourInstance.cacheThread);
                GetMeStickerPackagesResponse.StickerPackage
                        sp = ourInstance.mMyStickerPackageMap.get(packId);
                // An unknown package or an empty logo URL yields null without touching any cache.
                if (sp == null)
                    return null;
                String logoUrl = sp.getLogoUrl();
                if (TextUtils.isEmpty(logoUrl))
                    return null;
                // Memory cache first; disk bytes that decode are promoted to the memory cache and
                // returned without a download.
                Bitmap bmp = ImageCacheHelper.getBitmap(logoUrl);
                if (bmp == null) {
                    byte[] bytes = ImageCacheHelper.getStickerFromDir(logoUrl);
                    if (bytes != null) {
                        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                        ImageCacheHelper.putStickerToDir(logoUrl, bytes);
                        if (bmp != null) {
                            ImageCacheHelper.putBitmap(logoUrl, bmp);
                            return bmp;
                        } else {
                            // Disk bytes that fail to decode lead to a download; one task is
                            // submitted and take() waits for that task alone.
                            cs.submit(getTask(logoUrl));
                            try {
                                bmp = cs.take().get();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                if (bmp != null) {
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    ImageCacheHelper.putStickerToDir(logoUrl, stream.toByteArray());
                                    ImageCacheHelper.putBitmap(logoUrl, bmp);
                                    return bmp;
                                } else
                                    return null;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return null;
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                                return null;
                            }
                        }
                    } else {
                        // Disk miss: the logo is downloaded, then written as PNG to disk and put
                        // into memory before it is returned.
                        cs.submit(getTask(logoUrl));
                        try {
                            bmp = cs.take().get();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            if (bmp != null) {
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                ImageCacheHelper.putStickerToDir(logoUrl, stream.toByteArray());
                                ImageCacheHelper.putBitmap(logoUrl, bmp);
                                return bmp;
                            } else
                                return null;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return null;
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                } else {
                    return bmp;
                }

            }
        });

        // Any exception from the outer task, including one raised inside call(), is turned into a
        // null result here.
        try {
            b = future.get();
        } catch (Exception e) {
            e.printStackTrace();
            b = null;
        }

        return b;
    }

    /**
     * Each task is submitted and taken before the next one, so logos are fetched one after
     * another, not in parallel; failed or null downloads leave no entry for that package.
     */
    private void handleAllStickerLogo() {
        CompletionService<Bitmap> cs = new ExecutorCompletionService<>(cacheThread);
        Bitmap bmp;
        LinkedHashMap<String, GetStickerPackagesLatestResponse.StickerPackage>
                cloneMap = new LinkedHashMap<>();
        cloneMap.putAll(ourInstance.mAllStickerPackageMap);
        Set<String> keys = ourInstance.mAllStickerPackageMap.keySet();
        for (String key : keys) {
            GetStickerPackagesLatestResponse.StickerPackage
                    sp = cloneMap.get(key);
            String logoUrl = sp.getLogoUrl();
            String getId = sp.getStickerPackageId();
            // The URL is passed as it is, without an empty check, unlike getStickerPackageLogo.
            cs.submit(getTask(logoUrl));
            try {
                bmp = cs.take().get();
                if (bmp != null) {
                    ourInstance.mAllStickerLogoMap.put(getId, bmp);
                    ourInstance.mMyStickerLogoMap.put(getId, bmp);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps a single HTTPS fetch of the URL as a task for a CompletionService; the bitmap it
     * returns can be null.
     */
    private Callable<Bitmap> getTask(final String logoUrl) {
        return new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return ImageHelper.getBitmapFromHttpsURL(logoUrl);
            }
        };
    }
}
