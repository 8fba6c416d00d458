/*
 * Settings screen holding three notification checkboxes, a login/logout row and the app version.
 * Each checkbox writes its flag through ParseSetting and sends an analytics event, and the store
 * box also starts or stops ScanServiceYO. The login row is drawn from an asynchronous
 * UserInfo.isLogined check, which runs in onCreate and again in onRestart. The second run means
 * that coming back from the login web view redraws the row.
 */
package tw.com.eldevan.www.familymark.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.login.ActivityLoginWebView;
import tw.com.eldevan.www.familymark.login.UserInfo;
import tw.com.eldevan.www.familymark.main.ScanServiceYO;
import tw.com.eldevan.www.familymark.parse.ParseSetting;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The analytics tracker is taken from the application singleton when the activity object is
     * created.
     */
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();

    /**
     * Both helpers are built in field initialisers with this activity, before onCreate runs.
     */
    ParseSetting setting = new ParseSetting(this);
    UserInfo userInfo = new UserInfo(this);


    @Override
    protected void onRestart() {
        // Rechecking here refreshes the row after the user returns from ActivityLoginWebView or
        // another screen.
        super.onRestart();
        checkUserStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFamilyActivityView(R.layout.activity_setting);
        enableBarcode();
        enableMyCoupon();
        setCheckBoxLogic();

        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        setTitle(getString(R.string.title_setting));

        setVersionName();
        checkUserStatus();
    }

    private void setVersionName() {

        TextView tv_version = (TextView) findViewById(R.id.tv_version);

        // If the package lookup fails, the stack trace is printed and the version text keeps its
        // layout default.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText(packageInfo.versionName);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    private void checkUserStatus() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag lives in default shared preferences, so checkIsUserValid runs only on the first
        // call after install, across all screens that read this key; commit writes synchronously
        // before the login check below.
        boolean isMainFirstCheckedLogin = prefs.getBoolean("isMainFirstCheckedLogin", false);

        if (!isMainFirstCheckedLogin) {
            new UserInfo(this).checkIsUserValid();
            prefs.edit().putBoolean("isMainFirstCheckedLogin", true).commit();
        }

        // The callback picks the row's look: a logged-in user sees the logout style, anyone else
        // the login style.
        userInfo.isLogined(new UserInfo.OnLoginCheckBack() {
            @Override
            public void OnCheckSuc(boolean isLogin) {

                if (isLogin) {
                    setLogout();
                } else {
                    setLogin();
                }


            }
        });
    }

    private void setCheckBoxLogic() {
        CheckBox cb_store = (CheckBox) findViewById(R.id.cb_store);
        CheckBox cb_togather = (CheckBox) findViewById(R.id.cb_togather);
        CheckBox cb_news = (CheckBox) findViewById(R.id.cb_news);

        // Saved states are applied before the listeners are attached below, so restoring them
        // writes no setting, starts no service and sends no event.
        if (setting.getIsShowHotNews()) {
            cb_news.setChecked(true);
        }

        if (setting.getIsShowShopCoupon()) {
            cb_store.setChecked(true);
        }

        if (setting.getIsShowTogatherCoupon()) {
            cb_togather.setChecked(true);
        }

        cb_store.setOnCheckedChangeListener(this);
        cb_togather.setOnCheckedChangeListener(this);
        cb_news.setOnCheckedChangeListener(this);
    }


    /**
     * Switches the row to its login look with white text, and a tap opens the login web view. The
     * "on" event is sent every time this runs, including from checkUserStatus and after a logout.
     */
    void setLogin() {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Setting")
                .setAction("on")
                .setLabel("登出入")
                .build());

        LinearLayout ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ImageView img_login = (ImageView) findViewById(R.id.img_login);
        TextView tv_login = (TextView) findViewById(R.id.tv_login);

        ll_login.setBackgroundResource(R.drawable.ll_login);
        img_login.setImageResource(R.drawable.a05settings_btn_login);
        tv_login.setText(R.string.setting_login);
        tv_login.setTextColor(getResources().getColor(R.color.white));

        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ActivityLoginWebView.class));
            }
        });
    }

    /**
     * Switches the row to its logout look with green text. A tap asks for confirmation in a dialog
     * that cannot be dismissed by touching outside it; No closes it and changes nothing.
     */
    void setLogout() {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Setting")
                .setAction("off")
                .setLabel("登出入")
                .build());

        LinearLayout ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ImageView img_login = (ImageView) findViewById(R.id.img_login);
        TextView tv_login = (TextView) findViewById(R.id.tv_login);

        ll_login.setBackgroundResource(R.drawable.ll_logout);
        img_login.setImageResource(R.drawable.a05settings_btn_logout);
        tv_login.setText(R.string.setting_logout);
        tv_login.setTextColor(getResources().getColor(R.color.family_green));

        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingActivity.this, R.style.myDialog)
                        .setTitle(getString(R.string.setting_logout_title))
                        .setMessage(getString(R.string.setting_logout_msg))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // On Yes the toast shows, every login is cleared, and the row
                                // switches straight to the login look without asking UserInfo
                                // again.
                                Toast.makeText(SettingActivity.this, R.string.setting_logout_success, Toast.LENGTH_SHORT).show();
                                userInfo.logoutAll();
                                setLogin();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setCancelable(false)
                        .show();
            }
        });
    }


    /**
     * Dispatches on the view ID of the box that changed. Each case first saves the new flag
     * through ParseSetting and then sends an on/off event.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        final int cbId = buttonView.getId();

        switch (cbId) {
            case R.id.cb_news:
                setting.setIsShowHotNews(isChecked);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Setting")
                        .setAction(isChecked ? "on" : "off")
                        .setLabel("熱門活動")
                        .build());
                break;
            case R.id.cb_store:

                // Starting and stopping use the same component intent, so unchecking stops the
                // service that checking started.
                final Intent intent = new Intent(this, ScanServiceYO.class);
                setting.setIsShowShopCoupon(isChecked);

                if (isChecked) {
                    startService(intent);
                } else {
                    stopService(intent);

                }


                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Setting")
                        .setAction(isChecked ? "on" : "off")
                        .setLabel("一塊揪好團")
                        .build());


                break;
            case R.id.cb_togather:
                setting.setIsShowTogatherCoupon(isChecked);
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Setting")
                        .setAction(isChecked ? "on" : "off")
                        .setLabel("到店優惠")
                        .build());
                break;
        }
    }


}
