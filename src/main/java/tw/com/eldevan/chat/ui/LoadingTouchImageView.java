/*
 * Shows a zoomable chat or timeline image with a progress spinner and a "removed" mask, taken from
 * an inflated layout. The chat path first checks TalkAdapter's shared set of deleted file ids. If
 * the id is not there, it reads the original-image disk cache on the talk-photo thread pool, and
 * on a miss asks GetFileConnection for the file. The timeline path shows a memory-cached bitmap at
 * once and then looks for a disk copy on a new thread. Background results are posted back with
 * Activity.runOnUiThread, so the context must be an Activity. mCacheKey, set during loading, is
 * what downloadImage later reads to save the cached bytes to a file.
 */
package tw.com.eldevan.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.text.DecimalFormat;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetFileConnection;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PostChatFileResponse;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dialog.CustomDialogType1;
import tw.com.eldevan.chat.pickmultimage.TouchImageView;
import tw.com.eldevan.chat.talk.TalkAdapter;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper.PhotoBmpInfo;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ViewHelper;

public class LoadingTouchImageView extends RelativeLayout {
    private TouchImageView mTouchImageView;
    private ProgressBar mProgressBar;
    private Context mContext;
    private View mRemovedMask, rootView;
    private String mTimelineId, mGroupId, mFileId;
    /**
     * Bound to the looper of the thread that builds the view; downloadBitmap uses it to show the
     * mask from a worker thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by the load methods (on a worker thread in the chat path); downloadImage depends on a
     * load having set it first.
     */
    private String mCacheKey;
    /**
     * Last response code and byte count seen by downloadBitmap; both stay 0 until it succeeds in
     * reading file info.
     */
    private int mFileRsp = 0;
    private int mSize;
    private ImageViewListener mImageViewListener;

    public interface ImageViewListener {
        void onClick();
    }

    public LoadingTouchImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // The layout must supply imageView, progressBar and removed_mask ids; the whole inflated
        // tree is added to fill this view.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_loading_touchimage, null);
        mTouchImageView = rootView.findViewById(R.id.imageView);
        mProgressBar = rootView.findViewById(R.id.progressBar);
        mRemovedMask = rootView.findViewById(R.id.removed_mask);
        DialogHelper.getLoadingDialog(mContext);
        mTouchImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the image go to the listener only when one is set; with no listener they
                // are ignored.
                if (mImageViewListener != null)
                    mImageViewListener.onClick();
            }
        });
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageViewListener(final ImageViewListener imageViewListener) {
        this.mImageViewListener = imageViewListener;
    }

    /**
     * Without write permission it only asks for it (request code 1) and saves nothing, so the
     * caller has to invoke this again once it is granted.
     */
    public void downloadImage() {
        int permissionCheck = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Saving works only from the disk cache; with no cached bytes the thread ends
                    // quietly and no dialog appears.
                    byte[] bytes = ImageCacheHelper.getCacheImageByteFromDir(mCacheKey);
                    if (bytes == null)
                        return;
                    final boolean isSaved = FileHelper.saveBitmapToFile(mContext,
                            bytes, mFileId);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSaved) {
                                new CustomDialogType1(mContext)
                                        .setContentText(mContext.getString(R.string.show_avatar_dialog_download_success))
                                        .setCloseTime(500)
                                        .show();
                            } else
                                new CustomDialogType1(mContext)
                                        .setContentText(mContext.getString(R.string.download_fail))
                                        .setCloseTime(500)
                                        .show();
                        }
                    });
                }
            }).start();

        }
    }

    /**
     * The spinner is hidden even when the bitmap is null.
     */
    public void setImageBitmap(Bitmap bitmap) {
        mTouchImageView.setImageBitmap(bitmap);
        ViewHelper.gone(mProgressBar);
    }

    public void startLoadImageForChat(String groupId, String fileId, String timelineId) {
        this.mFileId = fileId;
        this.mGroupId = groupId;
        this.mTimelineId = timelineId;

        // A file id already marked deleted shows the mask and skips all loading.
        if (TalkAdapter.mDeleteFileImageSet.contains(fileId)) {
            ViewHelper.visible(mRemovedMask);
        } else {
            ViewHelper.invisible(mRemovedMask);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Computed on the worker thread and stored in the field, where downloadImage
                    // later reads it.
                    mCacheKey = ImageCacheHelper.getImageFileOriginKey(fileId);
                    PhotoBmpInfo result = null;
                    // A cache read exception counts as a miss and falls through to the network
                    // request.
                    try {
                        result = ImageCacheHelper.getCacheImageOriFromDir(mCacheKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (result == null) {
                        getS3FromFileIdForChat(fileId);
                    } else {
                        if (result != null) {
                            if (result.getBimap() != null) {
                                result.setBitmap(result.getBimap());
                            }
                        }
                        // Final copy so the UI-thread Runnable can capture it.
                        final PhotoBmpInfo finalResult = result;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBmp(fileId, finalResult);
                            }
                        });
                    }
                }
            });
            // The thread is handed to the shared talk-photo pool rather than started here.
            ThreadPoolManager.getInstance().addTalkPhotoTask(thread);
        }
    }

    /**
     * Touches views, so it needs the UI thread. The spinner is hidden even without a bitmap, and
     * the bitmap's capacity and size are always reported to MyNoticeCenter.
     */
    private void setBmp(String fileId, PhotoBmpInfo result) {
        Bitmap bitmap = result.getBimap();
        if (bitmap != null) {
            mTouchImageView.setImageBitmap(bitmap);
        }
        ViewHelper.gone(mProgressBar);
        MyNoticeCenter.notifyBitmapSize(fileId, result.getCapacity(), result.getSize());
    }

    /**
     * Zero or negative gives "0". Otherwise whole kilobytes come from long division before
     * formatting, e.g. 1536 gives 1536/1024 = 1, shown as "1 KB".
     */
    public String readableFileSize(long size) {
        if (size <= 0)
            return "0";
        return new DecimalFormat("#,##0.#").format(size / 1024) + " KB";
    }

    /*****
     * Timeline 取得Bitmap
     *******/
    public void startLoadImageForTimeline(String groupId, String fileId, String timelineId, TimelineEvent event) {
        this.mFileId = fileId;
        this.mGroupId = groupId;
        this.mTimelineId = timelineId;
        this.mCacheKey = ImageCacheHelper.getImageFileOriginKey(fileId);
        // The memory cache is keyed by the bare fileId, while the disk cache uses mCacheKey. A
        // memory hit is shown at once, but the thread below still runs and replaces it with the
        // disk copy if there is one.
        Bitmap bitmap = ImageCacheHelper.getBitmap(fileId);
        if (bitmap != null) {
            mTouchImageView.setImageBitmap(bitmap);
            ViewHelper.gone(mProgressBar);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // An IOException leaves bitmap null, which sends the flow to
                    // getS3FromFileIdForTimeline on this worker thread.
                    bitmap = ImageCacheHelper.getCacheImageFromDir(mCacheKey, 1280);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTouchImageView.setImageBitmap(finalBitmap);
                            ViewHelper.gone(mProgressBar);
                        }
                    });
                } else {
                    getS3FromFileIdForTimeline(event);
                }
            }
        }).start();
    }

    private void getS3FromFileIdForTimeline(final TimelineEvent event) {
    }

    /**
     * The request runs on the talk-photo executor and uses the mFileId and mTimelineId fields set
     * by startLoadImageForChat.
     */
    private void getS3FromFileIdForChat(String fileId) {
        GetFileConnection conn = new GetFileConnection(ThreadPoolManager.getInstance().getTalkPhotoExcutor());
        conn.executeGetS3Connection(mFileId, mTimelineId, true, true, true, new GetFileConnection.OnChatConnectionListener() {
            @Override
            public void onBackground(PostChatFileResponse response, PhotoBmpInfo info) {
                // Recording the id in the shared set lets later chat loads of the same file show
                // the mask without another request.
                if (response.isSuccess() && response.isDf()) {
                    TalkAdapter.mDeleteFileImageSet.add(fileId);
                }
            }

            @Override
            public void onFinish(PostChatFileResponse firstResponse, PhotoBmpInfo result) {
                // A failed response changes nothing, so the spinner stays visible.
                if (firstResponse.isSuccess()) {
                    if (firstResponse.isDf()) {
                        // When the response reports isDf, long-press is removed and the mask
                        // shown; a bitmap is still displayed if one came back.
                        mTouchImageView.setOnLongClickListener(null);
                        ViewHelper.visible(mRemovedMask);
                    }
                    if (result != null && result.getBimap() != null) {
                        setBmp(fileId, result);
                    }
                }
            }
        });
    }

    private Bitmap downloadBitmap(final String url) {
        // An empty URL returns null without any request.
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            NativeJNI.FileInfo fileInfo = NativeJNI.getFileInfoByURL(url);
            mFileRsp = fileInfo.getRsp();
            // A 404 posts the mask through mHandler and returns the deleted-file placeholder,
            // decoded as RGB_565 at full scale; nothing is cached.
            if (fileInfo.getRsp() == 404) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewHelper.visible(mRemovedMask);
                    }
                });
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 1;
                return BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.file_deleted_with_bg, options);
            } else {
                byte[] bytes = fileInfo.getBs();
                if (bytes != null && bytes.length > 0) {
                    // Non-empty bytes are written to the disk cache under mCacheKey before
                    // decoding, so downloadImage can save them later.
                    ImageCacheHelper.putCacheImageToDir(mCacheKey, bytes);
                }
                bitmap = ImageHelper.decodeBitmapFromByteArray(bytes, 1920);
                mSize = bytes.length;
            }
        } catch (Exception e) {
            // Any exception is logged and the method returns null, or the placeholder if it was
            // already returned above.
            Logger.e(e);
        }

        return bitmap;
    }
}
