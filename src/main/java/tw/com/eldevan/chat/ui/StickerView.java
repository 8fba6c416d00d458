/*
 * Shows a sticker picker panel: a row of package tabs with a history tab in front, and a ViewPager
 * whose pages are grids of up to 8 stickers each. The package list is read from the sticker
 * package DAO on a background thread, sorted by order and posted back through a Handler to build
 * the tabs. History is a comma-separated id string kept by LoginHelper and resolved into stickers
 * through MySticker. Choosing a tab sets currentPage and rebuilds the pages, or shows a download
 * panel for packages that have no stickers or an unfinished download. Picking a sticker moves it
 * to the front of the stored history and reports it to OnStickerSelectListener. A broadcast
 * receiver and MyNoticeCenter callbacks reload the tabs and pages when packages change.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.cache.MySticker;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.stickercenter.StickerCenterDialog;
import tw.com.eldevan.chat.stickercenter.StickerCenterHelper;
import tw.com.eldevan.chat.stickercenter.StickerDownloadHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Holds a single page list, mCurrentStickers, that is filled either from history or from the
 * selected package, and a fresh StickerPagerAdapter is set on the ViewPager each time that list is
 * rebuilt.
 */
public class StickerView extends RelativeLayout {

    /**
     * Used for inflation, resources and receiver registration; the MyNoticeCenter callbacks cast
     * it to Activity, so it must be one when they fire.
     */
    private Context mContext;

    private ViewPager mViewPager;

    /**
     * Holds one child per package, each tagged "package", followed by an untagged settings icon.
     */
    private LinearLayout mPackageListLayout;

    /**
     * Sorted by getOrder ascending, so index i is both the i-th tab and the value currentPage
     * takes when that tab is tapped.
     */
    private ArrayList<StickerPackage> mStickerPackages = new ArrayList<>();

    /**
     * -1 selects the history tab; any other value indexes mStickerPackages.
     */
    private int currentPage = -1;

    /**
     * Keyed by package id; an entry below 100 keeps the download panel in place of the package's
     * stickers.
     */
    private HashMap<String, Integer> mStickerDownloadProgress = new HashMap<>();

    private CirclePageIndicator mIndicator;

    private OnStickerSelectListener mOnStickerSelectListener;

    private View mHistoryIconView;

    private StickerPagerAdapter mAdapter;

    /**
     * Each array is one grid page of at most 8 stickers; the pager adapter keeps this same list,
     * not a copy.
     */
    private ArrayList<Sticker[]> mCurrentStickers = new ArrayList<>();

    /**
     * Pages built from history, reused by initHistory while the stored history string is
     * unchanged.
     */
    private ArrayList<Sticker[]> mHistoryStickers = new ArrayList<>();

    /**
     * History string read at construction; initHistory compares the current stored value against
     * it before reusing mHistoryStickers.
     */
    private String mStickerHistory;

    private BroadcastReceiver mBroadcastReceiver;

    private boolean isPreView = false;

    private boolean isClick = false;

    /**
     * Id of the last sticker picked from the grid; after package updates or deletions its package
     * status is rechecked.
     */
    private String mStickerId;

    private View mMark;

    /**
     * Both constructors store the context before init, which needs it to inflate the panel layout.
     */
    public StickerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * The adapter must exist before refreshStickerPackage, which calls notifyDataSetChanged on it
     * at once. changeStickerView does nothing but hide the download panel here, because
     * currentPage is still -1. initHistory then fills the pager with history pages.
     */
    private void init() {
        mStickerHistory = LoginHelper.getStickerHistory();
        // Called only for its effect; the returned instance is not kept.
        StickerCenterHelper.getInstance(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_panel, this);

        mHistoryIconView = rootView.findViewById(R.id.history_icon);
        mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.view_paper_indicator);
        mIndicator.setFillColor(Color.parseColor("#0085CA"));
        mIndicator.setPageColor(Color.parseColor("#FFFFFFFF"));

        mDowloadView = rootView.findViewById(R.id.sticker_download_view);
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching views behind it.
        mDowloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPackageListLayout = (LinearLayout) rootView.findViewById(R.id.sticker_package_list);

        mHistoryIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks history as the selected tab before the pages and tab states are
                // rebuilt.
                currentPage = -1;
                initHistory();
                setPackageTabStatus();
            }
        });

        mMark = rootView.findViewById(R.id.sticker_mark);

        mAdapter = new StickerPagerAdapter();
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        refreshStickerPackage();
        changeStickerView();
        initHistory();
        setPackageTabStatus();
        // Registering here sets mBroadcastReceiver, so onAttachedToWindow does not register a
        // second receiver on first attach.
        registerBroadCast();

        MyNoticeCenter.addOnDownloadStickerPackageListener(mDownloadStickerListener);

    }

    public void setPreview(boolean isPreView) {
        this.isPreView = isPreView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mBroadcastReceiver is only null after a detach has unregistered it, so re-attaching
        // registers exactly one new receiver.
        if (mBroadcastReceiver == null) {
            registerBroadCast();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mBroadcastReceiver != null) {
            try {
                // Failure to unregister is logged and ignored; the field is cleared either way so
                // the next attach registers again.
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                Logger.d("broadcast expcetion");
            }
            mBroadcastReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        // Listens for a single action; the permission argument limits delivery to senders holding
        // that permission.
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle mBundle = intent.getExtras();
                String mMessageType = mBundle.getString("broadcast_event");
                // Only the sticker_package_update event is handled: tabs and history pages are
                // reloaded and the selected sticker is rechecked.
                if (mMessageType.equals("sticker_package_update")) {
                    Logger.e("### registerBroadCast");
                    refreshStickerPackage();
                    initHistory();
                    refreshSelectSticker();
                }
            }
        };
        try {
            mContext.registerReceiver(mBroadcastReceiver, filter,
                    "permission.com.family.eim.broadcast", null);
        } catch (Exception e) {
            Logger.d("broadcast expcetion");
        }
    }

    /**
     * Looks up the package of the last picked sticker; when its status is anything other than 1,
     * the listener is told the selection is gone. Nothing happens when no sticker was picked or no
     * listener is set.
     */
    private void refreshSelectSticker() {
        if (!StringUtils.isEmpty(mStickerId)) {
            String spId = StickerCenterHelper.getStickerPackageIdById(mStickerId);
            if (StickerCenterHelper.getStickerPackageStatus(spId) != 1) {

                if (mOnStickerSelectListener != null) {
                    mOnStickerSelectListener.onSelectStickerRemove();
                }
            }
        }
    }

    /**
     * Shows the history pages. The pager is emptied first; then either the cached pages are
     * reused, or a background thread resolves the stored ids and posts the new pages back. The
     * Handler binds to the calling thread's Looper, so this must run on the UI thread for the
     * posts to update views there.
     */
    public void initHistory() {
        ViewHelper.gone(mDowloadView);
        mCurrentStickers.clear();
        mAdapter.setData(mCurrentStickers);
        final Handler handler = new Handler();
        final String history = LoginHelper.getStickerHistory();

        // The cache is reused only while the stored history still equals the snapshot and holds at
        // least one page.
        if (mStickerHistory.equals(history)
                && mHistoryStickers != null && mHistoryStickers.size() > 0) {
            // A new adapter makes the ViewPager drop the old pages instead of showing stale ones.
            mAdapter = new StickerPagerAdapter();
            mViewPager.setAdapter(mAdapter);
            mAdapter.setData(mHistoryStickers);
            mIndicator.notifyDataSetChanged();
            // The dot indicator is shown only when there is more than one page to swipe between.
            if (mHistoryStickers.size() > 1) {
                ViewHelper.visible(mIndicator);
            } else {
                ViewHelper.gone(mIndicator);
            }
        } else {
            // Sticker lookups run off the UI thread; views are only touched inside the posted
            // Runnables.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Ids are comma-separated and most recent first, because addHistory inserts at
                    // index 0.
                    if (history != null && !TextUtils.isEmpty(history)) {
                        ArrayList<String> arrayList = new ArrayList<>(
                                Arrays.asList(history.split(",")));
                        ArrayList<Sticker> sticker = new ArrayList<Sticker>();
                        for (String stickerId : arrayList) {
                            Sticker os = MySticker.getStickerByStickerId(stickerId);
                            // Ids with no matching sticker are skipped, so a page can hold fewer
                            // stickers than the stored id count suggests.
                            if (os != null) {
                                sticker.add(os);
                            }
                        }

                        // split into pages of 8 stickers
                        final ArrayList<Sticker[]> pages = new ArrayList<>();
                        ArrayList<Sticker> tmp = new ArrayList<>();
                        for (int i = 0; i < sticker.size(); i++) {
                            Sticker stickers = sticker.get(i);
                            if (stickers == null) {
                                continue;
                            }

                            // At every index that is a multiple of 8 after the first, the
                            // collected stickers become a full page and the current sticker starts
                            // the next one. Example: 19 stickers give pages of 8 and 8 here, and
                            // the final 3 are flushed after the loop.
                            if (i % 8 == 0 && i != 0) {
                                if (i % 8 == 0) {
                                    Sticker[] arr = new Sticker[tmp.size()];
                                    tmp.toArray(arr);
                                    tmp.clear();
                                    pages.add(arr);
                                    tmp.add(stickers);
                                }

                            } else {
                                tmp.add(stickers);
                            }

                        }

                        // tmp is non-empty whenever at least one sticker resolved, so this branch
                        // carries the last page.
                        if (tmp.size() > 0) {
                            Sticker[] arr = new Sticker[tmp.size()];
                            tmp.toArray(arr);
                            tmp.clear();
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    // mCurrentStickers was cleared at the start of initHistory, so
                                    // it ends up as the full pages followed by the last page.
                                    mCurrentStickers.addAll(pages);
                                    mCurrentStickers.add(arr);
                                    mAdapter = new StickerPagerAdapter();
                                    mViewPager.setAdapter(mAdapter);
                                    mAdapter.setData(mCurrentStickers);
                                    // The cache is refreshed from the new pages so the next call
                                    // can reuse them.
                                    mHistoryStickers.clear();
                                    mHistoryStickers.addAll(mCurrentStickers);
                                    mIndicator.notifyDataSetChanged();
                                    if (mCurrentStickers.size() > 1) {
                                        ViewHelper.visible(mIndicator);
                                    } else {
                                        ViewHelper.gone(mIndicator);
                                    }
                                }
                            });
                        } else {
                            // Reached only when no id resolved to a sticker; pages is then empty
                            // too, so the pager is set to no pages.
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    mAdapter = new StickerPagerAdapter();
                                    mViewPager.setAdapter(mAdapter);
                                    mAdapter.setData(mCurrentStickers);
                                    mHistoryStickers.clear();
                                    mHistoryStickers.addAll(mCurrentStickers);
                                    if (mCurrentStickers.size() > 1) {
                                        ViewHelper.visible(mIndicator);
                                    } else {
                                        ViewHelper.gone(mIndicator);
                                    }
                                }
                            });
                        }

                    } else {
                        // No stored history: an empty pager, and the indicator is hidden because
                        // there are zero pages.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                mAdapter = new StickerPagerAdapter();
                                mViewPager.setAdapter(mAdapter);
                                mAdapter.setData(mCurrentStickers);
                                mHistoryStickers.clear();
                                mHistoryStickers.addAll(mCurrentStickers);
                                if (mCurrentStickers.size() > 1) {
                                    ViewHelper.visible(mIndicator);
                                } else {
                                    ViewHelper.gone(mIndicator);
                                }
                            }
                        });
                    }

                }
            }).start();
        }

    }

    /**
     * Rebuilds the pages for the package at currentPage. It returns at once for the history tab or
     * when no packages are loaded. Stickers come from the package's JSON field, sorted by the
     * number after the last "_" in their ids and cut into pages of 8. An empty sticker list or an
     * unfinished download shows the download panel instead.
     */
    private void changeStickerView() {

        if (mStickerPackages == null || mStickerPackages.size() == 0 || currentPage == -1) {
            ViewHelper.gone(mDowloadView);
            return;
        }
        // Clamps a stale index after the list shrank; with 3 packages and currentPage 5 the last
        // package, index 2, is shown.
        if (currentPage >= mStickerPackages.size()) {
            currentPage = mStickerPackages.size() - 1;
        }
        StickerPackage stickerPackage = mStickerPackages.get(currentPage);
        ArrayList<Sticker> list = new ArrayList<>();
        // A null result is handled like an empty list and leads to the download panel.
        list = (ArrayList<Sticker>) CommonApp.gson.fromJson(stickerPackage.getStickers(),
                new TypeToken<List<Sticker>>() {
                }.getType());

        if (list != null && list.size() != 0) {

            Integer progress = mStickerDownloadProgress.get(stickerPackage.getId());
            // A download under 100 percent keeps the package on the download panel even though
            // stickers are listed.
            if (progress != null && progress < 100) {
                initDowloadView(stickerPackage);
                return;
            }

            ViewHelper.gone(mDowloadView);
            mCurrentStickers.clear();

            try {
                // Orders stickers numerically by id suffix, so "x_3" sorts before "x_12", which
                // string order would reverse. Any exception from sorting is ignored and paging
                // continues with the list as it stands.
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Sticker s1 = (Sticker) o1;
                        Sticker s2 = (Sticker) o2;
                        return getNumber(s1.getId()) - getNumber(s2.getId());
                    }

                    // numeric suffix after the last "_" of the sticker id
                    private int getNumber(String str) {
                        if (StringUtils.isEmpty(str)) {
                            return 0;
                        }
                        // With no "_" in the id, lastIndexOf gives -1, so the whole id is parsed;
                        // a non-numeric suffix counts as 0.
                        str = str.substring(str.lastIndexOf("_") + 1, str.length());
                        try {
                            int code = Integer.parseInt(str);
                            return code;
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                });
            } catch (Exception e) {

            }

            ArrayList<Sticker> tmp = new ArrayList<Sticker>();
            for (int i = 0; i < list.size(); i++) {
                Sticker s_reference = list.get(i);
                if (s_reference == null) {
                    continue;
                }
                // Same 8-per-page split as in initHistory: 20 stickers give pages of 8, 8 and 4.
                if (i % 8 == 0 && i != 0) {
                    if (i % 8 == 0) {
                        Sticker[] arr = new Sticker[tmp.size()];
                        tmp.toArray(arr);
                        tmp.clear();
                        mCurrentStickers.add(arr);
                        tmp.add(s_reference);
                    }

                } else {
                    tmp.add(s_reference);
                }

            }

            if (tmp.size() > 0) {
                Sticker[] arr = new Sticker[tmp.size()];
                tmp.toArray(arr);
                tmp.clear();
                mCurrentStickers.add(arr);
            }

            // A new adapter forces the ViewPager to drop the previous package's pages.
            mAdapter = new StickerPagerAdapter();
            mAdapter.setData(mCurrentStickers);
            mViewPager.setAdapter(mAdapter);

            mIndicator.notifyDataSetChanged();
            if (mCurrentStickers.size() > 1) {
                ViewHelper.visible(mIndicator);
            } else {
                ViewHelper.gone(mIndicator);
            }
        } else {
            initDowloadView(stickerPackage);

        }
    }

    private View mDowloadView;

    private ProgressBar mProgressBar;

    private TextView mDownloadButton;

    /**
     * Fills the download panel for one package. A progress entry shows the progress bar at that
     * value; with no entry the download button is shown instead. Does nothing if no packages are
     * loaded.
     */
    private void initDowloadView(final StickerPackage sp) {
        if (mStickerPackages == null || mStickerPackages.size() == 0) {
            return;
        }
        ViewHelper.visible(mDowloadView);
        TextView mPackageName = (TextView) mDowloadView.findViewById(R.id.package_name);
        LoadingImageView mPackageImage = (LoadingImageView) mDowloadView
                .findViewById(R.id.package_image);
        mProgressBar = (ProgressBar) mDowloadView.findViewById(R.id.progressBar);
        mDownloadButton = (TextView) mDowloadView.findViewById(R.id.package_download);

        Integer progress = mStickerDownloadProgress.get(sp.getId());
        if (progress != null) {
            int p = progress.intValue();
            ViewHelper.gone(mDownloadButton);
            mProgressBar.setProgress(p);
            ViewHelper.visible(mProgressBar);
        } else {
            mDownloadButton.setText(R.string.download);
            ViewHelper.visible(mDownloadButton);
            ViewHelper.gone(mProgressBar);
        }

        mPackageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mPackageImage.setDisplayStroke(false);
        mPackageImage.setGravity(Gravity.CENTER);
        mPackageImage.executeLoadingImageUrl(sp.getLogoUrl());
        String mName = sp.getPackageName();
        // A package name containing "http" is shown as blank text.
        if (mName != null && mName.contains("http")) {
            mPackageName.setText("");
        } else {
            mPackageName.setText(sp.getPackageName());
        }

        // The panel is tagged with the id of the package it currently shows.
        mDowloadView.setTag(sp.getId());

        // The bar starts at 0 and the button hides at once; completion arrives through
        // mDownloadStickerListener.
        mDownloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.gone(mDownloadButton);
                mProgressBar.setProgress(0);
                ViewHelper.visible(mProgressBar);
                StickerDownloadHelper.downloadPackageStickerById(sp.getId());
            }
        });
    }

    /**
     * Marks the selected tab. Only children tagged "package" are counted, so the settings icon is
     * skipped and the count stays aligned with currentPage. The history icon is selected only when
     * currentPage is -1.
     */
    private void setPackageTabStatus() {
        mHistoryIconView.setSelected(false);
        int currentPage_pack = 0;
        for (int i = 0; i < mPackageListLayout.getChildCount(); i++) {
            View v = mPackageListLayout.getChildAt(i);
            if ("package".equals(v.getTag())) {
                if (currentPage == currentPage_pack) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
                currentPage_pack++;
            }
        }
        if (currentPage == -1) {
            mHistoryIconView.setSelected(true);
        }
    }

    /**
     * Registered in init. On success the download panel is hidden and the current package's pages
     * are rebuilt before the tabs are reloaded; the id argument is not used, so the rebuild
     * follows currentPage.
     */
    public MyNoticeCenter.OnDownloadStickerPackageListener mDownloadStickerListener = new MyNoticeCenter.OnDownloadStickerPackageListener() {

        @Override
        public void onProgress(String id, int progress) {
        }

        @Override
        public void onDownloadSuccess(String id) {
            Logger.e("### onDownloadSuccess ");
            ViewHelper.gone(mDowloadView);
            changeStickerView();
            refreshStickerPackage();
        }

        @Override
        public void onDownloadFail(String id) {
        }

        @Override
        public void onDownloadCancel(String id) {

        }
    };

    /**
     * Reloads the tabs on the UI thread when MyNoticeCenter reports a change in sequence.
     */
    public MyNoticeCenter.OnChangeSequenceListener mListener = new MyNoticeCenter.OnChangeSequenceListener() {
        @Override
        public void onChangeSequence() {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshStickerPackage();
                }
            });

        }
    };

    /**
     * The tabs and package list are cleared right away, so they stay empty until the background
     * load posts its result. The Handler binds to the calling thread, so the posted block runs
     * there. Tab selection state is not set here; setPackageTabStatus does that.
     */
    private void refreshStickerPackage() {
        final Handler handler = new Handler();
        mPackageListLayout.removeAllViews();
        mStickerPackages.clear();
        mAdapter.notifyDataSetChanged();

        new Thread(() -> {
            List<StickerPackage> spList = new ArrayList<>();
            List<StickerPackage> sps = MitakeChatActivity
                    .getStickerPackageDao(mContext).getAllStickerPackage();

            spList.addAll(sps);
            // Ascending by order; Collections.sort is stable, so packages with equal order keep
            // the DAO's order.
            Collections.sort(spList, (sp1, sp2) -> sp1.getOrder() - sp2.getOrder());
            handler.post(() -> {
                mStickerPackages.addAll(spList);
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < mStickerPackages.size(); i++) {
                    final StickerPackage sp = mStickerPackages.get(i);
                    StickerPackageView mStickerPackageView = new StickerPackageView(mContext);
                    mStickerPackageView.setBackgroundResource(R.drawable.selector_sticker_button_bg);
                    mStickerPackageView.setTag("package");
                    mStickerPackageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
                    lp.width = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.PXP75_PX);
                    lp.height = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.PXP75_PX);
                    mStickerPackageView.setPadding(10, 10, 10, 10);
                    mStickerPackageView.setLayoutParams(lp);
                    mStickerPackageView.setStickPackage(sp.getId(), sp.getLogoUrl());

                    // Captured per tab so a tap sets currentPage to that package's index in the
                    // sorted list.
                    final int position = i;

                    mStickerPackageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentPage = position;
                            changeStickerView();
                            setPackageTabStatus();
                        }
                    });

                    mPackageListLayout.addView(mStickerPackageView,
                            mContext.getResources().getDimensionPixelSize(R.dimen.PXP96_PX),
                            LayoutParams.FILL_PARENT);
                }

                // The settings icon is added last and untagged, so setPackageTabStatus never
                // counts it as a package.
                ImageView manager_img = new ImageView(mContext);
                manager_img.setBackgroundResource(R.drawable.selector_sticker_button_bg);
                manager_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                manager_img.setImageResource(R.drawable.setting_26_light);
                int padding = mContext.getResources().getDimensionPixelSize(R.dimen.PXP17_PX);
                manager_img.setPadding(padding, padding, padding, padding);

                manager_img.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        new StickerCenterDialog(mContext).show();

                        // Disabling the icon for 300 ms stops a quick double tap from opening two
                        // dialogs.
                        v.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                v.setEnabled(true);
                            }
                        }, 300);
                    }
                });

                mPackageListLayout.addView(manager_img,
                        mContext.getResources().getDimensionPixelSize(R.dimen.PXP96_PX),
                        LayoutParams.FILL_PARENT);
            });
        }).start();
    }

    /**
     * Each page is one Sticker[] shown in a GridView. setData keeps the caller's list itself, so
     * later changes to mCurrentStickers change what the pager reads.
     */
    public class StickerPagerAdapter extends PagerAdapter {
        private ArrayList<Sticker[]> list = new ArrayList<>();

        public void setData(ArrayList<Sticker[]> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            // Records the page count so getItemPosition can invalidate that many existing pages.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // forces existing pages to be recreated after a data change
        @Override
        public int getItemPosition(Object object) {
            // For the next mChildCount queries it returns POSITION_NONE, so the ViewPager destroys
            // and re-creates each page it holds. With 3 pages, the next 3 queries return NONE and
            // later ones fall back to the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(mContext).inflate(
                    R.layout.view_sticker_page, null);
            GridView mGridView = (GridView) v.findViewById(R.id.gridView);
            // position indexes the shared list, so it must be below getCount at the time the
            // ViewPager asks.
            Sticker[] mStickers = list.get(position);

            StickerGridAdapter mAdapter = new StickerGridAdapter();
            mAdapter.setData(mStickers);

            mGridView.setAdapter(mAdapter);

            ((ViewPager) container).addView(v, LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);

            // The inflated page is its own key object, which isViewFromObject matches by identity.
            return v;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Shows one cell per sticker in a page array; getItem and getItemId return fixed values.
     */
    public class StickerGridAdapter extends BaseAdapter {

        public class ViewHolder {
            public StickerAvatarView stickerAvatar;

            private ViewHolder() {
            }
        }

        Sticker[] stickers;

        public void setData(Sticker[] stickers) {
            this.stickers = stickers;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // setData must run before the grid asks for its count, since this reads the array
            // length directly.
            return stickers.length;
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
            // Rows are reused through a ViewHolder kept in the view tag, so each row's avatar
            // lookup happens once.
            ViewHolder mHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_grid_row,
                        parent, false);
                mHolder = new ViewHolder();
                mHolder.stickerAvatar = (StickerAvatarView) convertView.findViewById(R.id.avatar);
                mHolder.stickerAvatar.setListViewAdapter(this);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            final Sticker sticker = stickers[position];
            // Only stickers with a non-null id get an image load and a click handler.
            if (sticker.getId() != null) {

                // Glide loads the sticker's origin URL, center-cropped, and falls back to
                // error_page on failure.
                GlideApp.with(mContext)
                        .load(sticker.getOriginUrl())
                        .error(R.drawable.error_page)
                        .centerCrop()
                        .into(mHolder.stickerAvatar);

                mHolder.stickerAvatar.getBitmap();

                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pick is recorded and added to history even when no listener is set;
                        // only the callback depends on the listener.
                        mStickerId = sticker.getId();
                        addHistory(sticker.getId());
                        if (mOnStickerSelectListener != null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("sticker_id", mStickerId);
                            mOnStickerSelectListener.onSelectSticker(sticker);
                        }
                    }
                });
            }
            return convertView;
        }
    }

    private void setBigImg(Bitmap bitmap, View v, final Sticker sticker) {
        mMark.setVisibility(VISIBLE);
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.view_talk_sticker_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        ImageView sticker_img_big = (ImageView) contentView.findViewById(R.id.sticker_img_big);
        sticker_img_big.setImageBitmap(bitmap);
        sticker_img_big.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                addHistory(sticker.getId());
                if (mOnStickerSelectListener != null) {
                    mOnStickerSelectListener.onSelectSticker(sticker);
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout.LayoutParams params = (LayoutParams) sticker_img_big.getLayoutParams();

        sticker_img_big.setLayoutParams(params);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int mWidthPx = (int) (mContext.getResources().getDimension(R.dimen.PXP230_PX)
                - mContext.getResources().getDimension(R.dimen.PXP13_PX) * 2);
        popupWindow.showAsDropDown(v, -(mWidthPx / 5), -(mWidthPx));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isClick = false;
                mMark.setVisibility(GONE);
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 2000);

    }

    /**
     * Replaces any earlier listener; pass null to stop selection callbacks.
     */
    public void setOnStickerSelectListener(OnStickerSelectListener onStickerSelectListener) {
        this.mOnStickerSelectListener = onStickerSelectListener;
    }

    /**
     * Moves the sticker id to the front of the stored comma-separated history and keeps at most 48
     * ids. Example: "a,b,c" with "b" picked becomes "b,a,c". Adding a 49th distinct id removes the
     * entry at index 48, the oldest. The pager is not refreshed here; initHistory reads the new
     * string later.
     */
    private void addHistory(String sticker) {

        final String history = LoginHelper.getStickerHistory();
        ArrayList<String> list;
        if (StringUtils.isEmpty(history)) {
            list = new ArrayList<>();
        } else {
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(history.split(",")));
            list = arrayList;
        }

        // Removing an existing copy first keeps every id in the list once.
        if (list.contains(sticker)) {
            list.remove(sticker);
        }
        list.add(0, sticker);
        if (list.size() > 48) {
            list.remove(list.get(48));
        }

        final String result = TextUtils.join(",", list);
        LoginHelper.setStickerHistory(result);
    }

    /**
     * On the UI thread it reloads the tabs and history pages, then tells the listener if the last
     * picked sticker's package status is no longer 1.
     */
    public MyNoticeCenter.OnDeleteStickerPackageListener mDeleteStickerListener = new MyNoticeCenter.OnDeleteStickerPackageListener() {
        @Override
        public void onDeleteSuccess() {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshStickerPackage();
                    initHistory();
                    if (!StringUtils.isEmpty(mStickerId)) {
                        String spId = StickerCenterHelper.getStickerPackageIdById(mStickerId);
                        if (StickerCenterHelper.getStickerPackageStatus(spId) != 1) {

                            if (mOnStickerSelectListener != null) {
                                mOnStickerSelectListener.onSelectStickerRemove();
                            }
                        }
                    }
                }
            });

        }
    };

    /**
     * onSelectSticker fires when a grid cell is tapped; onSelectStickerRemove fires when the last
     * picked sticker's package status stops being 1.
     */
    public interface OnStickerSelectListener {
        void onSelectSticker(Sticker sticker);

        void onSelectStickerRemove();
    }

    /**
     * This and the two methods below unregister the listener fields from MyNoticeCenter; the view
     * does not do this on detach, so owners call them when discarding it.
     */
    public void removeOnChangeSequenceListener() {
        MyNoticeCenter.removeOnChangeSequenceListener(mListener);
    }


    public void removeOnDownloadStickerPackageListener() {
        MyNoticeCenter.removeOnDownloadStickerPackageListener(mDownloadStickerListener);
    }

    public void removeOnDeleteStickerPackageListener() {
        MyNoticeCenter.removeOnDeleteStickerPackageListener(mDeleteStickerListener);
    }

}
