/*
 * Shows gallery photos in a list grouped by month, where a pinned-section list lays each month out
 * as a header row followed by rows of up to three square thumbnails. setData copies the photos in,
 * and processGalleryMap rebuilds the month map and a flat row list, which the inner ListAdapter
 * shares and renders. Thumbnails come from ImageCacheHelper, or are fetched on a pool thread that
 * stores the bitmap or marks the file deleted, then asks the adapter to redraw. Back presses,
 * scrolling near the end and taps on photos that still exist go to the OnActionListener, and
 * pull-to-refresh asks the ShowAlbumGridView to reload.
 */
package tw.com.eldevan.chat.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.GetGalleryResponse.GalleryPhoto;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.ui.PinnedSectionListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class GridView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    private int screenWidth;
    private Activity mActivity;
    private TextView mTitleView;
    private TextView mPhotoCountView;
    private String mTitle;
    private PinnedSectionListView mListView;
    private ListAdapter mAdapter;
    private View mBackView;
    private LinearLayout mNoPhotoView;
    private OnActionListener mActionListener;
    private ShowAlbumGridView mShowAlbumGridView;
    private View mTopBarGroup;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The number of columns also fixes the size of ids and of the holder arrays, so all three must
     * change together.
     */
    final int COLUN_SIZE = 3; //每列顯示數
    /**
     * Month keys in "yyyy/MM" form are zero-padded, so reverse string order lists later months
     * first, and each key maps to that month's photos in input order.
     */
    private TreeMap<String, ArrayList<GalleryPhoto>> mDateTreeMap = new TreeMap<String, ArrayList<GalleryPhoto>>(Collections.reverseOrder());
    private ArrayList<GalleryPhoto> mPhotoList = new ArrayList<>();
    /**
     * Flat rows for the adapter, mixing String month headers with ArrayList rows of at most
     * COLUN_SIZE photos; the adapter holds this same list object.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    /**
     * Caches each create timestamp's month string and is never cleared, so it persists across
     * setData calls.
     */
    private HashMap<Long, String> mDateMap = new HashMap<>();
    /**
     * View ids of the three cell slots in a photo row, indexed by column.
     */
    final int[] ids = {R.id.column1, R.id.column2, R.id.column3};
    /**
     * Row and cell height, set to a third of the screen width so cells come out square.
     */
    private int mImageHeight;

    public GridView(Activity activity, String title) {
        super(activity);
        mActivity = activity;
        mTitle = title;
        // initView assigns mBackView and mListView, so it has to run before the listeners below
        // are attached.
        initView();
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onBackBtn();
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the number of items from the first visible one to the end: with 20 items
                // and the first visible at 15 it is 5, which is at most 6, so onScroll fires, and
                // it keeps firing on each scroll callback while that stays true.
                int lastVisibleItem = totalItemCount - firstVisibleItem;
                if (lastVisibleItem <= 6 && mActionListener != null) {
                    mActionListener.onScroll();
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        mActionListener = listener;
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until setData turns it off once the reloaded photos arrive.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mShowAlbumGridView != null) {
            mShowAlbumGridView.getGalleryConn(true);
        }
    }

    public void setMainView(ShowAlbumGridView mainView) {
        mShowAlbumGridView = mainView;
    }

    /**
     * Replaces the whole photo set instead of appending, so the caller passes the full list each
     * time.
     */
    public void setData(ArrayList<GalleryPhoto> list, int fileCount) {
        mPhotoList.clear();
        mPhotoList.addAll(list);
        processGalleryMap();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_show_album_grid, null, false);
        mListView = (PinnedSectionListView) view.findViewById(R.id.listView);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        mTitleView = (TextView) view.findViewById(R.id.navigation_bar_title_text);
        mPhotoCountView = (TextView) view.findViewById(R.id.navigation_bar_photo_count);
        mBackView = view.findViewById(R.id.back_button);
        mNoPhotoView = (LinearLayout) view.findViewById(R.id.no_photo_view);
        mTopBarGroup = view.findViewById(R.id.top_bar_group);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        //Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.eim_main_color);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        //reset list view imgae height
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        // For example, a width of 1080 px gives 360 px thumbnails.
        mImageHeight = screenWidth / 3;
        this.addView(view);
    }


    /**
     * Groups photos by month, then flattens each month into a header followed by rows of three.
     * For example, seven photos in one month give the key, then rows of 3, 3 and 1. With six, the
     * third and sixth photos each close a row through the first branch, so no empty trailing row
     * is added.
     */
    private void processGalleryMap() {
        mDateTreeMap.clear();
        mList.clear();
        for (GalleryPhoto item : mPhotoList) {
            String dateStr = mDateMap.get(item.getCreateTime());
            if (StringUtils.isEmpty(dateStr)) {
                dateStr = DateTimeUtil.getDateStringFromTimestamp(item.getCreateTime(), "yyyy/MM");
                mDateMap.put(item.getCreateTime(), dateStr);
            }
            ArrayList<GalleryPhoto> list = mDateTreeMap.get(dateStr);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(item);
            mDateTreeMap.put(dateStr, list);
        }

        for (String key : mDateTreeMap.keySet()) {
            ArrayList<GalleryPhoto> photoList = mDateTreeMap.get(key);
            mList.add(key);
            ArrayList<GalleryPhoto> tmpList = new ArrayList<GalleryPhoto>();
            int maxIndex = photoList.size() - 1;
            int count = 0;
            for (int i = 0; i < photoList.size(); i++) {
                tmpList.add(photoList.get(i));
                count++;
                if (count == COLUN_SIZE) {
                    mList.add(tmpList);
                    tmpList = new ArrayList<GalleryPhoto>();
                    count = 0;
                } else if (i == maxIndex) {
                    mList.add(tmpList);
                }
            }
        }
        // Shows the empty placeholder when no photos produced any rows.
        if (mList.size() == 0) {
            mNoPhotoView.setVisibility(View.VISIBLE);
        } else {
            mNoPhotoView.setVisibility(View.GONE);
        }
        mAdapter.setData(mList);
    }

    public interface OnActionListener {
        void onBackBtn();

        void onScroll();

        void onSelectIndexAndFid(String fid);
    }

    /**
     * Renders headers as date title rows and photo rows as three cells, loading thumbnails lazily.
     */
    public class ListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        private ArrayList<Object> list = new ArrayList<>();
        /**
         * URLs whose fetch is under way, so rebinding a row before the download ends does not
         * queue the same URL again.
         */
        private HashSet<String> loadingUrlSet = new HashSet<>();


        @Override
        public int getCount() {
            return list.size();
        }

        public void setData(ArrayList<Object> list) {
            // Keeps the caller's list object, not a copy, so changes to GridView's mList are what
            // the adapter shows after the notify.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return position == 0 ? true : false;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }


        @Override
        public int getItemViewType(int position) {
            // Headers are String entries (type 0) and photo rows are lists (type 1), matching the
            // two types declared by getViewTypeCount.
            if (list.get(position) instanceof String) {
                return 0;
            }
            return 1;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (getItemViewType(position) == 0) {
                ViewHolder holder;

                if (view == null) {
                    holder = new ViewHolder();

                    view = mActivity.getLayoutInflater().inflate(R.layout.view_grid_album_title, null);
                    holder.titleView = (TextView) view.findViewById(R.id.dateTitle);
                    holder.countView = (TextView) view.findViewById(R.id.count);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                String title = (String) list.get(position);
                holder.titleView.setText(title);
                // The count is taken from the month map, not from the rows, so it covers all
                // photos in that month.
                ArrayList<GalleryPhoto> tmpList = mDateTreeMap.get(title);
                if (tmpList == null) {
                    holder.countView.setText("");
                } else {
                    holder.countView.setText(String.valueOf(tmpList.size()));
                }
            } else {
                final ViewHolder holder;
                if (view == null) {
                    holder = new ViewHolder();
                    view = mActivity.getLayoutInflater().inflate(R.layout.view_album, null);
                    holder.imageLayout = view.findViewById(R.id.image_view);
                    for (int x = 0; x < COLUN_SIZE; x++) {
                        holder.imageLayoutArray[x] = view.findViewById(ids[x]);
                        // These assignments rely on the ViewHolder constructor having already
                        // created every ImageViewHolder.
                        holder.imageViewArray[x].imageView = (ImageView) holder.imageLayoutArray[x].findViewById(R.id.image);
                        holder.imageViewArray[x].noFileView = holder.imageLayoutArray[x].findViewById(R.id.no_file_view);
                        holder.imageViewArray[x].waterMaker = (ImageView) holder.imageLayoutArray[x].findViewById(R.id.watermark);
                    }
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                final ArrayList<GalleryPhoto> photos = (ArrayList<GalleryPhoto>) list.get(position);
                // Fixed row height keeps cells square however the row layout measures.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.height = mImageHeight;
                view.setLayoutParams(params);
                // Hides all three cells first, so a recycled view left with fewer photos does not
                // show earlier images in the empty slots.
                for (int i = 0; i < COLUN_SIZE; i++) {
                    ViewHelper.invisible(holder.imageLayoutArray[i]);
                }

                for (int i = 0; i < photos.size(); i++) {
                    final ImageView imageView = holder.imageViewArray[i].imageView;
                    final ImageView waterMaker = holder.imageViewArray[i].waterMaker;
                    final View noFileView = holder.imageViewArray[i].noFileView;
                    final String fileId = photos.get(i).getFileId();
                    // Clears the recycled bitmap so an old image is not shown while this one
                    // loads.
                    imageView.setImageBitmap(null);
                    final String url = photos.get(i).getS3();
                    ViewHelper.invisible(noFileView);
                    // Files in the shared deleted set show the full-size no-file view instead of
                    // an image.
                    if (TalkAdapter.mDeleteFileImageSet.contains(fileId)) {
                        ViewGroup.LayoutParams noFileParams = noFileView.getLayoutParams();
                        noFileParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        noFileParams.height = mImageHeight;
                        noFileView.setLayoutParams(noFileParams);
                        ViewHelper.visible(noFileView);
                    } else {
                        if (ImageCacheHelper.containsKey(fileId)) {
                            // Cached bitmaps are shown straight away with the watermark hidden.
                            Bitmap bitmap = ImageCacheHelper.getBitmap(fileId);
                            waterMaker.setVisibility(View.GONE);
                            imageView.setImageBitmap(bitmap);
                        } else if (!loadingUrlSet.contains(url)) {
                            loadingUrlSet.add(url);
                            // The download task either records a 404 in the deleted set or decodes
                            // and caches the bytes, then always drops the URL from loadingUrlSet
                            // and redraws, so the next bind takes the cache or deleted path.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    if (mActivity.isFinishing()) {
                                        return;
                                    }
                                    try {
                                        NativeJNI.FileInfo fileInfo = NativeJNI.getFileInfoByURL(url);
                                        byte[] data = fileInfo.getBs();
                                        if (fileInfo != null && fileInfo.getRsp() == 404) {
                                            TalkAdapter.mDeleteFileImageSet.add(fileId);
                                        } else if (data != null && data.length != 0) {
                                            // Decodes with a size limit of 500 before caching
                                            // under the file id.
                                            Bitmap bitmap = ImageHelper.decodeBitmapFromByteArray(data, 500);
                                            ImageCacheHelper.putBitmap(fileId, bitmap);
                                        }
                                    } catch (Exception e) {
                                        Logger.e(e);
                                    }
                                    loadingUrlSet.remove(url);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                            ThreadPoolManager.getInstance().addTalkAlbumTask(thread);
                        }
                    }
                    // Copies the loop index into a final local for the click listener below.
                    final int index = i;
                    holder.imageLayoutArray[i].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (photos != null) {
                                GalleryPhoto tmpPhoto = photos.get(index);
                                // A tap on a file already known to be deleted shows a toast and
                                // goes no further.
                                if (!StringUtils.isEmpty(tmpPhoto.getFileId()) && TalkAdapter.mDeleteFileImageSet.contains(tmpPhoto.getFileId())) {
                                    ToastHelper.show(mActivity, R.string.account_management_file_deleted, Toast.LENGTH_SHORT);
                                    return;
                                }
                                if (mActionListener != null) {
                                    mActionListener.onSelectIndexAndFid(tmpPhoto.getFileId());
                                }
                            }
                        }
                    });
                    // Only cells backed by a photo in this row are made visible again.
                    ViewHelper.visible(holder.imageLayoutArray[i]);
                }
            }
            return view;
        }

        public class ViewHolder {
            View imageLayout;
            View[] imageLayoutArray = new View[COLUN_SIZE];
            ImageViewHolder[] imageViewArray = new ImageViewHolder[COLUN_SIZE];
            TextView titleView;
            TextView countView;

            /**
             * Creates every ImageViewHolder ahead of time, since getView writes into their fields
             * directly.
             */
            public ViewHolder() {
                for (int i = 0; i < COLUN_SIZE; i++) {
                    imageViewArray[i] = new ImageViewHolder();
                }
            }

            public class ImageViewHolder {
                ImageView imageView;
                ImageView waterMaker;
                View noFileView;
            }

        }


    }


}
