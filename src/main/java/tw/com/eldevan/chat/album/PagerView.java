/*
 * Shows album photos full screen in a swipeable ViewPager, in one of two modes. In gallery mode,
 * setData fills mPhotoList and mPhotoMap (file id to position), and the adapter loads each page by
 * file id. In that mode, page changes also update the time label and ask the listener for more
 * server data. In timeline mode, setPhotoArray parses JSON strings into mPhotoObjList, and the
 * adapter loads from that list instead. Grid, back and paging requests go out through
 * OnActionListener; the download button fetches a link for the current photo and saves it behind a
 * loading dialog.
 */
package tw.com.eldevan.chat.album;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.GetGalleryResponse;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dialog.PhotoInfoDialog;
import tw.com.eldevan.chat.msg.PhotoMsgObj;
import tw.com.eldevan.chat.ui.LoadingTouchImageView;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.DownloadUtils;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class PagerView extends RelativeLayout {
    private Activity mActivity;
    private View mGridIcon;
    private View mPagerBackView;
    private TextView mPagerTitleView;
    private TextView mPagerTime;
    private ViewPager mPager;
    private ViewPagerAdapter mPageAdapter;
    private String mGroupId;
    private String mTimelineId;
    private String mTitle;
    private String mCurrentFileId;
    /**
     * Gallery photos currently shown. The adapter reads this list when isTimeline is false, and
     * mPhotoMap must be rebuilt whenever it is replaced.
     */
    private ArrayList<GetGalleryResponse.GalleryPhoto>  mPhotoList = new ArrayList<>();
    /**
     * Holding area for a list passed to setData without a file id. It is copied into mPhotoList
     * once paging goes idle.
     */
    private ArrayList<GetGalleryResponse.GalleryPhoto>  mPList = new ArrayList<>();
    /**
     * Timeline pages built by setPhotoArray, used by the adapter once isTimeline is true.
     */
    private ArrayList<PhotoMsgObj> mPhotoObjList = new ArrayList<>();
    /**
     * Maps a gallery file id to its index in mPhotoList, so setPhotoIndexByFid can jump straight
     * to a photo.
     */
    private HashMap<String, Integer> mPhotoMap = new HashMap<>();
    private View mBottomLayout;
    private ImageView mInfo;
    private PhotoInfoDialog mPhotoInfoDialog;
    private TimelineEvent mTimeline;
    /**
     * Set while a deferred list waits in mPList, and cleared when that list is applied on the next
     * idle scroll state.
     */
    private boolean isDataChagge      = false;
    private HashMap<String, PhotoInfo> mPhotoInfoMap = new HashMap<>();
    private View mTopBarGroup;
    /**
     * Set by setPhotoArray and not reset anywhere in this class.
     */
    private boolean isTimeline = false;
    private Dialog mDialog;

    /**
     * initView must run first, because it creates every view and the adapter that the lines below
     * dereference. fileId seeds mCurrentFileId, which is used later to restore the position after
     * a deferred data swap.
     */
    public PagerView(Activity context, String groupId, String timelineId, String title, String fileId) {
        super(context);
        mActivity = context;
        mGroupId = groupId;
        mTimelineId = timelineId;
        mTitle = title;
        mCurrentFileId = fileId;
        initView();
        mPagerTitleView.setText(mTitle);
        mGridIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying both collections and re-setting the adapter drops every page before the
                // grid is requested. If no listener is set, nothing is cleared.
                if (mActionListener != null) {
                    mPhotoList.clear();
                    mPhotoMap.clear();
                    mPager.setAdapter(mPageAdapter);
                    mPageAdapter.notifyDataSetChanged();
                    mActionListener.onGridBtn(0);
                }
            }
        });
        mPagerBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onBackBtn();
                }
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state, so data is swapped only when no swipe is in progress.
                // Afterwards the pager moves back to the last selected file id, provided that id
                // is still in the new list.
                if (state == 0) {
                    if (isDataChagge) {
                        isDataChagge = false;
                        mPhotoList.clear();
                        mPhotoList.addAll(mPList);
                        mPhotoMap.clear();
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            GetGalleryResponse.GalleryPhoto p = mPhotoList.get(i);
                            mPhotoMap.put(p.getFileId(), i);
                        }
                        mPageAdapter.notifyDataSetChanged();
                        setPhotoIndexByFid(mCurrentFileId);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Timeline mode shows no time label and sends no paging requests.
                if (!isTimeline) {
                    mPagerTime.setText(
                        DateTimeUtil.getDateStringFromTimestamp(
                            mPhotoList.get(mPager.getCurrentItem()).getCreateTime(),
                            "yyyy/MM/dd hh:mm a"
                        )
                    );
                    // With one photo or fewer, nothing is requested. Selecting index 0 asks for
                    // data before the first item (true plus the first id). Any other page asks
                    // with the last item's id: for a list of 10, selecting index 4 sends false and
                    // the id at index 9.
                    if (mActionListener != null && mPhotoList.size() > 1) {
                        mCurrentFileId = mPhotoList.get(position).getFileId();
                        if (position == 0) {
                            mActionListener.onGetServerData(true, mPhotoList.get(0).getFileId());
                        } else {
                            mActionListener
                                .onGetServerData(false, mPhotoList.get(mPhotoList.size() - 1).getFileId());
                        }
                    }
                }
            }
        });
    }

    private OnActionListener mActionListener;

    public void setOnActionListener(OnActionListener listener) {
        mActionListener = listener;
    }

    public interface OnActionListener {
        void onGridBtn(int position);

        void onBackBtn();

        void onPageSelected(int position);

        void onGetServerData(boolean isFitstItem, String fileId);
    }

    /**
     * Puts the view in timeline mode. Each non-null string must be a JSON object with string keys
     * c (page content, also used as the download id) and p (stored as the permission id). A string
     * that fails to parse or lacks either key is skipped after its stack trace is printed. Entries
     * are appended to any earlier ones, and position indexes into the combined list.
     */
    public void setPhotoArray(String[] photoArray, int position) {
        isTimeline = true;
        if (photoArray != null) {
            for (String s : photoArray) {
                if (s == null)
                    continue;
                JSONObject body;
                try {
                    body = new JSONObject(s);
                    String content = body.getString("c");
                    String id = body.getString("p");
                    PhotoMsgObj photoMsgObj = new PhotoMsgObj();
                    photoMsgObj.setContent(content);
                    photoMsgObj.setPermissionId(id);
                    mPhotoObjList.add(photoMsgObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mPageAdapter.notifyDataSetChanged();
        // The time label is hidden because timeline entries carry no creation time here.
        mPagerTime.setVisibility(View.GONE);
        mPager.setCurrentItem(position);
    }

    /**
     * Does nothing unless both the timeline id and the file id are non-empty. The loading dialog,
     * made non-cancelable in initView, stays up until onFinish closes it.
     */
    private void GetS3Image(String fileId) {
        if (!StringUtils.isEmpty(mTimelineId) && !StringUtils.isEmpty(fileId)) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            // The id is removed from GetFileConnection's shared static set before the new request
            // is built.
            GetFileConnection.getGettingS3FileIdSet().remove(fileId);
            // 到雲端下載圖片
            GetFileConnection getFileConnection =
                new GetFileConnection(ThreadPoolManager.getInstance().getTalkPhotoExcutor());
            getFileConnection.executeGetS3Connection(
                fileId,
                mTimelineId,
                false,
                false,
                false,
                new GetFileConnection.OnChatConnectionListener() {
                    boolean isSuccess = false;

                    @Override
                    public void onBackground(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo info) {
                        // Runs only on success. The link from getS32 is saved under a name made of
                        // the local time to the second, as fourteen digits followed by .jpeg.
                        if (response.isSuccess()) {
                            String fileName =
                                new SimpleDateFormat("yyyyMMddHHmmss").format(
                                        Calendar.getInstance().getTime()
                                    )
                                    + ".jpeg";
                            DownloadUtils
                                .builder()
                                .setContext(mActivity)
                                .setFileName(fileName)
                                .setUrl(response.getS32())
                                .setLister(
                                    fileUri -> {
                                        // The downloader reports failure by passing a URI whose
                                        // string form is empty.
                                        if (TextUtils.isEmpty(fileUri.toString())) {
                                            ToastHelper.show(mActivity, R.string.download_fail, Toast.LENGTH_LONG);
                                        } else {
                                            ToastHelper.show(
                                                mActivity,
                                                R.string.show_avatar_dialog_download_success,
                                                Toast.LENGTH_LONG
                                            );
                                        }
                                    }
                                )
                                .download();
                        }
                    }

                    @Override
                    public void onFinish(PostChatFileResponse response, ImageCacheHelper.PhotoBmpInfo info) {
                        // The dialog is closed whether or not the request worked; a failure then
                        // shows the server message or the network error message.
                        if (mDialog.isShowing()) {
                            mDialog.cancel();
                        }

                        if (!response.isSuccess()) {
                            ToastHelper.show(mActivity, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            );
        }
    }

    /**
     * With an empty file id, the list is only parked in mPList and applied on the next idle
     * scroll, so the current page stays put; mPList keeps the caller's list object rather than a
     * copy. With a file id, the list replaces the shown one at once, the time label is taken from
     * the first photo, and the pager jumps to that file.
     */
    public void setData(ArrayList<GetGalleryResponse.GalleryPhoto> list, String fildId) {
        if (StringUtils.isEmpty(fildId)) {
            mPList = list;
            isDataChagge = true;
        } else {
            mPhotoList.clear();
            mPhotoList.addAll(list);
            mPhotoMap.clear();
            for (int i = 0; i < mPhotoList.size(); i++) {
                GetGalleryResponse.GalleryPhoto p = mPhotoList.get(i);
                mPhotoMap.put(p.getFileId(), i);
            }
            // Guards the get(0) call against an empty list.
            if (mPhotoList.size() > 0) {
                mPagerTime.setText(
                    DateTimeUtil.getDateStringFromTimestamp(
                        mPhotoList.get(0).getCreateTime(),
                        "yyyy/MM/dd hh:mm a"
                    )
                );
            }
            mPageAdapter.notifyDataSetChanged();
            setPhotoIndexByFid(fildId);
        }
    }

    /**
     * An unknown or null id leaves the page unchanged; the jump is not animated.
     */
    private void setPhotoIndexByFid(String fid) {
        Integer idx = mPhotoMap.get(fid);
        if (idx != null) {
            mPager.setCurrentItem(idx, false);
        }
    }

    /**
     * Serves pages from whichever list isTimeline selects.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private Context mContext;

        public ViewPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            if (isTimeline) {
                return mPhotoObjList.size();
            }
            return mPhotoList.size();
        }

        /**
         * Returning POSITION_NONE makes the pager destroy and rebuild every page on
         * notifyDataSetChanged. The list swaps above rely on this, since a photo's position can
         * shift between lists.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh layout, and the image view then loads by timeline content
            // or by chat file id.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_show_image_pager, null);
            LoadingTouchImageView mImageView = (LoadingTouchImageView) view.findViewById(R.id.imageView);
            if (isTimeline) {
                PhotoMsgObj p = mPhotoObjList.get(position);
                mImageView.startLoadImageForTimeline(mGroupId, p.getContent(), mTimelineId, mTimeline);
            } else {
                GetGalleryResponse.GalleryPhoto p = mPhotoList.get(position);
                mImageView.startLoadImageForChat(mGroupId, p.getFileId(), mTimelineId);
            }
            // A tap on the image shows or hides the top bar and the bottom layout together.
            mImageView.setImageViewListener(new LoadingTouchImageView.ImageViewListener() {
                @Override
                public void onClick() {
                    if (ViewHelper.isVisible(mTopBarGroup)) {
                        ViewHelper.gone(mTopBarGroup);
                        ViewHelper.gone(mBottomLayout);
                    } else {
                        ViewHelper.visible(mTopBarGroup);
                        ViewHelper.visible(mBottomLayout);
                    }
                }
            });
            ((ViewPager) container).addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Counterpart to the addView in instantiateItem. The object is the page view itself,
            // which is why isViewFromObject can compare by identity.
            container.removeView((View) object);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_show_album_pager, null, false);
        // The loading dialog is created once here and reused by every download.
        mDialog = DialogHelper.getLoadingDialog(mActivity);
        mDialog.setCancelable(false);
        mGridIcon = view.findViewById(R.id.navigation_grid_icon);
        mPagerBackView = view.findViewById(R.id.back_icon);
        mPagerTitleView = (TextView) view.findViewById(R.id.navigation_bar_title_text);
        mPagerTime = (TextView) view.findViewById(R.id.navigation_bar_time);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        // Keeps up to five pages on each side of the current one built, so neighbouring photos
        // start loading before they are swiped to.
        mPager.setOffscreenPageLimit(5);
        mPageAdapter = new ViewPagerAdapter(mActivity);
        mPager.setAdapter(mPageAdapter);
        mTopBarGroup = view.findViewById(R.id.top_bar_group);
        mBottomLayout = view.findViewById(R.id.bottomLayout);
        mInfo = (ImageView) view.findViewById(R.id.photo_info);
        mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mPager.getCurrentItem();
                // Uses the gallery list only, and skips when the current index falls outside it.
                if (mPhotoList.size() > position) {
                    GetGalleryResponse.GalleryPhoto d = mPhotoList.get(position);
                    if (d != null) {
                        mPhotoInfoDialog = new PhotoInfoDialog(mActivity, d);
                        mPhotoInfoDialog.show();
                    }
                }
            }
        });
        view
            .findViewById(R.id.download)
            .setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = mPager.getCurrentItem();
                        // If getPermission returns false, the click ends here. The empty callback
                        // does not retry the download.
                        if (!PermissionHelper.getPermission(
                                mActivity,
                                new PermissionHelper.onPermissionResponse() {
                                    @Override
                                    public void onPermission() {}
                                },
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )) {
                            return;
                        }

                        String photoFileId = "";
                        // Timeline mode downloads by the entry's content, otherwise by the gallery
                        // file id. If both lists are empty or the id is empty, a connection
                        // warning is shown instead.
                        if (isTimeline && mPhotoObjList != null && mPhotoObjList.size() > 0) {
                            PhotoMsgObj d = mPhotoObjList.get(position);
                            photoFileId = d.getContent();
                        } else if (mPhotoList != null && mPhotoList.size() > 0) {
                            GetGalleryResponse.GalleryPhoto p = mPhotoList.get(position);
                            photoFileId = p.getFileId();
                        }

                        if (StringUtils.isEmpty(photoFileId)) {
                            ToastHelper.show(
                                mActivity,
                                R.string.warning_connect_error_unstable,
                                Toast.LENGTH_SHORT
                            );
                            return;
                        }
                        GetS3Image(photoFileId);
                    }
                }
            );
        // The inflated layout becomes a child of this RelativeLayout, making it the visible
        // content.
        addView(view);
    }
}
