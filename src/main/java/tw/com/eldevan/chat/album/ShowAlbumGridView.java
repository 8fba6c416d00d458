/*
 * Wraps an album GridView in a frame that finishes the host activity on back. The constructor
 * builds the grid, wires its callbacks, resets the list state and then calls getGalleryConn(true).
 * In this class, getGalleryConn and getGalleryByFileId only check and set their in-flight flags
 * and reset mNc on refresh.
 */
package tw.com.eldevan.chat.album;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;

import tw.com.eldevan.chat.connect.GetGalleryResponse;

public class ShowAlbumGridView extends FrameLayout {

    private boolean isGettingFormServer = false;
    private boolean isGettingPhotoFormServer = false;
    private String mNc = null;
    private int mTotalSize = 0;
    ArrayList<GetGalleryResponse.GalleryPhoto> mPhotoList = new ArrayList<GetGalleryResponse.GalleryPhoto>();
    HashSet<String> mOnePhotoSet = new HashSet<String>();
    ArrayList<GetGalleryResponse.GalleryPhoto> mOnePhotoList = new ArrayList<GetGalleryResponse.GalleryPhoto>();

    GridView mGridView;
    private Activity mActivity;
    private String mGroupId;
    private String mTimelineId;
    private String mTitle = "";

    /**
     * The activity is both the grid's context and what onBackBtn finishes.
     */
    public ShowAlbumGridView(Activity activity, String groupId, String timelineId, String title) {
        super(activity);
        mActivity = activity;
        mGroupId = groupId;
        mTimelineId = timelineId;
        mTitle = title;

        mGridView = new GridView(mActivity, mTitle);
        // Passes this frame to the grid as its main view before it is added as a child.
        mGridView.setMainView(this);
        ShowAlbumGridView.this.addView(mGridView);
        initListener();

        mPhotoList.clear();
        // -1 marks the total size as unknown before any page is loaded.
        mTotalSize = -1;
        mNc = null;
        getGalleryConn(true);
    }

    private void initListener() {
        mGridView.setOnActionListener(new GridView.OnActionListener() {

            @Override
            public void onBackBtn() {
                mActivity.finish();
            }

            @Override
            public void onSelectIndexAndFid(String fid) {
                getGalleryByFileId(fid, true);
            }

            @Override
            public void onScroll() {

                // Paging continues only while fewer photos are held than mTotalSize.
                if(mPhotoList.size() < mTotalSize){
                    getGalleryConn(false);
                }

            }
        });
    }

    /**
     * A call made while isGettingFormServer is set returns at once; isRefresh true also clears
     * mNc.
     */
    public void getGalleryConn(final boolean isRefresh) {

        if (isGettingFormServer) {
            return;
        }

        isGettingFormServer = true;

        if (isRefresh) {
            mNc = null;
        }
    }

    /**
     * Only sets isGettingPhotoFormServer; a call made while it is already set returns at once.
     */
    private void getGalleryByFileId(final String fid, final boolean isSetFid) {
        if (isGettingPhotoFormServer) {
            return;
        }else{
            isGettingPhotoFormServer = true;
        }
    }

}
