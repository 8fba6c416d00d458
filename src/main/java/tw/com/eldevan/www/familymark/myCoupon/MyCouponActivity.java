/*
 * Coupon list screen with four tabs (push messages, my coupons, member coupons, expired) sharing
 * one ListView. onCreate starts a login check that updates isLogin and a coupon fetch that stores
 * the parsed data. The fetch then opens the member tab, or the my-coupon tab when isLogin is false
 * at that moment. setTabView restyles the buttons, sets the empty-list text and swaps the adapter
 * and click handler for the chosen tab. Each item click logs an analytics event and opens a detail
 * or navigation target. Returning from login restarts the screen.
 */
package tw.com.eldevan.www.familymark.myCoupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.DataObject.MyCouponDataObject;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.CouponAdapter;
import tw.com.eldevan.www.familymark.adapter.PushcouponAdapter;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.login.UserInfo;
import tw.com.eldevan.www.familymark.parse.PushTypeNavigationLogic;

public class MyCouponActivity extends BaseActivity {
    /**
     * Shared analytics tracker from the application instance; every list item click sends an event
     * under category My_Benefit, with the tab label as action and the coupon subject as label.
     */
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();
    Button btn_push, btn_my_list, btn_list, btn_expired;
    LinearLayout ll_login;
    ListView lv_coupon;
    TextView tv_no_data;
    /**
     * Null until the coupon request answers; setTabView returns early while it is null, so tab
     * taps before then do nothing.
     */
    MyCouponDataObject data;
    /**
     * Starts true, so if the coupon data arrives before the login check answers, the member tab is
     * chosen as for a logged-in user.
     */
    boolean isLogin = true;
    private String currentTab = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_my_coupon);

        lv_coupon       = (ListView)findViewById(R.id.lv_coupon);
        ll_login        = (LinearLayout)findViewById(R.id.ll_login);
        btn_push        = (Button)findViewById(R.id.btn_push);
        btn_list        = (Button)findViewById(R.id.btn_list);
        btn_expired     = (Button) findViewById(R.id.btn_expired);
        btn_my_list     = (Button)findViewById(R.id.btn_my_list);
        tv_no_data      = (TextView) findViewById(R.id.tv_no_data);

        // Lets links inside the HTML empty-list message be tapped.
        tv_no_data.setMovementMethod(LinkMovementMethod.getInstance());
        checkLogin();
        setLoginBtn();
        enableBack(null);
        setTitle(getString(R.string.title_mycoupon));
        setTabLogic();
        getCouponData();
    }

    private void setLoginBtn() {
        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityLoginWebView();
            }
        });
    }

    private void checkLogin() {
        new UserInfo(this).isLogined(new UserInfo.OnLoginCheckBack() {
            @Override
            public void OnCheckSuc(boolean isLogin) {
                // Runs when the check answers; the stored flag is read later by setTabView and the
                // coupon callback, and the no-data text view is only made visible for a logged-in
                // user.
                MyCouponActivity.this.isLogin = isLogin;
                if(isLogin)
                    tv_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getCouponData() {          //取得優惠清單
        CallAPI api = new CallAPI(this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                // Parses the response into the single object backing all four tabs, then opens the
                // default tab according to the current login flag.
                data = new MyCouponDataObject(jsonObject);
                if(isLogin)
                    setTabView(TAB.MID);
                else
                    setTabView(TAB.MID_NO_LOGING);
            }
        }).get_my_coupon();
    }

    /**
     * Clears the no-data text, hides the login bar and resets every button before styling the
     * chosen tab. Does nothing while data is still null.
     */
    void setTabView(TAB tab) {
        if(data == null)
            return;
        // Cleared first so an empty-list message from the previous tab never lingers; each case
        // below sets it again only when its own list is empty.
        tv_no_data.setText("");
        ll_login.setVisibility(View.GONE);
        resetTab();
        switch (tab){
            case LEFT:
                currentTab="推播訊息";
                ll_login.setVisibility(View.GONE);
                btn_push.setBackgroundResource(R.drawable.a00_2special_control_1_feedback);
                btn_push.setTextColor(getResources().getColor(R.color.white));
                setPushListView();
                break;
            // Labelled as my coupons and bound to btn_my_list; also the tab opened on load when
            // the user is not logged in.
            case MID_NO_LOGING:
                currentTab="我的優惠";
                ll_login.setVisibility(View.GONE);
                btn_my_list.setBackgroundResource(R.drawable.a00_2special_control_2_feedback);
                btn_my_list.setTextColor(getResources().getColor(R.color.white));
                // An empty list shows the HTML no-data message, whose links work thanks to the
                // movement method set in onCreate.
                if(data.getMyValidLength()==0)
                    tv_no_data.setText(Html.fromHtml(getString(R.string.type_my_coupon_no_data)));

                setMyCouponList();
                break;
            case MID:
                currentTab="會員優惠";
                // The login bar appears only on this tab and only for logged-out users; the empty
                // message shows only when logged in, so a logged-out user sees the login bar
                // instead.
                if(!isLogin)
                    ll_login.setVisibility(View.VISIBLE);

                btn_list.setBackgroundResource(R.drawable.a00_2special_control_2_feedback);
                btn_list.setTextColor(getResources().getColor(R.color.white));

                if(data.getValidCouponLength()==0&&isLogin)
                    tv_no_data.setText(Html.fromHtml(getString(R.string.type_my_coupon_no_data)));

                tv_no_data.setMovementMethod(LinkMovementMethod.getInstance());
                setMemberCouponList();
                break;
            case RIGHT:
                currentTab="已過期";
                ll_login.setVisibility(View.GONE);
                btn_expired.setBackgroundResource(R.drawable.a00_2special_control_3_feedback);
                btn_expired.setTextColor(getResources().getColor(R.color.white));

                // The expired tab uses a plain, non-HTML empty message.
                if(data.getExpiredCouponLength()==0)
                    tv_no_data.setText(getString(R.string.type_my_coupon_no_data_expired));

                setExpiredList();
                break;
        }
    }

    /**
     * Unselected look: base backgrounds and the green text color for all four buttons; setTabView
     * then overrides the chosen one.
     */
    private void resetTab() {
        btn_push.setBackgroundResource(R.drawable.a00_2special_control_1);
        btn_my_list.setBackgroundResource(R.drawable.a00_2special_control_2);
        btn_list.setBackgroundResource(R.drawable.a00_2special_control_2);
        btn_expired.setBackgroundResource(R.drawable.a00_2special_control_3);

        btn_push.setTextColor(getResources().getColor(R.color.family_green));
        btn_my_list.setTextColor(getResources().getColor(R.color.family_green));
        btn_list.setTextColor(getResources().getColor(R.color.family_green));
        btn_expired.setTextColor(getResources().getColor(R.color.family_green));
    }

    /**
     * Each button only routes to setTabView with its tab, so all styling and list binding stays in
     * one place.
     */
    private void setTabLogic() {
        btn_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabView(TAB.LEFT);
            }
        });
        btn_my_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabView(TAB.MID_NO_LOGING);
            }
        });
        btn_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabView(TAB.MID);
            }
        });
        btn_expired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabView(TAB.RIGHT);
            }
        });
    }

    private void setPushListView() {
        lv_coupon.setAdapter(new PushcouponAdapter(this,data));
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The news detail at the clicked position is handed to PushTypeNavigationLogic,
                // which picks where to go.
                NewsDetailDataObject newsDetail = data.getNewsDetail(position);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("My_Benefit")
                        .setAction("推播訊息")
                        .setLabel(newsDetail.getSubject())
                        .build());
                PushTypeNavigationLogic.goNavigation(MyCouponActivity.this,newsDetail);
            }
        });
    }

    private void setMyCouponList() {
        // Clicked positions index the my-valid rows, matching the MyValid adapter type; the chosen
        // CouponData goes to the detail screen as a parcelable under keyData.
        lv_coupon.setAdapter(new CouponAdapter(this, data, CouponAdapter.COUPON_TYPE.MyValid));
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponData couponData= data.getMyValidCouponRowData(position);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("My_Benefit")
                        .setAction("我的優惠")
                        .setLabel(couponData.getSubject())
                        .build());
                startActivity(new Intent(MyCouponActivity.this, MyCouponDetailActivity.class)
                                .putExtra(MyCouponDetailActivity.keyData, couponData));
            }
        });
    }

    private void setMemberCouponList() {
        // Same flow as the my-coupon list, but rows come from the member-valid set through
        // getValidCouponRowData.
        lv_coupon.setAdapter(new CouponAdapter(this, data, CouponAdapter.COUPON_TYPE.MemberValid));
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponData couponData= data.getValidCouponRowData(position);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("My_Benefit")
                        .setAction("會員優惠")
                        .setLabel(couponData.getSubject())
                        .build());
                startActivity(new Intent(MyCouponActivity.this, MyCouponDetailActivity.class)
                        .putExtra(MyCouponDetailActivity.keyData, couponData));
            }
        });
    }

    private void setExpiredList() {
        // Same flow again, using the expired row set.
        lv_coupon.setAdapter(new CouponAdapter(this,data, CouponAdapter.COUPON_TYPE.Expired));
        lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponData couponData= data.getExpiredCouponRowData(position);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("My_Benefit")
                        .setAction("已過期")
                        .setLabel(couponData.getSubject())
                        .build());
                startActivity(new Intent(MyCouponActivity.this,MyCouponDetailActivity.class)
                                .putExtra(MyCouponDetailActivity.keyData, couponData));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {     //登入web返回執行
        super.onActivityResult(requestCode, resultCode, data);
        // When the login web page returns under loginWebViewResultCode, a fresh copy of this
        // screen starts and this one finishes, so onCreate reruns the login check and coupon
        // fetch; resultCode is not consulted.
        if (loginWebViewResultCode == requestCode) {
            Intent intent = new Intent();
            intent.setClass(this, MyCouponActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Tab keys for setTabView: LEFT is push messages, MID member coupons, MID_NO_LOGING my coupons
     * and RIGHT expired.
     */
    enum TAB {LEFT,MID,MID_NO_LOGING,RIGHT}
}
