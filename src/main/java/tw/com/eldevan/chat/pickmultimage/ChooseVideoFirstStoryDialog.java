/*
 * Lists the device's videos grouped by folder and lets the user pick one, as the first of two
 * full-screen dialogs. The constructor queries MediaStore for videos, newest first, and groups
 * them in a map keyed by parent folder. It loads one cover thumbnail per folder in background
 * tasks and shows each folder as a list row. Tapping a row opens ChooseVideoSecondStoryDialog on
 * that folder's list, where the chosen file is written to the static selectedPath. This dialog
 * then reports that path to its listener, either from its own confirm control or when the second
 * dialog reports done.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;

public class ChooseVideoFirstStoryDialog extends MediaFullDialog {

    private ListView mListView;
    /**
     * Keyed by parent directory path. Each value keeps cursor order, so the first entry is the
     * folder's newest video and serves as its cover.
     */
    private HashMap<String, ArrayList<VideoInfo>> videoFolderList;
    private Cursor cursor;
    private VideoFolderAdapter mVideoFolderAdapter;
    /**
     * Counts finished cover-thumbnail tasks so the list is refreshed in batches rather than once
     * per thumbnail.
     */
    private int _bmpCnt;
    private Context mContext;
    private OnSelectVideoListener mOnSelectVideoListener;
    /**
     * Shared with ChooseVideoSecondStoryDialog, which sets it when a video cell is toggled. An
     * empty string means no video is chosen.
     */
    public static String selectedPath = "";

    public void setOnSelectVideoListener(OnSelectVideoListener onSelectVideoListener) {
        mOnSelectVideoListener = onSelectVideoListener;
    }

    /**
     * Clears selectedPath before init so no folder row starts marked as selected. The MediaStore
     * query in init runs on the calling thread.
     */
    public ChooseVideoFirstStoryDialog(Context context) {
        super(context);
        mContext = context;
        selectedPath = "";
        init();

        getBackImg().setVisibility(View.VISIBLE);
        getBackImg().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the check text when true and the done image otherwise. Both end in the check text's
     * listener, because MediaFullDialog forwards done-image clicks to it. The value is also passed
     * on to the second dialog when a row is tapped.
     */
    public void setFormTimeline(boolean isFormTimeline) {
        this.isFormTimeline = isFormTimeline;
        Logger.e("setFormTimeline 3 = " + isFormTimeline);
        if (isFormTimeline) {
            getCheckText().setVisibility(View.VISIBLE);
            getDoneImg().setVisibility(View.GONE);
        } else {
            getCheckText().setVisibility(View.GONE);
            getDoneImg().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // Clears the shared selection after closing, so the next picker starts empty.
        super.dismiss();
        selectedPath = "";
    }

    private void init() {
        _bmpCnt = 0;
        // The layout must be added before the ListView can be looked up further down.
        setMainView(R.layout.choose_video_first_story_dialog_layout);

        String items[] = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE};

        //先創一個hashmap
        videoFolderList = new HashMap<String, ArrayList<VideoInfo>>();
        // Rows are sorted by date added, newest first, so every folder list is in that order too.
        cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

        //將相同的file path放在同一個key value
        if (cursor.moveToFirst()) {
            do {
                VideoInfo video = new VideoInfo();
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                int filesize = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                File file = new File(path);

                video.dataPath = path;
                video.mediaId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                video.path = file.getAbsolutePath();
                video.folderPath = file.getParent();
                video.size = filesize;
                video.bucketName = displayName;

                ArrayList<VideoInfo> alist;
                // Groups videos by parent folder. For example, /a/x.mp4 and /a/y.mp4 both end up
                // in the list stored under "/a".
                if (videoFolderList.containsKey(file.getParent())) {
                    alist = videoFolderList.get(file.getParent());
                } else {
                    alist = new ArrayList<VideoInfo>();
                }

                alist.add(video);
                videoFolderList.put(file.getParent(), alist);
            }

            while (cursor.moveToNext());
        }
        // All needed values have been copied into VideoInfo objects, so the cursor is no longer
        // used.
        cursor.close();

        for (final String video : videoFolderList.keySet()) {

            // Only each folder's first (newest) video gets a thumbnail here. The second dialog
            // loads the rest.
            final VideoInfo info = videoFolderList.get(video).get(0);

            Thread thread = new Thread((new Runnable() {
                @Override
                public void run() {
                    info.thumbnail = ImageHelper.getVideoThumbnail(mContext, info.dataPath, info.mediaId);
                    _bmpCnt++;
                    // Refreshes after every third finished thumbnail and once the count reaches
                    // the folder count. With 5 folders, it refreshes after the 3rd and the 5th.
                    if (_bmpCnt % 3 == 0 || _bmpCnt >= videoFolderList.size()) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoFolderAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }));

            ThreadPoolManager.getInstance().addSelectPhotoTask(thread);
        }

        mListView = (ListView) findViewById(R.id.choose_video_listview);
        mVideoFolderAdapter = new VideoFolderAdapter();
        mListView.setAdapter(mVideoFolderAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the row position into a folder key by walking the key set. getView uses
                // the same walk, so both see the map's keys in the same order.
                int i = 0;
                for (final String video : videoFolderList.keySet()) {
                    if (position != i) {
                        i++;
                        continue;
                    }
                    Logger.e("setFormTimeline 2 = " + isFormTimeline);
                    // Hands over the folder's own list object, so thumbnails and selections made
                    // in the second dialog act on these same VideoInfo objects.
                    ChooseVideoSecondStoryDialog dialog = new ChooseVideoSecondStoryDialog(mContext, videoFolderList.get(video));
                    dialog.setFormTimeline(isFormTimeline);
                    dialog.setOnSelectVideoFromSecondListener(new ChooseVideoSecondStoryDialog.OnSelectVideoFromSecondListener() {
                        @Override
                        public void onSelectVideoDone(boolean silent) {
                            // Keeps the second dialog's silent flag, then reports the shared path
                            // before clearing it and closing this dialog.
                            mSilent = silent;
                            mOnSelectVideoListener.onSelectVideoDone(selectedPath, mSilent);
                            selectedPath = "";
                            dismiss();
                        }
                    });
                    dialog.setOnBackListener(new ChooseVideoSecondStoryDialog.OnBackListener() {
                        @Override
                        public void onBack() {
                            // Redraws the folder rows so a selection made in the second dialog
                            // shows up here.
                            mVideoFolderAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                    break;
                }

            }
        });

        // With no video chosen, shows a toast and stays open. Otherwise it reports the path and
        // silent flag to the listener, if one is set, and closes.
        getCheckText().setOnClickListener(v -> {
            if (TextUtils.isEmpty(selectedPath)) {
                ToastHelper.show(mContext, mContext.getString(R.string.no_choose_video), Toast.LENGTH_SHORT);
            } else {
                if (mOnSelectVideoListener != null) {
                    mOnSelectVideoListener.onSelectVideoDone(selectedPath, mSilent);
                }
                dismiss();
            }
        });
    }

    /**
     * One row per folder. Rows are found by position in getView and the click handler, not through
     * getItem or getItemId.
     */
    public class VideoFolderAdapter extends BaseAdapter {

        private LayoutInflater infalter = (LayoutInflater) (ChooseVideoFirstStoryDialog.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        public VideoFolderAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return videoFolderList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // For "/a/x.mp4" this gives "/a", which matches that folder's map key. For an empty
            // selectedPath, File.getParent returns null and no row is marked.
            final String selectedParentPath = new File(selectedPath).getParent();
            Holder viewHolder;
            if (convertView == null) {
                convertView = infalter.inflate(R.layout.pick_image_list_item_layout, parent, false);
                viewHolder = new Holder();

                viewHolder.content = (TextView) convertView.findViewById(R.id.pick_image_list_content);
                viewHolder.albumCover = (ImageView) convertView.findViewById(R.id.pick_image_folder_preview);
                viewHolder.picTotal = (TextView) convertView.findViewById(R.id.pick_image_list_pick_total);
                viewHolder.countOfAlbumLayout = (LinearLayout) convertView.findViewById(R.id.pick_image_select_count_from_album);
                viewHolder.countOfPick = (TextView) convertView.findViewById(R.id.pick_image_list_pick_count);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Holder) convertView.getTag();
            }

            // Keeps both confirm controls enabled only while a path is chosen. This is re-checked
            // each time a row is bound.
            if (TextUtils.isEmpty(selectedPath)) {
                getCheckText().setEnabled(false);
                getDoneImg().setEnabled(false);
            } else {
                getCheckText().setEnabled(true);
                getDoneImg().setEnabled(true);
            }

            // Hidden by default because recycled views may still show the marker from another
            // folder.
            viewHolder.countOfAlbumLayout.setVisibility(View.INVISIBLE);

            int i = 0;
            for (final String folderPath : videoFolderList.keySet()) {
                if (position != i) {
                    i++;
                    continue;
                }

                final VideoInfo info = videoFolderList.get(folderPath).get(0);
                // The cover is set only once its background task has produced a bitmap.
                if (info.thumbnail != null) {
                    viewHolder.albumCover.setImageBitmap(info.thumbnail);
                }

                viewHolder.content.setText(info.bucketName);
                final int n = videoFolderList.get(folderPath).size();
                viewHolder.picTotal.setText(n + "");

                // Only one video can be chosen, so the folder holding it shows a count of 1.
                if (selectedParentPath != null && selectedParentPath.equals(folderPath)) {
                    viewHolder.countOfAlbumLayout.setVisibility(View.VISIBLE);
                    getCheckText().setEnabled(true);
                    getDoneImg().setEnabled(true);
                    viewHolder.countOfPick.setText("1");
                }
                break;
            }

            return convertView;
        }

        //ViewHolder設計方式
        //若單純使用findViewByid來取得元件
        //會在每次重新產生元件時花上時間在尋找元件上
        public class Holder {

            TextView content;
            ImageView albumCover;
            TextView picTotal;
            LinearLayout countOfAlbumLayout;
            TextView countOfPick;
        }
    }

    public interface OnSelectVideoListener {
        void onSelectVideoDone(String path, boolean silent);
    }

    /**
     * Holds one video's values, filled from the MediaStore row in init. thumbnail is written later
     * by background tasks in either dialog.
     */
    public class VideoInfo {

        //縮圖
        Bitmap thumbnail;

        //媒體ID
        int mediaId;

        //影片的dataPath
        String dataPath;

        //影片的Path
        String path;

        //影片的資料夾Path
        String folderPath;

        //是否被選擇
        boolean selectToggle;

        //影片大小
        int size;

        //資料夾名稱
        String bucketName;
    }
}
