/*
 * Shows one folder's videos in a grid as the second step of the video picker. It receives the
 * VideoInfo list from ChooseVideoFirstStoryDialog and loads any missing thumbnails in background
 * tasks. Clicking a cell's image layout toggles it as the single selection in
 * ChooseVideoFirstStoryDialog.selectedPath. Item clicks that reach the grid open
 * VideoPlayerActivity instead. Confirming calls OnSelectVideoFromSecondListener so the first
 * dialog can report the path. The back image and back key call OnBackListener so the first dialog
 * can redraw its folder rows.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.VideoPlayerActivity;

public class ChooseVideoSecondStoryDialog extends MediaFullDialog {

    private GridView mGridView;
    private Context mContext;
    private VideoDetailAdapter mVideoDetailAdapter;
    /**
     * The same list object that the first dialog keeps in its folder map, so writes to its
     * elements are seen by both dialogs.
     */
    private ArrayList<ChooseVideoFirstStoryDialog.VideoInfo> mVideoList;
    private OnSelectVideoFromSecondListener mOnSelectVideoFromSecondListener;
    private OnBackListener mOnBackListener;
    /**
     * Counts finished thumbnail tasks to batch grid refreshes.
     */
    private int _bmpCnt;

    public void setOnSelectVideoFromSecondListener(OnSelectVideoFromSecondListener onSelectVideoFromSecondListener) {
        mOnSelectVideoFromSecondListener = onSelectVideoFromSecondListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    /**
     * Starts the thumbnail tasks first and builds the grid afterwards. A refresh is posted to the
     * UI thread, which requires the context to be an Activity.
     */
    public ChooseVideoSecondStoryDialog(Context context, ArrayList<ChooseVideoFirstStoryDialog.VideoInfo> videoList) {
        super(context);
        mContext = context;
        mVideoList = videoList;
        _bmpCnt = 0;

        for (final ChooseVideoFirstStoryDialog.VideoInfo info : videoList) {
            Thread thread = new Thread((new Runnable() {
                @Override
                public void run() {
                    // The folder's first video may already have its cover from the first dialog,
                    // so it is not loaded again.
                    if(info.thumbnail==null) {
                        info.thumbnail = ImageHelper.getVideoThumbnail(mContext, info.dataPath, info.mediaId);
                    }
                    _bmpCnt++;
                    // Refreshes after every third finished task and when the count reaches the
                    // list size. With 7 videos, refreshes happen after the 3rd, 6th and 7th.
                    if (_bmpCnt % 3 == 0 || _bmpCnt >= mVideoList.size()) {
                       ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoDetailAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                }
            }));
            ThreadPoolManager.getInstance().addSelectPhotoTask(thread);
        }

        getBackImg().setVisibility(View.VISIBLE);
        // Lets the first dialog redraw before this dialog closes.
        getBackImg().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnBackListener != null) {
                    mOnBackListener.onBack();
                }
                dismiss();
            }
        });

        // The grid lives in this layout, so it must be added before findViewById can return it.
        setMainView(R.layout.choose_video_second_story_dialog_layout);

        mGridView = (GridView) findViewById(R.id.choose_video_detail_gridview);
        mVideoDetailAdapter = new VideoDetailAdapter();
        mGridView.setAdapter(mVideoDetailAdapter);
        // Opens the player for the clicked video, passing its absolute path under the "ik_path"
        // extra.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("ik_path", mVideoList.get(position).path);
                intent.setClass(mContext, VideoPlayerActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Only reports done when a path has been chosen, otherwise shows a toast. The path itself
        // stays in the shared static field.
        getCheckText().setOnClickListener(v -> {
            if (TextUtils.isEmpty(ChooseVideoFirstStoryDialog.selectedPath)) {
                ToastHelper.show(mContext, mContext.getString(R.string.no_choose_video), Toast.LENGTH_SHORT);
            } else {
                if (mOnSelectVideoFromSecondListener != null) {
                    mOnSelectVideoFromSecondListener.onSelectVideoDone(mSilent);
                }
                dismiss();
            }
        });

        // Returns false so the key is not consumed and the dialog's own back handling still runs
        // after the listener is called.
        getCommonDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mOnBackListener != null) {
                    mOnBackListener.onBack();
                }
            }
            return false;
        });
    }

    /**
     * Shows the check text when true and the done image otherwise, matching the first dialog's
     * choice.
     */
    public void setFormTimeline(boolean isFormTimeline) {
        this.isFormTimeline = isFormTimeline;
        Logger.e("setFormTimeline = " + isFormTimeline);
        if (isFormTimeline) {
            getCheckText().setVisibility(View.VISIBLE);
            getDoneImg().setVisibility(View.GONE);
        } else {
            getCheckText().setVisibility(View.GONE);
            getDoneImg().setVisibility(View.VISIBLE);
        }
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnSelectVideoFromSecondListener {
        void onSelectVideoDone(boolean silent);
    }

    /**
     * One grid cell per video in the folder, in the list's newest-first order.
     */
    public class VideoDetailAdapter extends BaseAdapter {

        private LayoutInflater infalter = (LayoutInflater) (ChooseVideoSecondStoryDialog.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        @Override
        public int getCount() {
            return mVideoList.size();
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

            Holder viewHolder;
            if (convertView == null) {
                convertView = infalter.inflate(R.layout.choose_video_second_story_dialog_item_layout, null);
                viewHolder = new Holder();

                viewHolder.album = (ImageView) convertView
                        .findViewById(R.id.pick_image_grid_item_img);
                viewHolder.icon = (ImageView) convertView
                        .findViewById(R.id.pick_image_grid_item_icon);
                viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.pick_image_grid_item_img_layout);
                viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.play_video);
                viewHolder.bgLayout = (RelativeLayout) convertView.findViewById(R.id.bg_layout);
                viewHolder.selectImage = convertView.findViewById(R.id.select_image);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Holder) convertView.getTag();
            }

            final String path = mVideoList.get(position).path;
            // Draws the cell as selected when its path equals the shared selection, so only that
            // single cell is highlighted.
            if (path.equals(ChooseVideoFirstStoryDialog.selectedPath)) {
                viewHolder.bgLayout.setBackgroundColor(Color.parseColor("#0085CA"));
                viewHolder.icon.setImageResource(R.drawable.checkbox_click);
                viewHolder.selectImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgLayout.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.icon.setImageResource(R.drawable.photoselect_26_light);
                viewHolder.selectImage.setVisibility(View.GONE);
            }

            Holder holder = viewHolder;
            // The listener captures this call's position, path and holder. That is why it is set
            // again on every bind of a recycled view.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 200 MB size limit
                    if (mVideoList.get(position).size >= 209715200) {
                        ToastHelper.show(ChooseVideoSecondStoryDialog.this.mContext, R.string.file_limit, Toast.LENGTH_SHORT);
                        return;
                    }

                    // Tapping another video makes it the only selection, and tapping the selected
                    // one clears it. The full redraw below removes the highlight from the
                    // previously selected cell.
                    if (!path.equals(ChooseVideoFirstStoryDialog.selectedPath)) {
                        getCheckText().setEnabled(true);
                        getDoneImg().setEnabled(true);
                        ChooseVideoFirstStoryDialog.selectedPath = path;
                        holder.bgLayout.setBackgroundColor(Color.parseColor("#0085CA"));
                        holder.selectImage.setVisibility(View.VISIBLE);
                    } else {
                        getCheckText().setEnabled(false);
                        getDoneImg().setEnabled(false);
                        ChooseVideoFirstStoryDialog.selectedPath = "";
                        holder.bgLayout.setBackgroundColor(Color.TRANSPARENT);
                        holder.selectImage.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
            });

            // May pass a null bitmap while the thumbnail is still loading, which leaves the cell
            // without an image until a later refresh.
            viewHolder.album.setImageBitmap(mVideoList.get(position).thumbnail);

            return convertView;
        }

        //ViewHolder設計方式
        //若單純使用findViewByid來取得元件
        //會在每次取得元件時花上時間在尋找元件上
        public class Holder {

            ImageView album;
            ImageView icon;
            LinearLayout layout;
            ImageView playIcon;
            RelativeLayout bgLayout;
            View selectImage;
        }
    }
}
