/*
 * Shows a sticker image by sticker id, looking up its origin URL in three places: a static
 * in-memory map, the local sticker database, then the remote API. A map hit loads at once through
 * Glide; otherwise the image is cleared, the database is read on a new thread, and on the main
 * thread either the stored URL is used or the API is queried and its result saved to the DAO. Each
 * URL found is cached in the map, and mStickerId makes sure only the latest requested sticker is
 * drawn into a view that was reused meanwhile.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MySticker;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetStickersResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.StringUtils;

public class StickerAvatarView extends AppCompatImageView {
    private Bitmap mBitmap;
    private Context mContext;
    public static final String BROADCAST_EVENT_AVATAR = "broadcast_event_avatar";
    public static final int THUMB_SIZE = 200;
    private BaseAdapter adapter;
    private String mStickerId;
    /**
     * Static, so every instance shares one sticker-id-to-URL cache for the life of the process.
     */
    private static HashMap<String, String> mMap = new HashMap<>();
    public StickerAvatarView(Context context) {
        super(context);
        mContext = context;
    }

    public StickerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public StickerAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setListViewAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setSticker(String stickerId) {
        // Recorded before any lookup so late results for an older id can be told apart.
        mStickerId = stickerId;
        // The map starts non-null, so the lookup branch normally runs; the null branch recreates
        // it and goes straight to the database path.
        if (mMap == null) {
            mMap = new HashMap<>();
        } else {
            String url = mMap.get(stickerId);
            if (!StringUtils.isEmpty(url)) {
                GlideApp.with(mContext).load(url).error(R.drawable.error_page).centerCrop().into(this);
                return;
            }
        }
        // Clears the previous picture so a reused view does not show the old sticker while the
        // lookup runs.
        setImageBitmap(null);
        new Thread(() -> {
            // 讀取資料庫後回到主執行緒更新畫面
            Handler handler = new Handler(Looper.getMainLooper());
            // The database read happens off the main thread; the handler brings the result back
            // for the UI work.
            Sticker sticker = MySticker.getStickerByStickerId(stickerId);

            handler.post(() -> {
                // A missing row or an empty URL both fall through to the network request.
                if (sticker == null || StringUtils.isEmpty(sticker.getOriginUrl())) {
                    RetrofitManager.getAPIService().getStickers(stickerId).enqueue(new Connection<GetStickersResponse>() {
                        @Override
                        public void backgroundDone(GetStickersResponse response) {
                            // A successful response is saved through the DAO so later database
                            // lookups find it.
                            if (response.isSuccess()) {
                                MitakeChatActivity.getStickerDao().insertSticker(response.getSticker());
                            }
                        }

                        @Override
                        public void receiveResponse(GetStickersResponse response) {
                            if (response.isSuccess()) {
                                // The map is filled even when the view has since moved to another
                                // sticker, so the next request for this id hits the cache.
                                mMap.put(stickerId, response.getSticker().getOriginUrl());
                                // Only draws if this view still wants the same id.
                                if (TextUtils.equals(stickerId, mStickerId)) {
                                    GlideApp.with(mContext).load(response.getSticker().getOriginUrl()).error(R.drawable.error_page).centerCrop().into(StickerAvatarView.this);
                                }
                            }
                        }
                    });
                } else {
                    mMap.put(stickerId, sticker.getOriginUrl());
                    if (TextUtils.equals(stickerId, mStickerId)) {
                        GlideApp.with(mContext).load(sticker.getOriginUrl()).error(R.drawable.error_page).centerCrop().into(StickerAvatarView.this);
                    }
                }
            });
        }).start();
    }

}
