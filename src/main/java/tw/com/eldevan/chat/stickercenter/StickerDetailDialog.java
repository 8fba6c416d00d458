/*
 * Full-screen dialog that shows one sticker package from a server listing, loads its sticker
 * images into a four-column grid and lets the user save the package locally. The constructor
 * starts a local lookup and a network fetch, then builds the views. Each result updates the
 * download button through setDownLoadButton, whose codes 0, 1 and -3 select the downloading,
 * finished and start-download looks. A tap on download runs a short simulated progress animation
 * and saves the package; if the sticker list has not arrived yet, mSavePending defers the save.
 * Download events from MyNoticeCenter drive the same button, and dismiss unregisters that listener
 * and stops the animation.
 */
package tw.com.eldevan.chat.stickercenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetStickerPackagesLatestResponse;
import tw.com.eldevan.chat.connect.GetStickersPackageResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.dao.StickerPackageDao;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.ui.StickerPackageView;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class StickerDetailDialog extends Dialog {

    /**
     * Server-side description of the package; it supplies the header texts and every column of the
     * row written by saveStickerToDB.
     */
    private final GetStickerPackagesLatestResponse.StickerPackage mStickerPackage;
    private RecyclerView mStickerList;
    private MyDetailAdapter mAdapter;
    private TextView mDownLoad;
    private RelativeLayout mDownLoadView;
    private TextView mTime;
    private View mViewMark;
    private Toolbar mToolbar;
    private TextView mNoInternet;
    private final Context mContext;
    private ProgressBar mProgress;
    private StickerPackageView mStickerPackageView;
    private ProgressBar mDownLoadProgress;
    private String mStickerId;
    private String mName;
    private String mAuthor;
    private String mLogoUrl;
    private final StickerPackageDao mStickerPackageDao;

    public StickerDetailDialog(@NonNull Context context, GetStickerPackagesLatestResponse.StickerPackage stickerPackage) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_sticker_detail);
        mStickerPackage = stickerPackage;
        mStickerId = mStickerPackage.getStickerPackageId();
        mLogoUrl = mStickerPackage.getLogoUrl();
        mName = mStickerPackage.getName();
        mAuthor = stickerPackage.getAuthor();
        mContext = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mStickerPackageDao = MitakeChatActivity.getStickerPackageDao(mContext);
        // initData runs before initView, yet its callbacks use mProgress, mAdapter and mDownLoad.
        // When the dialog is built on the main thread, the posted lookup result cannot run until
        // this constructor has returned, by which time initView has assigned those views.
        initData();
        initView();
    }

    /**
     * Stickers shown by the grid; filled once from the server response and copied when saving.
     */
    private List<Sticker> mDetailList = new ArrayList<>();
    /**
     * mListLoaded turns true once the sticker list has been received. mSavePending records a
     * download tap that came earlier, so receiveResponse can finish or cancel that save.
     */
    private boolean mListLoaded;
    private boolean mSavePending;
    private Handler mUpdateHandler = new Handler();
    /**
     * Start value of the fake progress. The runnable adds 10 every 100 ms, so the seek bar shows
     * 30, 40 and so on up to 100 over about 800 ms, and then the runnable stops rescheduling
     * itself.
     */
    private int mProgressInt = 20;
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mProgressInt = mProgressInt + 10;
            mDownLoadSeekbar.setProgress(mProgressInt);
            if (mProgressInt < 100) {
                mUpdateHandler.postDelayed(this, 100);
            } else {
                mUpdateHandler.removeCallbacks(this);
            }
        }
    };


    private void initData() {
        new Thread(() -> {
            mStickerPackageDao.getAllStickerPackage();
            StickerPackage local = mStickerPackageDao.getStickerPackage(mStickerId);
            new Handler(Looper.getMainLooper()).post(() -> {
                // A package already stored locally switches the button to its finished state,
                // overriding the state initView set from StickerCenterHelper.
                if (local != null) {
                    setDownLoadButton(1);
                }
            });
        }).start();
        RetrofitManager.getAPIService().getStickersPackage(mStickerId).enqueue(new Connection<GetStickersPackageResponse>() {
            @Override
            public void receiveResponse(GetStickersPackageResponse response) {
                // The spinner is hidden on success and on failure alike.
                ViewHelper.gone(mProgress);
                if (response.isSuccess()) {
                    mDetailList.addAll(response.getSl());
                    mAdapter.notifyDataSetChanged();
                    mListLoaded = true;
                    // A download tapped before the list arrived is completed here with the now
                    // full list.
                    if (mSavePending) {
                        saveStickerToDB();
                    }
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                    // If a deferred save is waiting, the fetch failure cancels it and resets the
                    // button to start-download so the user can retry.
                    if (mSavePending) {
                        mSavePending = false;
                        setDownLoadButton(-3);
                        ViewHelper.gone(mDownLoadProgress);
                    }
                }
            }

            @Override
            public void backgroundDone(GetStickersPackageResponse response) {
            }
        });
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);

        ((TextView) findViewById(R.id.sticker_name)).setText(mName);

        findViewById(R.id.back_button).setOnClickListener(v -> dismiss());

        mViewMark = findViewById(R.id.sticker_view_mark);
        mNoInternet = findViewById(R.id.sticker_no_internet);
        mProgress = findViewById(R.id.sticker_progress);
        // At this point the fetch started by initData has normally not returned, so the list is
        // empty and the spinner stays until receiveResponse hides it.
        if (mDetailList.size() > 0) {
            mProgress.setVisibility(View.GONE);
        }
        mDownLoadProgress = findViewById(R.id.progressbar);

        ((TextView) findViewById(R.id.sticker_author)).setText(mAuthor);

        mStickerPackageView = findViewById(R.id.sticker_img);
        mStickerPackageView.setStickPackage(mStickerId, mLogoUrl);
        mTime = findViewById(R.id.sticker_time);
        mDownLoadView = findViewById(R.id.download_view);
        mDownLoadSeekbar = findViewById(R.id.download_seekbar);

        mDownLoad = findViewById(R.id.sticker_download);

        // The click starts the simulated seek bar animation, swaps the button for the progress
        // view and then saves. The setDownLoadButton(0) call inside downloadSticker repeats the
        // same visibility swap.
        mDownLoad.setOnClickListener(v -> {
            mUpdateHandler.postDelayed(mUpdateRunnable, 0);
            mDownLoad.setVisibility(View.GONE);
            mDownLoadView.setVisibility(View.VISIBLE);
            downloadSticker(v);
        });

        mStickerList = findViewById(R.id.sticker_recyler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mStickerList.setLayoutManager(gridLayoutManager);
        mStickerList.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyDetailAdapter();
        mStickerList.setAdapter(mAdapter);

        // The initial button state comes from the status StickerCenterHelper keeps per package id;
        // any unknown value falls through to the start-download look.
        setDownLoadButton(StickerCenterHelper.getStickerPackageStatus(mStickerId));
        addDownloadListener();
    }

    private void addDownloadListener() {
        MyNoticeCenter.addOnDownloadStickerPackageListener(mListener);
    }

    /**
     * Reacts only to events for this dialog's package id. These events update the button and
     * mDownLoadProgress, the second progress bar, not the simulated seek bar.
     */
    MyNoticeCenter.OnDownloadStickerPackageListener mListener = new MyNoticeCenter.OnDownloadStickerPackageListener() {
        @Override
        public void onProgress(String stickerId, int progress) {
            if (mStickerId.equals(stickerId)) {
                setDownLoadButton(0);

                mDownLoadProgress.setProgress(progress);
            }
        }

        @Override
        public void onDownloadSuccess(String stickerId) {
            if (mStickerId.equals(stickerId)) {
                setDownLoadButton(1);

                // Records the package as downloaded and unchecked in StickerCenterHelper before
                // other listeners hear that the logo download has finished.
                StickerCenterHelper.setStickerPackageStatus(stickerId, 1);
                StickerCenterHelper.setStickerPackageChecked(stickerId, false);

                MyNoticeCenter.notifyOnDownloadLogoFinish();
                ViewHelper.gone(mDownLoadProgress);
            }
        }

        @Override
        public void onDownloadFail(String stickerId) {
            // A failure reported with an empty id also resets this dialog, as if it concerned this
            // package.
            if (mStickerId.equals(stickerId) || stickerId.equals("")) {
                setDownLoadButton(-3);
                ToastHelper.show(mContext, R.string.download_fail, Toast.LENGTH_SHORT);

                ViewHelper.gone(mDownLoadProgress);
            }
        }

        @Override
        public void onDownloadCancel(String stickerId) {

        }
    };

    private void downloadSticker(View view) {

        ViewHelper.visible(mDownLoadProgress);
        // The view stays disabled for 300 ms so a quick double tap cannot start two saves.
        view.setEnabled(false);
        setDownLoadButton(0);

        saveStickerToDB();

        new Handler().postDelayed(() -> view.setEnabled(true), 300);
    }

    private void saveStickerToDB() {
        // When called before the sticker list has arrived, the save is only flagged;
        // receiveResponse calls back here once mListLoaded is true.
        if (!mListLoaded) {
            mSavePending = true;
            return;
        }
        mSavePending = false;
        // The list is copied on the main thread so the worker thread reads a snapshot while the
        // adapter keeps using mDetailList.
        List<Sticker> stickers = new ArrayList<>(mDetailList);
        new Thread(() -> {
            List<StickerPackage> allStickerPackages = mStickerPackageDao.getAllStickerPackage();

            // Every stored package moves down one place, so the new package, inserted with order
            // 0, comes first; for example, orders 0, 1, 2 become 1, 2, 3.
            for (StickerPackage each : allStickerPackages) {
                each.setOrder(each.getOrder() + 1);
                mStickerPackageDao.updateStickerPackage(each);
            }

            StickerPackage stickerPackage = new StickerPackage();
            stickerPackage.setId(mStickerPackage.getStickerPackageId());
            stickerPackage.setPackageName(mStickerPackage.getName());
            stickerPackage.setAuthor(mStickerPackage.getAuthor());
            stickerPackage.setCt(mStickerPackage.getCreateTime());
            stickerPackage.setUpdateTime(mStickerPackage.getUt());
            stickerPackage.setEt(mStickerPackage.getEt());
            stickerPackage.setLogoUrl(mStickerPackage.getLogoUrl());
            stickerPackage.setS(mStickerPackage.getS());
            // Stores a copy of mDetailList taken on the main thread once the sticker list has
            // arrived.
            stickerPackage.setStickers(CommonApp.gson.toJson(stickers));
            stickerPackage.setOrder(0);

            mStickerPackageDao.insertStickerPackage(stickerPackage);
            // The package row holds the stickers as one JSON string, and the same stickers are
            // also inserted as separate rows through the sticker DAO.
            MitakeChatActivity.getStickerDao().insertSticker(stickers);

            // Back on the main thread, the button shows finished and a broadcast, limited to
            // holders of the given permission, reports a sticker package update.
            new Handler(Looper.getMainLooper()).post(() -> {
                setDownLoadButton(1);

                Intent intent = new Intent();
                intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                intent.putExtra("broadcast_event", "sticker_package_update");
                mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
            });
        }).start();
    }

    /**
     * Maps a status code to the button look: 0 hides the button behind the progress view, 1 shows
     * a disabled finished button, and -3 or any other value shows an enabled start-download
     * button.
     */
    private void setDownLoadButton(int type) {
        switch (type) {
            case 0:
                mDownLoad.setBackgroundResource(R.drawable.sticker_downloading_btn);
                mDownLoad.setText(R.string.sticker_downloading);
                mDownLoad.setEnabled(false);
                mDownLoad.setTextColor(Color.parseColor("#ffffff"));
                mDownLoad.setVisibility(View.GONE);
                mDownLoadView.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDownLoad.setBackgroundResource(R.drawable.sticker_downloading_btn);
                mDownLoad.setText(R.string.sticker_download_finish);
                mDownLoad.setEnabled(false);
                mDownLoad.setTextColor(Color.parseColor("#ffffff"));
                mDownLoad.setVisibility(View.VISIBLE);
                mDownLoadView.setVisibility(View.GONE);
                break;
            case -3:
            default:
                mDownLoad.setBackgroundResource(R.drawable.sticker_start_download_btn);
                mDownLoad.setText(R.string.sticker_start_download);
                mDownLoad.setEnabled(true);
                mDownLoad.setTextColor(Color.parseColor("#ffffff"));
                mDownLoad.setVisibility(View.VISIBLE);
                mDownLoadView.setVisibility(View.GONE);
                break;
        }
    }

    private SeekBar mDownLoadSeekbar;

    @Override
    public void dismiss() {
        // Unregistering the listener stops MyNoticeCenter from calling into the closed dialog, and
        // removing the runnable stops further seek bar updates.
        super.dismiss();
        MyNoticeCenter.removeOnDownloadStickerPackageListener(mListener);
        mUpdateHandler.removeCallbacks(mUpdateRunnable);
    }

    /**
     * Grid adapter that reads mDetailList directly, so whoever changes that list must notify the
     * adapter afterwards.
     */
    public class MyDetailAdapter extends RecyclerView.Adapter<MyDetailAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_detail_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyDetailAdapter.ViewHolder holder, int position) {

            Sticker sticker = mDetailList.get(position);
            // Each cell loads the sticker's origin URL, center-cropped, with an error image on
            // failure; a tap shows the same URL enlarged.
            GlideApp.with(mContext).load(sticker.getOriginUrl()).error(R.drawable.error_page).centerCrop().into(holder.mSticker);
            holder.mSticker.setOnClickListener(v -> {
                setBigImg(sticker.getOriginUrl(), v);
            });
        }

        @Override
        public int getItemCount() {
            return mDetailList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView mSticker;

            public ViewHolder(View itemView) {
                super(itemView);
                mSticker = itemView.findViewById(R.id.sticker_img);
            }
        }
    }

    /**
     * Shows a temporary enlarged preview in a popup anchored to the tapped cell, while mViewMark
     * covers the dialog until the popup is dismissed.
     */
    private void setBigImg(String url, View view) {
        //加载弹出框的布局
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_sticker_detail_item, null);

        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出框包含的控件，可以通过contentView进行查找并处理事件
        ImageView stickerBig = contentView.findViewById(R.id.sticker_img_big);
        GlideApp.with(mContext).load(url).error(R.drawable.error_page).centerCrop().into(stickerBig);
        // The popup reuses the grid item layout, so its large image view has to be made visible
        // explicitly.
        stickerBig.setVisibility(View.VISIBLE);
        mViewMark.setVisibility(View.VISIBLE);

        //设置点击屏幕其它位置，弹出框消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // The offsets place the popup above and to the left of the tapped cell. For example, if
        // the two dimensions resolved to 180 and 13 px, height is 180 − 26 = 154, giving offsets
        // of −30 (154 / 5 with integer division) and −154.
        int height = (int) (mContext.getResources().getDimension(R.dimen.PXP180_PX) - mContext.getResources().getDimension(R.dimen.PXP13_PX) * 2);
        popupWindow.showAsDropDown(view, -height / 5, -height);
        // Whether the popup is closed by the timer or by an outside tap, this listener hides the
        // mark.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewMark.setVisibility(View.GONE);
            }
        });
        // 设置2秒后让窗口消失
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 使窗口消失
                popupWindow.dismiss();
            }
        }, 2000); // 2000为毫秒数
    }

}
