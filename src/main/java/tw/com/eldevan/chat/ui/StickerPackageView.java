/*
 * Shows a sticker package thumbnail by package id, trying a memory cache, then a disk cache, then
 * a download from the sticker URL. Misses are handled on a new thread that decodes a downsampled
 * bitmap, fills both caches and posts a message to mHandler. The handler refreshes the attached
 * list adapter, so the row rebinds from the memory cache, or sets the bitmap directly when no
 * adapter is attached. A loading-URL set in ImageHelper keeps a URL that is already being fetched
 * from being fetched twice.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;

import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.util.Converter;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.ImageHelper;

public class StickerPackageView extends AppCompatImageView {

    private Context mContext;
    public static final String BROADCAST_EVENT_AVATAR = "broadcast_event_avatar";
    public static final int THUMB_SIZE = 600;
    private BaseAdapter mAdapter;
    private RecyclerView.Adapter mRecycleAdapter;

    public StickerPackageView(Context context) {
        super(context);
        mContext = context;
    }

    public StickerPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public StickerPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setListViewAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
    }

    public void setRecycleAdapter(RecyclerView.Adapter adapter) {
        mRecycleAdapter = adapter;
    }

    public void setStickPackage(String packageId, String stickerUrl) {
        // Cleared first so a reused view never shows another package while loading.
        setImageBitmap(null);
        if (!TextUtils.isEmpty(packageId)) {
            Bitmap bitmap = ImageCacheHelper.getBitmap(packageId);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                // If the URL is already being fetched nothing is started; the view stays empty
                // until an adapter refresh or a later call finds the cached bitmap.
                if (!ImageHelper.isLoadingUrl(stickerUrl)) {
                    ImageHelper.putLoadingUrl(stickerUrl);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = null;

                            byte[] imageByte = ImageCacheHelper.getStickerFromDir(packageId);

                            if (imageByte!=null && imageByte.length > 0) {

                                // THUMB_SIZE of 600 is the target size passed to the conversion.
                                bitmap = Converter.byteArrayToBitmap(imageByte, THUMB_SIZE);

                            } else {
                                imageByte = NativeJNI.getFileByURL(stickerUrl);

                                if (imageByte != null) {

                                    BitmapFactory.Options options = new BitmapFactory.Options();

                                    // RGB_565 uses two bytes per pixel and drops alpha.
                                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                                    // The sample size is computed from the raw bytes against
                                    // THUMB_SIZE so large images decode smaller.
                                    options.inSampleSize = ImageHelper.autoComputeSampleSizeByBytearray(imageByte, THUMB_SIZE);

                                    if (imageByte != null) {
                                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageByte), null, options);
                                        // The raw downloaded bytes, not the decoded bitmap, go to
                                        // the disk cache, so a later disk hit is decoded through
                                        // Converter instead.
                                        ImageCacheHelper.putStickerToDir(packageId, imageByte);
                                    }
                                }
                            }
                            if (bitmap != null) {
                                ImageCacheHelper.putBitmap(packageId, bitmap);
                                Message message = new Message();
                                // With a list adapter the message carries no bitmap, because the
                                // handler will refresh the adapter and the row rebinds from the
                                // memory cache.
                                if (mAdapter == null) {
                                    message.obj = bitmap;
                                }
                                mHandler.sendMessage(message);
                            }

                            // Removed whether or not a bitmap was produced, so a later call can
                            // retry the URL.
                            ImageHelper.removeLoadingUrl(stickerUrl);
                        }
                    });
                    thread.start();
                }
            }
        }
    }

    /**
     * Created with no looper argument, so it is bound to the thread that constructs the view and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A list adapter takes precedence over a RecyclerView adapter, and only when neither
            // is set is the bitmap applied to this view.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else if (mRecycleAdapter != null) {
                mRecycleAdapter.notifyDataSetChanged();
            } else if (msg.obj != null) {
                Bitmap bitmap = (Bitmap) msg.obj;
                setImageBitmap(bitmap);

            }
            super.handleMessage(msg);
        }
    };
}
