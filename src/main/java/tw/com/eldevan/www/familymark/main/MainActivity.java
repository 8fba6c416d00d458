/*
 * Home screen that loads the home feed from FamilyAPI.getHome into a RecyclerView backed by
 * HomeAdapter. It then fetches member counters when the user is logged in, and fetches further
 * deal pages per category as LoadMoreScrollListener reports scrolling. On creation it shows at
 * most one of two reminder dialogs, may open a teach page once, asks for location permission
 * through a checkbox dialog, and then either forwards a push intent to MyCouponActivity or loads
 * home data. Two pinned header views mirror sections of the list: the scroll listener switches
 * their visibility, while category clicks and scroll offsets pass between the pinned
 * HotProductCategoryView and the adapter's own strip. Swipe refresh and onRestart replace the
 * adapter and the scroll listener as a pair before reloading, and flags kept in shared preferences
 * through Utils stop dialogs from returning.
 */
package tw.com.eldevan.www.familymark.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.FriendlyMapWebActivity;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.StampWebActivity;
import tw.com.eldevan.www.familymark.adapter.HomeAdapter;
import tw.com.eldevan.www.familymark.api.CommonCallback;
import tw.com.eldevan.www.familymark.api.family.FamilyAPI;
import tw.com.eldevan.www.familymark.api.family.response.Deal;
import tw.com.eldevan.www.familymark.api.family.response.DealListResp;
import tw.com.eldevan.www.familymark.api.family.response.Deals;
import tw.com.eldevan.www.familymark.api.family.response.HomeBanner;
import tw.com.eldevan.www.familymark.api.family.response.HomeResp;
import tw.com.eldevan.www.familymark.api.family.response.HotNews;
import tw.com.eldevan.www.familymark.api.family.response.Member;
import tw.com.eldevan.www.familymark.api.family.response.MemberResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity;
import tw.com.eldevan.www.familymark.cs.CustomerServiceActivity;
import tw.com.eldevan.www.familymark.member.MemberFunctionsWebViewActivity;
import tw.com.eldevan.www.familymark.news.HotNewsActivity;
import tw.com.eldevan.www.familymark.pay.BookkeepingActivity;
import tw.com.eldevan.www.familymark.pay.PayBarcodeActivity;
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity;
import tw.com.eldevan.www.familymark.point.PointActivity;
import tw.com.eldevan.www.familymark.preorder.PreorderActivity;
import tw.com.eldevan.www.familymark.util.FamilyUrl;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;
import tw.com.eldevan.www.familymark.view.home.HotProductCategoryView;

/**
 * Implements the pinned category strip's listener, so clicks and scrolls on that strip arrive in
 * onCategoryClick and onCategoryScroll below.
 */
public class MainActivity extends BaseActivity implements HotProductCategoryView.OnHotProductCategoryClickListener {
    private static final String TAG = "MainActivity";

    /**
     * Request codes that tell the two location requests apart in onRequestPermissionsResult;
     * permissionRequest uses the second for coarse and fine location, and the dialog shown after
     * that grant uses the first for background location.
     */
    private static final int PERMISSION_LOCATION = 0x155B;
    private static final int PERMISSION_LOCATION_WITH_ANDROID_R_UP = 0x155C;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Created lazily in getHomeData and reused by every later reload.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Always replaced together with mLoadMoreScrollListener in resetRecyclerView, because the
     * listener is built around one adapter instance.
     */
    private HomeAdapter mAdapter;
    private View mViewTopHotNews;
    private HotProductCategoryView mViewTopHotProduct;
    private LoadMoreScrollListener mLoadMoreScrollListener;
    private ImageView floatingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shared preferences and the package name decide this dialog, so it runs before the
        // layout is set.
        showRemindDialog();
        setFamilyActivityView(R.layout.activity_main_new);
        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        setFamilyLogo();
        enableBarcode();
        enableMyCoupon();
        launchBeaconReceiver();
        checkTeachUrl();
        // Runtime permission requests exist only from API 23, so the prompt is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }
        // Both views must exist before getHomeData, because its success callback writes into
        // mViewTopHotProduct and mAdapter.
        initTopLockView();
        initRecyclerView();
        mSwipeRefreshLayout = findViewById(grasea.familife.R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetRecyclerView shows its own progress dialog while reloading, so the swipe
                // spinner is stopped right away instead of waiting for the response.
                resetRecyclerView();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        floatingButton = findViewById(R.id.view_float_button);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CustomerServiceActivity.class));
            }
        });

        // A non-empty push_id extra makes this same intent, with all its extras, be retargeted to
        // MyCouponActivity and started; home data is then not loaded here, so the list stays empty
        // until a refresh or onRestart reloads it.
        if (getIntent()!=null && getIntent().getStringExtra("push_id")!=null && !getIntent().getStringExtra("push_id").equals("")) {
            getIntent().setComponent(new ComponentName(MainActivity.this, MyCouponActivity.class));
            Utils.INSTANCE.startActivity(MainActivity.this, getIntent());
        } else {
            getHomeData();
        }
    }

    /**
     * Each return from a stopped state discards the old list, reloads it and jumps back to the
     * top.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        resetRecyclerView();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * A tap on the pinned strip switches the adapter's category and scrolls so the first deal of
     * that section is in view.
     */
    @Override
    public void onCategoryClick(String category) {
        mAdapter.setCategoryByTop(category);
        mRecyclerView.scrollToPosition(mAdapter.getDealFirstPosition());
    }

    @Override
    public void onCategoryScroll(int position, int offset) {
        // The pinned strip's scroll is copied into the adapter's strip only while the pinned one
        // is visible; the handler in mOnHomeClick copies the other way only while it is INVISIBLE,
        // so neither strip feeds an update back to the other.
        if (mViewTopHotProduct.getVisibility() == View.VISIBLE) {
            mAdapter.setHotProductCategoryScroll(position, offset);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request can deliver empty results, and returning here keeps
        // grantResults[0] below from going out of bounds.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, which for the request from permissionRequest is
        // ACCESS_COARSE_LOCATION; when that is granted, a dialog asks the user to allow background
        // location and its button makes the follow-up request under PERMISSION_LOCATION.
        if ((requestCode == PERMISSION_LOCATION_WITH_ANDROID_R_UP) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            new AlertDialog.Builder(MainActivity.this).setMessage("安卓因應隱私權的新調整，需要您至設定頁\n按下允許本 APP 在背景接收您的位置權限\n才能即時接收到專屬藍芽優惠！")
                    .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACCESS_BACKGROUND_LOCATION can only be requested from API 29, so on
                            // older versions the button just closes the dialog.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                requestPermissions(new String[] { Manifest.permission.ACCESS_BACKGROUND_LOCATION }, PERMISSION_LOCATION);
                            }
                            dialog.dismiss();
                        }
                    }).show();
        } else if (requestCode == PERMISSION_LOCATION && grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            Utils.INSTANCE.setSharedPrefer("show_location_waring_dialog", false);
        }
    }

    /**
     * Opens the teach page once: the counter is set to 1 before the activity starts. For example,
     * with a counter of 0 and a stored URL the page opens; on the next launch the counter is 1 and
     * nothing happens. An empty URL leaves the counter at 0.
     */
    private void checkTeachUrl() {
        int teach_page_url_shown = (int) Utils.INSTANCE.getSharedPreferValue("teach_page_url_shown", 0);
        String teach_page_url = (String) Utils.INSTANCE.getSharedPreferValue("teach_page_url", "");
        if (teach_page_url_shown == 0 && !TextUtils.isEmpty(teach_page_url)) {
            Utils.INSTANCE.setSharedPrefer("teach_page_url_shown", 1);
            Intent intent = new Intent(this, TeachPageActivity.class);
            intent.putExtra("teach_page_url", teach_page_url);
            startActivity(intent);
        }
    }

    /**
     * Prompts only while fine location is denied and the stored flag, which defaults to true, is
     * still set.
     */
    private void checkLocationPermission() {
        int location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        Object show_location_waring_dialog = Utils.INSTANCE.getSharedPreferValue("show_location_waring_dialog", true);
        if (location_permission == PackageManager.PERMISSION_DENIED && (boolean) show_location_waring_dialog) {
            AlertDialog remind_dialog = new AlertDialog.Builder(this).create();
            View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_message_with_checkbox, null);
            remind_dialog.setView(dialog_view);
            remind_dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.enter), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The checkbox is read from the dialog at click time; ticking it only clears
                    // the flag for future launches, and the permission request below is still
                    // made.
                    boolean notRemindAgain = ((CheckBox) remind_dialog.findViewById(R.id.ch_not_remind_again)).isChecked();
                    if (notRemindAgain)
                        Utils.INSTANCE.setSharedPrefer("show_location_waring_dialog", false);
                    permissionRequest();
                    dialog.dismiss();
                }
            });
            remind_dialog.show();
        }
    }

    /**
     * The answer comes back to onRequestPermissionsResult under
     * PERMISSION_LOCATION_WITH_ANDROID_R_UP, which can then lead to the background request.
     */
    private void permissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, PERMISSION_LOCATION_WITH_ANDROID_R_UP);
        }
    }

    /**
     * In the pinned hot-news header, both the "show more" text and the arrow open HotNewsActivity
     * through mOnTopClick. The pinned category strip reports to this activity and is set up as the
     * top-locked variant.
     */
    private void initTopLockView() {
        mViewTopHotNews = findViewById(R.id.view_top_hot_news);
        TextView tvShowMore = (TextView) mViewTopHotNews.findViewById(R.id.tv_top_hot_news_show_more);
        ImageView ivArrow = (ImageView) mViewTopHotNews.findViewById(R.id.iv_top_hot_news_arrow);
        tvShowMore.setOnClickListener(mOnTopClick);
        ivArrow.setOnClickListener(mOnTopClick);
        mViewTopHotProduct = (HotProductCategoryView) findViewById(R.id.view_top_hot_product_category);
        mViewTopHotProduct.setListener(this);
        mViewTopHotProduct.setTopLockView();
    }

    /**
     * Builds the first adapter and a scroll listener bound to it; the same steps are repeated in
     * resetRecyclerView.
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(grasea.familife.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeAdapter();
        mAdapter.setOnClickListener(mOnHomeClick);
        mRecyclerView.setAdapter(mAdapter);
        mLoadMoreScrollListener = new LoadMoreScrollListener(mRecyclerView, mAdapter, mOnLoadMoreListener);
        mRecyclerView.addOnScrollListener(mLoadMoreScrollListener);
    }

    /**
     * A new adapter drops every loaded section and page. The old scroll listener is removed first
     * because it holds the old adapter and its paging state; if it stayed, both listeners would
     * fire on each scroll. The home data then refills the new adapter.
     */
    private void resetRecyclerView() {
        mAdapter = new HomeAdapter();
        mAdapter.setOnClickListener(mOnHomeClick);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.removeOnScrollListener(mLoadMoreScrollListener);
        mLoadMoreScrollListener = new LoadMoreScrollListener(mRecyclerView, mAdapter, mOnLoadMoreListener);
        mRecyclerView.addOnScrollListener(mLoadMoreScrollListener);
        getHomeData();
    }

    /**
     * Shared by the text and arrow of the pinned hot-news header, and it does the same as
     * onHotNewsShowMoreClick in the list.
     */
    private View.OnClickListener mOnTopClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendGoogleAnalytics(getString(R.string.action_hot_news), getString(R.string.label_more));
            Intent intent = new Intent(MainActivity.this, HotNewsActivity.class);
            Utils.INSTANCE.startActivity(MainActivity.this, intent);
        }
    };

    /**
     * Handles each click the adapter reports by sending a GA event under the home-page category
     * and then navigating. The member-function entries set the custom labelAD parameter to the
     * login label plus a fixed suffix and use the same login label as the event label. Entries
     * that go through switchActivity also carry SWITCH_BY_TAB false; the seal and map entries
     * start their activities directly without it.
     */
    private HomeAdapter.OnClickListener mOnHomeClick = new HomeAdapter.OnClickListener() {
        @Override
        public void onBannerClicked(HomeBanner homeBanner) {
            Map<String, String> mapWithCA = new HashMap<>();
            mapWithCA.put("labelAD", homeBanner.getSubject() + "(Banner)");
            sendGoogleAnalytics(getString(R.string.action_banner), homeBanner.getSubject(), mapWithCA);
            switchBanner(homeBanner);
        }

        @Override
        public void onPointClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的點數)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_point), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, PointActivity.class);
            intent.putExtra("PAGE", 0);
            intent.putExtra("isFromHomepage", true);
            switchActivity(intent);
        }

        @Override
        public void onProductClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的寄杯)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_product), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, PreorderActivity.class);
            intent.putExtra("PAGE", 1);
            switchActivity(intent);
        }

        @Override
        public void onBillClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的帳單)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_bill), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, MemberFunctionsWebViewActivity.class);
            intent.putExtra("function", "bill");
            switchActivity(intent);
        }

        @Override
        public void onWalletClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的錢包)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_wallet), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, PayBarcodeActivity.class);
            intent.putExtra("Pay_Type", 1);
            switchActivity(intent);
        }

        @Override
        public void onPackageClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的包裹)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_package), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, MemberFunctionsWebViewActivity.class);
            intent.putExtra("function", "package");
            switchActivity(intent);
        }

        @Override
        public void onCouponClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的折價券)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_coupon2), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, MyPocketActivity.class);
            intent.putExtra("isFromHomepage", true);
            switchActivity(intent);
        }

        @Override
        public void onDeliveryClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的寄件)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_delivery), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, MemberFunctionsWebViewActivity.class);
            intent.putExtra("function", "delivery");
            switchActivity(intent);
        }

        @Override
        public void onOnlinePayClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(線上繳費)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_my_online_pay), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            // A logged-in user gets the URL built by FamilyUrl.getPointUrl; otherwise the raw URL
            // goes to the longer startWebActivity overload with its extra arguments.
            if (User.INSTANCE.isLogin()) {
                Utils.INSTANCE.startWebActivity(MainActivity.this, getString(R.string.online_pay), FamilyUrl.INSTANCE.getPointUrl(API.FAMILY.MEMBER_ONLINE_PAY_URL));
            } else {
                Utils.INSTANCE.startWebActivity(MainActivity.this, getString(R.string.online_pay), API.FAMILY.MEMBER_ONLINE_PAY_URL, 0, 2, "", "");
            }
        }

        @Override
        public void onCollectSealClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(集章趣)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_collect_seal), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Utils.INSTANCE.startActivity(MainActivity.this, new Intent(MainActivity.this, StampWebActivity.class));
        }

        @Override
        public void onFriendlyMapClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(地圖趣)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_friendly_map), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            Intent intent = new Intent(MainActivity.this, FriendlyMapWebActivity.class);
            intent.putExtra("Friendly_Map_Type_Extra", FriendlyMapWebActivity.MapType.None.INSTANCE.getValue());
            Utils.INSTANCE.startActivity(MainActivity.this, intent);
        }

        @Override
        public void onBookkeepingClick() {
            Map<String, String> mapWithCA = new HashMap<>();
            String ca = (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)) + "(我的記帳本)";
            mapWithCA.put("labelAD", ca);
            sendGoogleAnalytics(getString(R.string.action_bookkeeping), (User.INSTANCE.isLogin() ? getString(R.string.label_login) : getString(R.string.label_not_login)), mapWithCA);
            switchActivity(new Intent(MainActivity.this, BookkeepingActivity.class));
        }

        @Override
        public void onHotNewsItemClick(HotNews hotNews) {
            Map<String, String> mapWithCA = new HashMap<>();
            mapWithCA.put("labelAD", hotNews.getSubject() + "(熱門消息)");
            sendGoogleAnalytics(getString(R.string.action_hot_news), hotNews.getSubject(), mapWithCA);
            // The event is logged even for an item without a URL; only the navigation is skipped.
            if (hotNews.getUrl() == null) {
                return;
            }
            switchNews(hotNews);
        }

        @Override
        public void onHotNewsShowMoreClick() {
            sendGoogleAnalytics(getString(R.string.action_hot_news), getString(R.string.label_more));
            Intent intent = new Intent(MainActivity.this, HotNewsActivity.class);
            Utils.INSTANCE.startActivity(MainActivity.this, intent);
        }

        @Override
        public void onCategoryClick(String category, int index) {
            Map<String, String> mapWithCA = new HashMap<>();
            mapWithCA.put("labelAD", category + "(商品頁籤)");
            sendGoogleAnalytics(getString(R.string.action_hot_product), category, mapWithCA);
            // The in-list tab index goes to the scroll listener, and the pinned strip is switched
            // to the same category so both strips show the same selection.
            mLoadMoreScrollListener.setItemSize(index);
            mViewTopHotProduct.setCategory(category);
        }

        @Override
        public void onDealClick(Deal deal) {
            Map<String, String> mapWithCA = new HashMap<>();
            mapWithCA.put("labelAD", deal.getSubject() + "(熱門商品)");
            sendGoogleAnalytics(getString(R.string.action_hot_product), deal.getSubject(), mapWithCA);
            switchDeals(deal);
        }

        @Override
        public void onCategoryScroll(int position, int offset) {
            // Copies the in-list strip's scroll into the pinned strip only while the pinned strip
            // is hidden, mirroring the check in the activity's onCategoryScroll.
            if (mViewTopHotProduct.getVisibility() == View.INVISIBLE) {
                mViewTopHotProduct.setCategoryScroll(position, offset);
            }
        }
    };

    /**
     * Both buttons of the overlay dialog reach this listener. Only the positive one opens the
     * overlay settings screen, but either one sets the asked flag, so showRemindDialog never
     * offers that dialog again.
     */
    private DialogInterface.OnClickListener mOnPermissionClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                Utils.INSTANCE.startActivity(MainActivity.this, intent);
            }
            Utils.INSTANCE.setSharedPrefer("asked_permission_overylay", true);
        }
    };

    /**
     * Called by LoadMoreScrollListener: onLoadMore asks for the next page of a category, and the
     * three top callbacks leave one pinned header visible or none. They use INVISIBLE rather than
     * GONE, so the headers keep their layout space.
     */
    private LoadMoreScrollListener.OnLoadMoreListener mOnLoadMoreListener = new LoadMoreScrollListener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(int page, int categoryId, String category) {
            Logger.INSTANCE.d(TAG, "onLoadMore =>" +
                    " categoryId = " + categoryId +
                    ", category = " + category +
                    ", loadingPage = " + page +
                    ", totalCount = " + mAdapter.getCurrentTotalCount(category));
            // The log line reads mAdapter at call time, the same adapter that getDealList then
            // checks.
            getDealList(page, categoryId, category);
        }

        @Override
        public void onHotNewsTop() {
            mViewTopHotProduct.setVisibility(View.INVISIBLE);
            mViewTopHotNews.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHotProductTop() {
            mViewTopHotNews.setVisibility(View.INVISIBLE);
            mViewTopHotProduct.setVisibility(View.VISIBLE);
        }

        @Override
        public void onGoneTop() {
            mViewTopHotNews.setVisibility(View.INVISIBLE);
            mViewTopHotProduct.setVisibility(View.INVISIBLE);
        }
    };


    /**
     * Shows a progress dialog that cannot be cancelled, then requests the home feed. A response
     * with status 1 fills the pinned strip and the adapter; any other status or a missing body is
     * handled as failure type 0.
     */
    private void getHomeData() {
        //ProgressDialog
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading....");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        Utils.INSTANCE.showDialog(this, mProgressDialog);

        FamilyAPI.INSTANCE.getHome(new CommonCallback<HomeResp>(this, true, true) {
            @Override
            public void onSuccessful(Call<HomeResp> call, Response<HomeResp> response) {
                Utils.INSTANCE.dismissDialog(MainActivity.this, mProgressDialog);
                HomeResp resp = response.body();
                List<String> categoryList = new ArrayList<>();
                if (resp != null && resp.getStatus() == 1) {

                    // Category names keep the order of deals_list, so index i in the pinned strip
                    // matches entry i of the feed; the strip starts with index 0 selected and its
                    // scroll reset.
                    for (int i = 0; i < resp.getRows().getDeals_list().size(); i++) {
                        categoryList.add(resp.getRows().getDeals_list().get(i).getCategory());
                    }

                    mViewTopHotProduct.setData(categoryList, 0);
                    mViewTopHotProduct.setCategoryScroll(0, 0);
                    mAdapter.notifyData(resp, User.INSTANCE.isLogin());
                    // Member counters are fetched only after the feed has filled the adapter, so
                    // setMemberData has a populated adapter to write into.
                    if (User.INSTANCE.isLogin()) {
                        getMemberPoint();
                    }
                } else {
                    onFail(0, call, null);
                }
            }

            @Override
            public void onFail(int failType, Call<HomeResp> call, Throwable t) {
                // Type 1 repeats the whole request, showing the same progress dialog again; type 2
                // closes this activity; type 3 only closes the progress dialog.
                if (failType == 1) {
                    getHomeData();
                } else if (failType == 2) {
                    Utils.INSTANCE.dismissDialog(MainActivity.this, mProgressDialog);
                    finish();
                } else if (failType == 3) {
                    Utils.INSTANCE.dismissDialog(MainActivity.this, mProgressDialog);
                    //do nothing
                } else if (failType == 0) {
                    // Type 0, which is also used for a bad status, shows a network-error dialog,
                    // and the progress dialog is closed when that dialog's button is pressed or it
                    // is cancelled.
                    CommonDialog.OnClick onClick = new CommonDialog.OnClick() {
                        @Override
                        public void onCommonDialogClick(int which, Dialog dialog) {
                            Utils.INSTANCE.dismissDialog(MainActivity.this, mProgressDialog);
                            Utils.INSTANCE.dismissDialog(MainActivity.this, dialog);
                        }
                    };
                    CommonDialog dialog = new CommonDialog(MainActivity.this, onClick);
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            Utils.INSTANCE.dismissDialog(MainActivity.this, mProgressDialog);
                        }
                    });
                    dialog.setMessage(getString(R.string.network_error),
                            getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    dialog.setPositiveButton(getString(R.string.enter));
                    Utils.INSTANCE.showDialog(MainActivity.this, dialog);
                }
            }
        });
    }

    /**
     * Requests a page only while the adapter holds fewer items than the category total. For
     * example, with a total of 45 and 20 loaded a request is sent; with 45 of 45 loaded nothing is
     * sent.
     */
    private void getDealList(final int page, final int dealCategoryId, final String category) {
        final int totalCount = mAdapter.getCurrentTotalCount(category);
        final int itemSize = mAdapter.getCurrentListCount(category);
        // The class lock covers only the count check and the enqueue; the response callbacks run
        // later, outside it.
        synchronized (MainActivity.class) {
            if (itemSize < totalCount) {
                FamilyAPI.INSTANCE.getDealList(page, dealCategoryId, new CommonCallback<DealListResp>(this, true, true) {
                    @Override
                    public void onSuccessful(Call<DealListResp> call, Response<DealListResp> response) {
                        // mAdapter and mLoadMoreScrollListener are fields read when the response
                        // arrives, so after a reset the current adapter and listener receive the
                        // page.
                        if (response.body() != null && response.body().getStatus() == 1) {
                            Deals deals = response.body().getRows();
                            if (deals != null) {
                                // The Gson round trip hands the adapter a separate deep copy of
                                // the page rather than the response's own Deals object.
                                mAdapter.updateDealDataList(deals.getCategory(), page, new Gson().fromJson(new Gson().toJson(deals), Deals.class));
                            }
                            // The loading flag is cleared for status 1 and for any other status
                            // alike, so the next scroll can request again.
                            mLoadMoreScrollListener.setIsLoading(false);
                        } else {
                            mLoadMoreScrollListener.setIsLoading(false);
                        }
                    }

                    @Override
                    public void onFail(int failType, Call<DealListResp> call, Throwable t) {
                        // Type 1 repeats the same page and category; other types clear the loading
                        // flag so scrolling can ask again.
                        if (failType == 1) {
                            // Type 1 repeats the same page and category; other types clear the loading
                            // flag so scrolling can ask again.
                            getDealList(page, dealCategoryId, category);
                        } else {
                            mLoadMoreScrollListener.setIsLoading(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Banners and hot news both route through Utils.newsTypeProcess, while deals go through
     * urlTypeProcess; the Utils helper picks the destination from the item's fields.
     */
    private void switchBanner(HomeBanner homeBanner) {
        Utils.INSTANCE.newsTypeProcess(MainActivity.this, homeBanner);
    }

    private void switchNews(HotNews hotNews) {
        Utils.INSTANCE.newsTypeProcess(MainActivity.this, hotNews);
    }

    private void switchDeals(Deal deal) {
        Utils.INSTANCE.urlTypeProcess(MainActivity.this, deal);
    }

    /**
     * Marks a navigation that did not come from a tab press before it is started through Utils.
     */
    private void switchActivity(Intent intent) {
        intent.putExtra("SWITCH_BY_TAB", false);
        Utils.INSTANCE.startActivity(MainActivity.this, intent);
    }

    /**
     * Both overloads log under the home-page category; the second one adds custom parameters such
     * as labelAD.
     */
    private void sendGoogleAnalytics(String action, String label) {
        Utils.INSTANCE.sendGA(getString(R.string.category_home_page), action, label);
    }

    private void sendGoogleAnalytics(String action, String label, Map<String, String> customizeParams) {
        Utils.INSTANCE.sendGA(getString(R.string.category_home_page), action, label, customizeParams);
    }

    /**
     * Shows at most one reminder per launch. The overlay dialog appears when it has not been asked
     * before, the overlay permission is missing and the settings intent can be resolved. Otherwise
     * the screenshot reminder appears until its button is pressed once. Because of the else, a
     * launch that shows the overlay dialog defers the screenshot reminder to a later launch.
     * Neither dialog can be cancelled, so a button must be pressed.
     */
    private void showRemindDialog() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        if (!(boolean) Utils.INSTANCE.getSharedPreferValue("asked_permission_overylay", false)
                && !Utils.INSTANCE.checkOverlayPermission(this)
                && Utils.INSTANCE.isIntentAvailable(intent)) {
            new AlertDialog.Builder(this).setTitle("提醒").setMessage("請先開啟相關權限，以利接收最新優惠資訊，享受完整服務。")
                    .setPositiveButton("前往設定", mOnPermissionClick)
                    .setNegativeButton("取消", mOnPermissionClick)
                    .setCancelable(false)
                    .show();
        } else if (!(boolean) Utils.INSTANCE.getSharedPreferValue("remind_screenshot_setting", false)) {
            new AlertDialog.Builder(this).setTitle("提醒").setMessage("為維護您的資料安全性，本程式預設禁止截圖功能。\n如欲調整此功能設定，請至【會員】>【螢幕截圖設定】進行調整")
                    .setPositiveButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is set only from this button, which is the only way to
                            // close this dialog.
                            Utils.INSTANCE.setSharedPrefer("remind_screenshot_setting", true);
                            dialog.dismiss();
                        }
                    }).setCancelable(false)
                    .show();
        }
    }

    /**
     * Fetches member counters without the progress dialog. Each counter starts at -1 and stays -1
     * when the body is missing or the status is not 1. Failure type 1 retries, and every other
     * failure writes -1 to all five counters. mAdapter is read when the response arrives, so after
     * a reset the new adapter gets the values.
     */
    private void getMemberPoint() {
        FamilyAPI.INSTANCE.getMember(new CommonCallback<MemberResp>(this, false, true) {
            @Override
            public void onSuccessful(Call<MemberResp> call, Response<MemberResp> response) {
                MemberResp resp = response.body();
                int points = -1;
                int preOrderQty = -1;
                int couponQty = -1;
                int moneyQty = -1;
                int nowAmt = -1;
                // On status 1 all five counters are taken from the same Member row, replacing the
                // -1 defaults together.
                if (resp != null && resp.getStatus() == 1) {
                    Member mRow = resp.getRows();
                    points = mRow.getMember_points();
                    preOrderQty = mRow.getMember_pre_order_qty();
                    couponQty = mRow.getMember_coupon_qty();
                    moneyQty = mRow.getMember_money_qty();
                    nowAmt = mRow.getMember_now_amt();
                }
                // The null check covers a response that arrives before any adapter exists; after
                // initRecyclerView, mAdapter is only ever replaced, never cleared.
                if (mAdapter != null) {
                    mAdapter.setMemberData(points, preOrderQty, couponQty, moneyQty, nowAmt);
                }
            }

            @Override
            public void onFail(int failType, Call<MemberResp> call, Throwable t) {
                if (failType == 1) {
                    getMemberPoint();
                } else {
                    if (mAdapter != null) {
                        mAdapter.setMemberData(-1, -1, -1, -1, -1);
                    }
                }
            }
        });
    }
}
