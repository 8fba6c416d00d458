/*
 * Settings screen where the member turns three kinds of push notification on or off. On creation
 * each checkbox is filled in from the flags stored by ParseSetting. When a box is toggled, its
 * listener writes the new value back through ParseSetting, which also updates the Firebase topic
 * subscriptions, and then logs the toggle with Utils.sendGA. The store box also starts or stops
 * ScanServiceYO.
 */
package tw.com.eldevan.www.familymark.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.main.ScanServiceYO;
import tw.com.eldevan.www.familymark.parse.ParseSetting;
import tw.com.eldevan.www.familymark.util.Utils;

public class PushSettingActivity
        extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Built while the activity is being constructed. This works because the ParseSetting
     * constructor only keeps the Context reference, and preferences are first read later in
     * onCreate.
     */
    ParseSetting setting = new ParseSetting(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_setting_push);
        enableBack(null);

        setCheckBoxLogic();
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        setTitle("推播設定");

    }

    private void setCheckBoxLogic() {
        CheckBox cbShop = findViewById(R.id.cb_store);
        CheckBox cbTogether = findViewById(R.id.cb_togather);
        CheckBox cbNews = findViewById(R.id.cb_news);

        // The stored values are applied before the listeners are attached below. Otherwise this
        // initial setChecked would fire onCheckedChanged, resubscribing topics and sending an
        // analytics event. A flag that reads false leaves the box at its layout default.
        if (setting.getIsShowHotNews()) cbNews.setChecked(true);
        if (setting.getIsShowShopCoupon()) cbShop.setChecked(true);
        if (setting.getIsShowTogatherCoupon()) cbTogether.setChecked(true);

        cbShop.setOnCheckedChangeListener(this);
        cbTogether.setOnCheckedChangeListener(this);
        cbNews.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The branch is chosen by view id. Every branch persists the flag first, which also
        // changes the subscription, and then reports "on" or "off".
        switch (compoundButton.getId()){
            case R.id.cb_store: {
                // The same explicit Intent is used to start and to stop the service, so the stop
                // call targets the instance that a checked box started.
                Intent intent = new Intent(this, ScanServiceYO.class);
                setting.setIsShowShopCoupon(isChecked);
                if (isChecked)
                    startService(intent);
                else
                    stopService(intent);
                Utils.INSTANCE.sendGA("Setting", isChecked ? "on":"off", "一塊搶好團");
                break;
            } case R.id.cb_togather: {
                setting.setIsShowTogatherCoupon(isChecked);
                Utils.INSTANCE.sendGA("Setting", isChecked ? "on":"off", "到店優惠");
                break;
            } case R.id.cb_news: {
                setting.setIsShowHotNews(isChecked);
                Utils.INSTANCE.sendGA("Setting", isChecked ? "on":"off", "熱門活動");
                break;
            }
        }
    }
}
