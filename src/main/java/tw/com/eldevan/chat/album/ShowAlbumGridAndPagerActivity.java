/*
 * Shows a timeline's photo album as a grid with a full-screen pager laid over it, and loads both
 * from the server. Intent extras choose the starting mode: grid mode hides the pager and loads the
 * newest page, while pager mode loads the photos around one file id. Each mode has its own fetch
 * method, list and in-flight flag. getGalleryConn appends to mPhotoList for the grid and pages
 * backward by create time. getGalleryByFileId merges batches into mOnePhotoList for the pager,
 * using mOnePhotoSet to drop ids already seen. In each Connection callback, backgroundDone fills
 * the list, and receiveResponse pushes it to the view and clears the flag.
 */
package tw.com.eldevan.chat.album;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetGalleryResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dialog.CustomDialogType3;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ViewHelper;

public class ShowAlbumGridAndPagerActivity extends Activity {

    /**
     * Intent extra keys that callers use to pass arguments; IK_GIRD_VIEW true starts in grid mode,
     * otherwise the pager is shown first.
     */
    public static final String IK_GROUP_ID = "ik_groupId";
    public static final String IK_TIMELINE_ID = "ik_timelineId";
    public static final String IK_ALBUM_TITLE = "ik_title";
    public static final String IK_FILE_ID = "ik_fileId";
    public static final String IK_GIRD_VIEW = "ik_girdview";
    public static final String IK_PHOTO_MSG_JSON = "ik_photo_msg_json";
    public static final String IK_IS_WATERMARK = "ik_is_watermark";
    public static final String IK_ISCHAT = "ik_ischat";
    public static final String IK_CREATE_TIME = "createTime";
    public static final String IK_POSITION = "ik_position";

    /**
     * Set while a grid request is in flight and cleared in its receiveResponse; calls made while
     * it is set are dropped, not queued.
     */
    private boolean isGettingFormServer = false;
    /**
     * The matching in-flight flag for pager requests from getGalleryByFileId.
     */
    private boolean isGettingPhotoFormServer = false;
    private String mNc = null;
    private int mTotalSize = 0;
    /**
     * Grid photos in the order pages arrive; the last element is taken as the oldest when
     * computing the next page bound.
     */
    ArrayList<GetGalleryResponse.GalleryPhoto> mPhotoList = new ArrayList<GetGalleryResponse.GalleryPhoto>();
    /**
     * Ids of every photo kept by a pager fetch, so overlapping batches add each id at most once.
     */
    HashSet<String> mOnePhotoSet = new HashSet<String>();
    ArrayList<GetGalleryResponse.GalleryPhoto> mOnePhotoList = new ArrayList<GetGalleryResponse.GalleryPhoto>();

    GridView mGridView;
    PagerView mPagerView;
    private Activity mActivity;
    private String mGroupId;
    private String mTimelineId;
    private String mTitle;
    private String mCurrentFileId;
    private boolean isChat;
    private boolean isGridView;
    private long createTime;

    /**
     * Set when the requested fid turns out to be the first or last pager item; once true, that
     * direction is never fetched again, and nothing resets them.
     */
    private boolean isFirstFid = false;
    private boolean isLastFid = false;

    /**
     * Oldest create time loaded into the grid; the next page asks for times up to this minus one,
     * so with 1000 the request bound is 999 and the boundary photo is not fetched twice.
     */
    private long mMinCreateTime;

    /**
     * Set once a grid page comes back empty, which stops scroll-triggered paging.
     */
    private boolean isNoHistory = false;
    private boolean isWaterMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        mGroupId = getIntent().getStringExtra(IK_GROUP_ID);
        mTimelineId = getIntent().getStringExtra(IK_TIMELINE_ID);
        mTitle = getIntent().getStringExtra(IK_ALBUM_TITLE);
        mCurrentFileId = getIntent().getStringExtra(IK_FILE_ID);
        isGridView = getIntent().getBooleanExtra(IK_GIRD_VIEW, false);
        String[] photoArray = getIntent().getStringArrayExtra(IK_PHOTO_MSG_JSON);

        isWaterMark = getIntent().getBooleanExtra(IK_IS_WATERMARK, false);
        isChat = getIntent().getBooleanExtra(IK_ISCHAT, false);
        createTime = getIntent().getLongExtra(IK_CREATE_TIME, 0);

        int position = getIntent().getIntExtra(IK_POSITION, 0);

        mGridView = new GridView(mActivity, mTitle);
        mPagerView = new PagerView(mActivity, mGroupId, mTimelineId, mTitle, mCurrentFileId);

        // A supplied photo array is handed to the pager together with the start position, but only
        // when it is non-empty.
        if(photoArray != null && photoArray.length > 0){
            mPagerView.setPhotoArray(photoArray, position);
        }

        // The pager is a child of the grid, so it covers the grid when visible; switching modes
        // only toggles the pager's visibility.
        setContentView(mGridView);
        mGridView.addView(mPagerView);
        initListener();

        // A null max time means the first page has no upper time bound; mTotalSize -1 is what the
        // grid later receives as its total.
        if(isGridView){
            ViewHelper.invisible(mPagerView);


            mPhotoList.clear();
            mTotalSize = -1;
            mNc = null;
            getGalleryConn(null, false, null);
        }else{
            // With no file id, no pager request is made and the pager shows only what
            // setPhotoArray gave it.
            if(!StringUtils.isEmpty(mCurrentFileId)){
                getGalleryByFileId(mCurrentFileId, true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array leaves isAllGranted true, so the agree notice is sent.
        if (requestCode == PermissionHelper.PERMISSION_RESPONSE) {

            boolean isAllGranted = true;

            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }

            if (!isAllGranted) {
                CustomDialogType3 allowPermissionDialog = new CustomDialogType3(ShowAlbumGridAndPagerActivity.this);

                allowPermissionDialog.setCanceledOnTouchOutside(false);

                // The positive button's listener is empty; only the negative button acts, opening
                // this app's system settings page.
                allowPermissionDialog.setPositiveButton(getString(R.string.s_拒絕), allowPermissionDialog.new CustomOnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton(getString(R.string.s_前往設定), allowPermissionDialog.new CustomOnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: scheme with this app's package name makes the settings
                        // screen open on this app's details.
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setContentText(getString(R.string.s_允許CoLine))
                        .show();

            }else{
                MyNoticeCenter.notifyOnPermissionAgree();
            }
        }
    }

    private void initListener() {
        mGridView.setOnActionListener(new GridView.OnActionListener() {

            @Override
            public void onBackBtn() {
                finish();
            }

            @Override
            public void onSelectIndexAndFid(String fid) {
                // The pager is shown even if the fetch below is dropped because a pager request is
                // already in flight.
                ViewHelper.visible(mPagerView);
                getGalleryByFileId(fid, true);
            }

            @Override
            public void onScroll() {

                if(!isNoHistory){
                    // Subtracting one excludes the oldest photo already loaded from the next page.
                    getGalleryConn(mMinCreateTime - 1, false, null);
                }

            }
        });

        mPagerView.setOnActionListener(new PagerView.OnActionListener() {

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onBackBtn() {
                finish();
            }

            @Override
            public void onGridBtn(int index) {
                ViewHelper.invisible(mPagerView);

                // The grid is loaded only if it is still empty, which happens when the activity
                // started in pager mode.
                if(mPhotoList.size() == 0){
                    mTotalSize = -1;
                    mNc = null;
                    getGalleryConn(null, true, null);
                }
            }

            @Override
            public void onGetServerData(boolean isTopData, String fileId) {
                // The top or bottom edge of the pager list is fetched only until that end has been
                // reached.
                if (isTopData) {
                    if(isFirstFid){
                        return;
                    }
                } else {
                    if(isLastFid){
                        return;
                    }
                }

                // isSetFid false lets the pager merge the new items without jumping to fileId.
                getGalleryByFileId(fileId, false);
            }
        });
    }

    /**
     * maxCreateTime null asks for the newest page; count null leaves the page size to the server.
     */
    private void getGalleryConn(final Long maxCreateTime, final boolean isRefresh, Integer count) {

        if (isGettingFormServer) {
            return;
        } else {
            isGettingFormServer = true;
        }

        RetrofitManager.getAPIService().getChatsGallery(mTimelineId, maxCreateTime, isRefresh, count)
                .enqueue(new Connection<GetGalleryResponse>() {
            @Override
            public void backgroundDone(GetGalleryResponse response) {
                if (response.isSuccess()) {
                    // A null file list changes nothing, while an empty one marks the history as
                    // exhausted.
                    if (null != response.getFileList() && response.getFileList().size() == 0) {
                        isNoHistory = true;
                    }

                    if (null != response.getFileList() && response.getFileList().size() > 0) {
                        mPhotoList.addAll(response.getFileList());
                    }
                }
            }

            @Override
            public void receiveResponse(GetGalleryResponse response) {
                // On an early return the in-flight flag stays set, so no later grid request starts
                // from this activity.
                if(isFinishing()){
                    return;
                }

                // A failed response leaves the grid untouched, but the flag is still cleared so
                // the next scroll can retry.
                if (response.isSuccess() && mPhotoList.size() > 0) {
                    mMinCreateTime = mPhotoList.get(mPhotoList.size() - 1).getCreateTime();
                    mGridView.setData(mPhotoList, mTotalSize);
                }

                isGettingFormServer = false;
            }
        });
    }

    /**
     * Fetches the photos around fid; isSetFid true makes the pager jump to fid, false keeps its
     * current position.
     */
    private void getGalleryByFileId(final String fid, final boolean isSetFid) {
        if (isGettingPhotoFormServer) {
            return;
        }else{
            isGettingPhotoFormServer = true;
        }

        RetrofitManager.getAPIService().getChatsGalleryFileId(mTimelineId, fid)
                .enqueue(new Connection<GetGalleryResponse>() {
            @Override
            public void backgroundDone(GetGalleryResponse response) {
                if (response.isSuccess()) {

                    //伺服器回傳資料。
                    if(null != response.getFileList() && response.getFileList().size() > 0){
                        //從server取得資料
                        ArrayList<GetGalleryResponse.GalleryPhoto> serverList = response.getFileList();

                        //set的資料還沒有資料。
                        if(mOnePhotoList.size() == 0){

                            //將返回的fileId記錄到mOnePhotoSet作為過濾。
                            for(GetGalleryResponse.GalleryPhoto fileId : serverList){
                                // In the first batch, every item is kept, even if the batch
                                // repeats an id, because only the set removes duplicates.
                                mOnePhotoSet.add(fileId.getFileId());
                            }

                            //將server回傳的所有資料放入list中。
                            mOnePhotoList.addAll(serverList);
                        }else{
                            //已有set資料。

                            ArrayList<GetGalleryResponse.GalleryPhoto> tempList = new ArrayList<GetGalleryResponse.GalleryPhoto>();

                            //逐一確認與已取得的fileId是否一致。
                            for(GetGalleryResponse.GalleryPhoto fileId : serverList){

                                //判斷set中是否有相同fileId
                                if(!mOnePhotoSet.contains(fileId.getFileId())){

                                    //fileId尚未儲存。
                                    //放入set中並放入新list
                                    mOnePhotoSet.add(fileId.getFileId());
                                    // Unseen items keep the server's order, so tempList.get(0) is
                                    // the batch's first photo.
                                    tempList.add(fileId);
                                }
                            }

                            //新list中是否有足夠剩餘的資料。
                            if(tempList.size() > 0){
                                // Only the batch's first create time decides where it goes. With
                                // times 100 at index 0 and 50 at the end, a batch starting at 120
                                // is inserted at the front and one starting at 40 is appended, so
                                // the list stays newest first. One starting at 70 is dropped, but
                                // its ids stay in mOnePhotoSet.
                                long tempMin = tempList.get(0).getCreateTime();
                                // mOnePhotoList is non-empty here, since this branch runs only
                                // when it already held items.
                                long onePhotoMax = mOnePhotoList.get(0).getCreateTime();
                                long onePhotoMin = mOnePhotoList.get(mOnePhotoList.size() - 1).getCreateTime();

                                //判斷新的list插在set最前面還是最後面。
                                if(tempMin >= onePhotoMax){
                                    //加到pagerView上方
                                    mOnePhotoList.addAll(0, tempList);
                                }else if(tempMin <= onePhotoMin){
                                    //加到pagerView下方
                                    mOnePhotoList.addAll(tempList);
                                }
                            }

                        }

                    }else if(null != response.getFileList() && response.getFileList().size() == 0){

                        //伺服器沒有資料但有fileId時，直接顯示單張資料。
                        if(!StringUtils.isEmpty(mCurrentFileId)){
                            // An empty server result falls back to one photo built from the
                            // intent's file id and create time, not from fid.
                            ArrayList<GetGalleryResponse.GalleryPhoto> filterList = new ArrayList<GetGalleryResponse.GalleryPhoto>();
                            GetGalleryResponse.GalleryPhoto photo = new GetGalleryResponse.GalleryPhoto();
                            photo.setFileId(mCurrentFileId);
                            photo.setCreateTime(createTime);
                            filterList.add(photo);

                            mOnePhotoList.addAll(filterList);
                        }

                    }
                }
            }

            @Override
            public void receiveResponse(GetGalleryResponse response) {
                if(isFinishing()){
                    return;
                }

                if (response.isSuccess() && mOnePhotoList.size() > 0) {

                    // With a one-item list, only isFirstFid is set, because the first check
                    // matches before the last is tried.
                    if(mOnePhotoList.get(0).getFileId().equals(fid)){
                        isFirstFid = true;
                    }else if(mOnePhotoList.get(mOnePhotoList.size() - 1).getFileId().equals(fid)){
                        isLastFid = true;
                    }

                    // setData receives the shared list itself, so the pager sees the same list
                    // object that later fetches modify.
                    if(isSetFid){
                        mPagerView.setData(mOnePhotoList, fid);
                    }else{
                        mPagerView.setData(mOnePhotoList, null);
                    }
                }

                // The flag is cleared even after a failed or empty response, so the next edge
                // scroll can try again.
                isGettingPhotoFormServer = false;
            }
        });
    }

}
