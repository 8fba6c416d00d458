/*
 * Runs a news screen with two tabs in a custom title bar: a hot-news list and a location-based
 * in-store coupon list, both shown in one ListView by swapping adapters. The news tab fetches news
 * and opens a tapped item through NewsTypeNavigationLogic. The coupon tab first gets a GPS fix, or
 * continues in onActivityResult after a GPS check. It then requests nearby offers for those
 * coordinates, fills the near-store bar and opens MyCouponDetailActivity on a tap. Each tab keeps
 * its parsed data and adapter in fields, so revisiting a tab rebuilds from that cache instead of
 * fetching again.
 */
package tw.com.eldevan.www.familymark.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.DataObject.NewsDataObject;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import tw.com.eldevan.www.familymark.GPSLocation.GPSLocation;
import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.Utility.Utility;
import tw.com.eldevan.www.familymark.adapter.NewsAdapter;
import tw.com.eldevan.www.familymark.adapter.TogatherAdapter;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.main.ScanServiceYO;
import tw.com.eldevan.www.familymark.myCoupon.MyCouponDetailActivity;

public class NewsActivity extends BaseActivity{
    /**
     * Analytics tracker from the application; rightTabClick and coupon taps send events through
     * it.
     */
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();
    /**
     * Holds "熱門消息" while the news tab is active and "到店優惠" while the coupon tab is; being static,
     * the value is shared by every instance of this activity.
     */
    private static String currentTab = "";
    Button btn_hot_new, btn_store_coupon;
    ListView lv_news;
    LinearLayout ll_near_store;
    GPSLocation location;
    /**
     * Parsed response of the nearby-offer request; setGPSListView and its click handler read it,
     * so it must be set before setGPSListView runs.
     */
    NewsDataObject gpsDataObject;
    /**
     * Non-null once the coupon list has been shown, which rightTabClick treats as proof that
     * gpsDataObject is already loaded.
     */
    TogatherAdapter togatherAdapter;
    /**
     * Same role for the news tab: null means no news has been fetched yet.
     */
    NewsAdapter newsAdapter;
    NewsDataObject newsDataObject;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any location lookup that startLocation began and that never reached a fix.
        location.stopLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_news);

        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        // location must exist before the tab handling below, because rightTabClick reaches
        // setLocation, which uses it.
        location = new GPSLocation(this);
        lv_news = (ListView) findViewById(R.id.lv_news);
        ll_near_store = (LinearLayout) findViewById(R.id.ll_near_store);
        enableMyCoupon();
        enableBarcode();
        // Must run before rightTabClick, which restyles btn_hot_new and btn_store_coupon, both
        // created here.
        setCusTitleViewLogic();
        setInStoreCoupon();

        currentTab = "熱門消息";
        // A launch URI with tab=right opens the coupon tab directly. Every other launch fetches
        // the news list here.
        if (getIntent() != null && getIntent().getData() != null) {
            if ("right".equals(getIntent().getData().getQueryParameter("tab"))) {
                // This path skips getNewsData, so news is fetched only when the user later taps
                // the news tab and finds newsAdapter still null.
                rightTabClick();
                disableCheckNeedBackToMain();
            } else {
                getNewsData();
            }
        } else {
            getNewsData();
        }
    }

    private void setInStoreCoupon(){
        ImageButton img_introduce = (ImageButton)findViewById(R.id.img_introduce);
        img_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewsActivity.this, InStoreCouponActivity.class));
            }
        });
    }

    private void getNewsData(){
        currentTab = "熱門消息";
        CallAPI api = new CallAPI(this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                newsDataObject = new NewsDataObject(jsonObject);
                setNews();
            }
        }).get_news(CallAPI.NEWS_TYPE.NEWS);
    }

    private void setNews(){
        newsAdapter = new NewsAdapter(this, newsDataObject);
        lv_news.setAdapter(newsAdapter);
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row becomes a detail object, and NewsTypeNavigationLogic picks the
                // destination from its news type, passing the hot-news title on for the detail
                // screen.
                NewsDetailDataObject detailDataObject = new NewsDetailDataObject(newsDataObject.getRowData(position));
                NewsTypeNavigationLogic newsTypeNavigationLogic = new NewsTypeNavigationLogic();
                newsTypeNavigationLogic.setNewsTitle(getString(R.string.title_hot_news));
                newsTypeNavigationLogic.show(NewsActivity.this, detailDataObject);
            }
        });
    }

    private void setCusTitleViewLogic(){
        View child = getLayoutInflater().inflate(R.layout.title_news_tab, null);
        btn_hot_new = (Button) child.findViewById(R.id.btn_hot_news);
        btn_store_coupon = (Button) child.findViewById(R.id.btn_store_coupon);

        btn_hot_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = "熱門消息";
                // A null adapter means news was never loaded, so the list is cleared of coupon
                // rows while the request runs; otherwise the adapter is rebuilt from the cached
                // newsDataObject with no new request.
                if(newsAdapter == null){
                    lv_news.setAdapter(null);
                    getNewsData();
                } else {
                    setNews();
                }
                ll_near_store.setVisibility(View.GONE);
                btn_hot_new.setTextColor(getResources().getColor(R.color.white));
                btn_hot_new.setBackgroundResource(R.drawable.a01new_control_1_feedback);

                btn_store_coupon.setTextColor(getResources().getColor(R.color.family_blue));
                btn_store_coupon.setBackgroundResource(R.drawable.a01new_control_2);
            }
        });

        btn_store_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightTabClick();
            }
        });

        // The inflated two-button bar replaces the standard title.
        setTitleCustomView(child);
    }

    private void rightTabClick(){
        // An event is logged each time the coupon tab is selected, including the deep-link case
        // from onCreate.
        mTracker.send(new HitBuilders.EventBuilder().setCategory("到店優惠").setAction("到店優惠列表").setLabel(" ").build());
        currentTab = "到店優惠";
        ll_near_store.setVisibility(View.VISIBLE);
        btn_store_coupon.setTextColor(getResources().getColor(R.color.white));
        btn_store_coupon.setBackgroundResource(R.drawable.a01new_control_2_feedback);

        btn_hot_new.setTextColor(getResources().getColor(R.color.family_blue));
        btn_hot_new.setBackgroundResource(R.drawable.a01new_control_1);

        // If the list was shown before, it is rebuilt from gpsDataObject; if not, it is cleared
        // and a new location lookup starts.
        if(togatherAdapter != null) {
            setGPSListView();
        } else {
            lv_news.setAdapter(null);
            setLocation();
        }
    }

    private void setLocation() {
        // With GPS unavailable, checkGPSValid runs instead of a lookup; onActivityResult resumes
        // the flow for GPSLocation.keyGPS_CHECK_CODE.
        if (!location.isGPSValid()) {
            location.checkGPSValid();
        } else {
            startLocation();
        }
    }

    private void startLocation(){
        location.setOnLocationCallback(new GPSLocation.OnLocation() {
            @Override
            public void OnLocationInfo(double lat, double lon) {
                // Stopping on the first fix keeps it to one offer request per startLocation call.
                location.stopLocation();
                getGPSListData(lat, lon);
            }
        });
        location.startAGPSMode();
    }

    private void getGPSListData(double lat, double lon){
        CallAPI api = new CallAPI(this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                gpsDataObject = new NewsDataObject(jsonObject);
                setGPSListView();
            }
        }).get_store_act_gps(lat, lon);
    }

    private void setGPSListView(){
        // The near-store bar is filled before the list; setNearStore leaves the bar untouched when
        // the response carries no store info.
        setNearStore(gpsDataObject.getStoreInfo());
        togatherAdapter = new TogatherAdapter(this, gpsDataObject);
        lv_news.setAdapter(togatherAdapter);
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row at the tapped position becomes CouponData, which labels both analytics
                // events with its subject and is passed on to the detail screen.
                CouponData couponData = gpsDataObject.convertToCouponData(position);
                //fire tracker
                mTracker.send(new HitBuilders.EventBuilder().setCategory("到店優惠").setAction("到店優惠詳細頁").setLabel(couponData.getSubject()).build());
                mTracker.send(new HitBuilders.EventBuilder().setCategory("News").setAction(currentTab).setLabel(couponData.getSubject()).build());
                // keyIsFromNews set to true marks the detail screen as opened from this list.
                startActivity(new Intent(NewsActivity.this, MyCouponDetailActivity.class).putExtra(MyCouponDetailActivity.keyData, couponData).putExtra(MyCouponDetailActivity.keyIsFromNews, true));
            }
        });
    }

    private void setNearStore(final StoreInfoDataDetailObject data){
        if(data != null) {
            ImageView img_store_mark = (ImageView) findViewById(R.id.img_store_mark);
            TextView tv_store = (TextView) findViewById(R.id.tv_store);
            TextView tv_open_bt = (TextView) findViewById(R.id.tv_open_bt);
            ImageButton imgBtn_location = (ImageButton) findViewById(R.id.imgBtn_location);

            img_store_mark.setImageResource(R.drawable.a01news_icon_shop);

            tv_store.setText(String.format("%s\n%s", getString(R.string.store_info), data.getName()));
            tv_store.setTextColor(getResources().getColor(R.color.family_green));

            tv_open_bt.setVisibility(View.VISIBLE);
            // API 18 (JELLY_BEAN_MR2) is where Android added Bluetooth Low Energy; older devices
            // get a red not-supported notice in tv_open_bt instead of the ScanServiceYO check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                ScanServiceYO scs = new ScanServiceYO();
                scs.checkAndShowAlert(NewsActivity.this);
            } else {
                tv_open_bt.setText(getString(R.string.beacon_not_support));
                tv_open_bt.setTextColor(Color.RED);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 50 px on the left and none elsewhere. The bottom gravity
            // aligns the store text to the bottom of its LinearLayout row.
            params.setMargins(50, 0, 0, 0);

            params.gravity = Gravity.BOTTOM;
            tv_store.setLayoutParams(params);

            imgBtn_location.setVisibility(View.VISIBLE);
            // The handler captures data, so navigation uses the address of the store shown when
            // the bar was filled.
            imgBtn_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.intentToGoogleMapAndNavigate(NewsActivity.this, data.getAddress());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPSLocation.keyGPS_CHECK_CODE) {
            // If GPS is still unavailable after the check, the offer request goes out with -1, -1
            // as coordinates instead of waiting for a fix; otherwise a normal location lookup
            // starts.
            if (!location.isGPSValid()) {
                getGPSListData(-1, -1);
            } else {
                startLocation();
            }
        }
    }
}
