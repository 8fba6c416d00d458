/*
 * Shows one timeline image as a square as wide as the screen, with a no-image panel for failures.
 * The constructor looks the file number up in the MyFile cache and loads the cached address on a
 * hit. On a miss it calls getFile, which caches a successful server response before loading.
 * setImage records in isLoadFail whether the Glide load failed, and the image's click listener
 * reads that to decide whether to fetch again.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFile;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetTimelineFileResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.module.GlideApp;

public class TimelineImageView extends RelativeLayout {
    private final Context mContext;
    private final ImageView mImageView;
    private final LinearLayout mNoImage;
    private final TimelineImagePagerAdapter mAdapter;
    /**
     * Set by the Glide listener in setImage; true only while the most recent load has failed.
     */
    private boolean isLoadFail = false;

    public TimelineImageView(Context context, String fileId, TimelineImagePagerAdapter adapter){
        super(context);
        this.mContext = context;
        this.mAdapter = adapter;

        //設定圖片
        View imageView = LayoutInflater.from(context).inflate(R.layout.timeline_image_view, null);
        mImageView = imageView.findViewById(R.id.timeline_image);
        mNoImage = imageView.findViewById(R.id.no_image);
        mNoImage.setVisibility(View.GONE);

        //依螢幕大小調整寬度
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The context may be wrapped, so it is unwrapped until an Activity is found to read the
        // display size from.
        Activity activity = scanForActivity(context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height are both the screen width in pixels, so a 1080-pixel-wide display gives
        // a 1080 by 1080 image.
        l.width = displayMetrics.widthPixels;
        l.height = displayMetrics.widthPixels;
        mImageView.setLayoutParams(l);

        GetTimelineFileResponse file = MyFile.getInstance(context).getFile(fileId);
        if(file == null)
            getFile(fileId);
        else{
            // The s32 address is preferred and s3 is the fallback: an entry whose s32 is empty or
            // null loads s3.
            String s = "";
            String s32 = file.getS32();
            if(TextUtils.isEmpty(s32))
                s = file.getS3();
            else
                s = s32;
            setImage(s);
        }

        // 重新取得圖片
        mImageView.setOnClickListener(v->{
            // Taps only refetch after a failed load, and they request the file info again rather
            // than reuse the cached address.
            if(isLoadFail)
                getFile(fileId);
        });

        addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Walks base contexts recursively until it meets an Activity, returning null when the chain
     * ends in some other kind of context.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity)cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper)cont).getBaseContext());

        return null;
    }

    private void getFile(String fileId) {
        // A file number already in the shared list means a request is in flight, so a second call
        // returns without sending another.
        if(mAdapter.getDownloadingFile().contains(fileId))
            return;
        mAdapter.getDownloadingFile().add(fileId);

        RetrofitManager.getAPIService().getTimelineFile(fileId).enqueue(new Connection<GetTimelineFileResponse>() {
            @Override
            public void receiveResponse(GetTimelineFileResponse response) {
                // The number is removed first, so a later tap can fetch again whatever this
                // response holds.
                mAdapter.getDownloadingFile().remove(fileId);

                String s = "";
                if(response.isSuccess()) {
                    MyFile.getInstance(mContext).addFile(response);
                    String s32 = response.getS32();
                    if(TextUtils.isEmpty(s32))
                        s = response.getS3();
                    else
                        s = s32;
                }

                // When the response is not a success, or both addresses are empty, an empty string
                // reaches setImage; the check also turns a null s3 into an empty string.
                setImage(TextUtils.isEmpty(s) ? "":s);
            }

            @Override
            public void backgroundDone(GetTimelineFileResponse response) {

            }
        });
    }

    /**
     * Loads into a CustomTarget that puts the drawable on mImageView itself; the listener runs
     * first, updates isLoadFail and the panel, then returns false so Glide's normal handling still
     * runs.
     */
    private void setImage(String fileUrl){
        // 設定圖片或預設image
        GlideApp.with(mContext)
                .load(fileUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        isLoadFail = true;
                        mNoImage.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isLoadFail = false;
                        mNoImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mImageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
