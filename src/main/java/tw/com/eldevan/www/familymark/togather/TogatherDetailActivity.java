/*
 * Detail screen for one group-buy item whose id comes in the launching intent. getTogatherDetail
 * fetches the item with CallAPI, and its callback stores it in data and drives everything else.
 * That includes a blocking progress-dialog countdown before the claim button is configured, a
 * Flipmeter countdown to the item's end time, the text and image fields, and a share button.
 * setGetCouponEvent sets the claim button's look and click action from the item's status, whether
 * it has been claimed, and how much stock is left. A tap either claims through put_coupon or opens
 * login. The fetch runs again in onRestart, and both timers are cancelled before being replaced
 * and again on destroy.
 */
package tw.com.eldevan.www.familymark.togather;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.Facebook.FacebookActivity;
import tw.com.eldevan.www.familymark.api.CallAPI;
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity;
import tw.com.eldevan.www.familymark.login.LoginActivity;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CountDownFlip.Flipmeter;

public class TogatherDetailActivity
    extends FacebookActivity {

    /**
     * Parses the server's now-time and over-date strings. Both use the same pattern and default
     * time zone, so their difference in setTimerStart does not depend on the zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
    /**
     * Non-cancelable dialog reused as the overlay for the wait countdown.
     */
    ProgressDialog process;

    String _id;
    NewsDetailDataObject data;
    /**
     * Extra key under which the list screen passes the item id.
     */
    public static String keyTogatherDetailId = "togatherId";
    public static String keyTogatherDetailDuring = "togatherDuring";
    /**
     * Seconds left in the wait countdown. It is set from the item's duration on each fetch and
     * decremented on each tick.
     */
    int timeToFinish;
    CountDownTimer flipTimer;
    CountDownTimer waitTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_togather_detail);
        enableBack(R.color.blue_one);

        // Requires the launching intent to carry extras. A missing id yields a null _id, which is
        // then passed to the detail request.
        _id = getIntent().getExtras().getString(keyTogatherDetailId);

        process = new ProgressDialog(this);
        // Back cannot dismiss the overlay while the wait countdown is running.
        process.setCancelable(false);
        getTogatherDetail();

    }

    private void showCountDownWording(){
        // With no wait, the button is configured immediately and no dialog is shown.
        if (timeToFinish == 0) {
            setGetCouponEvent();
            return;
        }
        // A refetch from onRestart lands here again. Cancelling first stops two timers from
        // decrementing the same timeToFinish.
        if (waitTimer != null)
            waitTimer.cancel();
        // Runs for timeToFinish seconds plus one, ticking every second. For example, timeToFinish
        // 3 gives a 4000 ms timer, leaving room for the 3, 2, 1 messages before onFinish.
        waitTimer = new CountDownTimer(timeToFinish * 1000 + 1000, 1000){

            @Override
            public void onTick(long l) {
                process.show();
                // The message uses the value before it is decremented, so the first tick shows the
                // full duration.
                process.setMessage(String.format(getString(R.string.togather_count_down_wording), timeToFinish));
                timeToFinish--;
            }

            @Override
            public void onFinish() {
                // The claim button gets its state and click action only here, after the wait, so
                // it cannot be used during the countdown on first load.
                setGetCouponEvent();
                process.dismiss();
            }
        }.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on return, for example after login or after viewing coupons, refreshes the
        // claim state and restarts both timers from the server's times.
        getTogatherDetail();
    }

    @Override
    protected void onDestroy() {
        // Stops timer callbacks from updating the Flipmeter or dialog after the activity is gone.
        if (flipTimer != null)
            flipTimer.cancel();
        if (waitTimer != null)
            waitTimer.cancel();
        super.onDestroy();
    }

    private void getTogatherDetail() {
        CallAPI callAPI = new CallAPI(this)
            .setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean isSuc, JSONObject json) {
                    // data must be assigned first, because every call below reads it.
                    // showCountDownWording may call setGetCouponEvent at once when the duration is
                    // 0.
                    data = new NewsDetailDataObject(json);
                    timeToFinish = data.getDuration();
                    showCountDownWording();
                    setTitle(data.getSubject());
                    setTimerStart();
                    setTogatherViewData();
                    // The listener reads the field data when tapped, so after a refetch it shares
                    // the latest item.
                    enableRightIb(R.drawable.a00nav_fb, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShareDialog(data.getSubject(), data.getDesc(), data.getUrl(), data.getImageUrl());
                        }
                    });
                }
            });
        // The request is asynchronous. Nothing after it may rely on data, which is set only in the
        // callback.
        callAPI.get_news_detail(_id);
    }

    private void setGetCouponEvent() {
        LinearLayout llGetCoupon = findViewById(R.id.ll_get_coupon);
        TextView tvGetWording = findViewById(R.id.tv_get_wording);
        ImageView imgGetIcon = findViewById(R.id.img_get_icon);
        TextView tvLastCnt = findViewById(R.id.tv_last_cnt);
        // If the fallback date parse fails, ratio stays 0, which falls into the red branch below.
        float ratio = 0;

        // The checks run in order: sold out, expired, already claimed, then claimable. Only the
        // claimable path, or the claimed path's link to My Coupons, sets a click action in this
        // call.
        if (data.getStatus().equals("soldout")) {
            llGetCoupon.setBackgroundResource(R.drawable.a002special_btn_null1);
            imgGetIcon.setImageResource(R.drawable.a02special_icon_notikets);
            tvGetWording.setText(R.string.togather_sorry_coupon_gone);
            tvGetWording.setTextSize(20);
            tvGetWording.setTextColor(getResources().getColor((R.color.dark_gray)));
            tvLastCnt.setText("");
            return;
        }

        if (data.getStatus().equals("expired")) {
            llGetCoupon.setBackgroundResource(R.drawable.a002special_btn_null1);
            tvGetWording.setTextSize(20);
            imgGetIcon.setImageResource(R.drawable.a02special_icon_endevent);
            tvGetWording.setText(R.string.togather_sorry_coupon_expired);
            tvGetWording.setTextColor(getResources().getColor((R.color.dark_gray)));
            tvLastCnt.setText("");
            return;
        }

        if (data.isGet()) {
            //set to my coupon
            llGetCoupon.setBackgroundResource(R.drawable.a002special_btn_null1);
            tvGetWording.setTextSize(16);
            imgGetIcon.setVisibility(View.GONE);
            tvGetWording.setTextColor(getResources().getColor((R.color.dark_gray)));
            tvGetWording.setText(Html.fromHtml(getResources().getString(R.string.togather_sorry_coupon_get)));
            tvLastCnt.setText("");
            llGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.INSTANCE.startActivity(TogatherDetailActivity.this, new Intent(TogatherDetailActivity.this, MyCouponActivity.class));
                }
            });
            return;

        }

        // With stock counts, ratio is remaining over total. For example, 30 of 200 gives 0.15
        // (red), 60 of 200 gives 0.3 (yellow), and 100 or more of 200 keeps the layout's
        // background.
        if (data.getCouponTotalCount() != 0)
            ratio = ((float) data.getCouponCount() / (float) data.getCouponTotalCount());//yellow red
        else {
            try {
                // Both values are milliseconds since the epoch. The quotient falls below 0.5 only
                // when the over-date's epoch value is more than twice the now-time's.
                ratio = ((float) sdf.parse(data.getNowTime()).getTime() / (float) sdf.parse(data.getOverDate()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Values from 0.2 up to but not including 0.5 turn yellow, values below 0.2 turn red, and
        // anything else leaves the background unchanged.
        if (ratio < 0.5 && ratio >= 0.2)
            llGetCoupon.setBackgroundResource(R.drawable.a00_2special_btn_yello);
        else if (ratio < 0.2)
            llGetCoupon.setBackgroundResource(R.drawable.a00_2special_btn_red);

        llGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when tapped, so a user who logs in and comes back can claim
                // after the onRestart refetch.
                if (User.INSTANCE.isLogin())
                    putCoupon();
                else
                    Utils.INSTANCE.startActivity(TogatherDetailActivity.this, new Intent(TogatherDetailActivity.this, LoginActivity.class));
            }
        });
    }

    private void putCoupon() {
        new CallAPI(this)
            .setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean isSuc, JSONObject json) {
                    // The dialog is shown whenever the callback runs.
                    showGetCouponSucAlert();
                }
            })
            .put_coupon(_id);
    }

    private void showGetCouponSucAlert(){
        // The dialog cannot be cancelled, so the user must choose. Both buttons finish this
        // screen, and the positive one first opens My Coupons.
        new AlertDialog.Builder(this, R.style.myDialog)
            .setTitle(getString(R.string.togather_get_coupon_suc))
            .setMessage(getString(R.string.togather_get_coupon_msg))
            .setPositiveButton(getString(R.string.togather_get_coupon_check), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Utils.INSTANCE.startActivity(TogatherDetailActivity.this, new Intent(TogatherDetailActivity.this, MyCouponActivity.class));
                    finish();
                }
            })
            .setNegativeButton(getString(R.string.togather_get_coupon_finish), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            })
            .setCancelable(false)
            .show();
    }


    private void setTogatherViewData() {

        TextView _tvLastCnt = findViewById(R.id.tv_last_cnt);
        TextView _tvSubject = findViewById(R.id.tv_subject);
        TextView _tvPrice = findViewById(R.id.tv_price);
        TextView _tvDes = findViewById(R.id.tv_des);
        ImageView _ivAD = findViewById(R.id.img_ad);
        // Picasso loads the image asynchronously into the view, so the text fields below are
        // filled without waiting for it.
        Picasso.get().load(data.getImage2Url()).into(_ivAD);
        _tvLastCnt.setText(String.format(getString(R.string.togather_last_coupon_cnt), data.getCouponCount()));
        _tvSubject.setText(data.getSubject());
        // An empty list price means no price pair exists. The HTML subtitle is shown instead, and
        // getListPrice must not return null.
        if (data.getListPrice().equals(""))
            _tvPrice.setText(Html.fromHtml(data.getSubject_sub()));
        else
            _tvPrice.setText(String.format(getString(R.string.togather_price_des), data.getListPrice(), data.getRetailPrice()));
        _tvDes.setText(Html.fromHtml(data.getDesc()));

    }

    private void setTimerStart() {
        try {
            // duration is server over-date minus server now, in millis, independent of the device
            // clock.
            long duration = sdf.parse(data.getOverDate()).getTime() - sdf.parse(data.getNowTime()).getTime();
            Flipmeter fm = findViewById(R.id.Flipmeter);
            if (flipTimer != null)
                flipTimer.cancel();
            // The timer starts one second past the duration, and onTick subtracts that second
            // again. If the over-date is at least a second before now-time, the total is not
            // positive and start() goes straight to onFinish, showing zeros.
            flipTimer = new CountDownTimer(duration + 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: a duration of 90061000 ms gives a first tick of 90062000, so sec is
                    // 90061. That splits into 1 day, 25 − 24 = 1 hour, 1501 − 25·60 = 1 minute and
                    // 90061 − 1501·60 = 1 second.
                    long sec = (millisUntilFinished / 1000) - 1;
                    int days = (int) TimeUnit.SECONDS.toDays(sec);
                    int hours = (int) (TimeUnit.SECONDS.toHours(sec) - days * 24);
                    int minute = (int) (TimeUnit.SECONDS.toMinutes(sec) - (TimeUnit.SECONDS.toHours(sec) * 60));
                    int second = (int) (TimeUnit.SECONDS.toSeconds(sec) - (TimeUnit.SECONDS.toMinutes(sec) * 60));
                    fm.setTimeValue(days, hours, minute, second);
                }

                @Override
                public void onFinish() {
                    fm.setTimeValue(0, 0, 0, 0);

                }
            }.start();
        } catch (ParseException e) {
            // On a parse failure no flip timer is started, and the Flipmeter keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }
}
