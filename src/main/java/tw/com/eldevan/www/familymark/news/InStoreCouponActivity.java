/*
 * Shows the in-store offer introduction. onCreate builds the screen and checks the login state,
 * then getIntro fetches the store introduction, and setContent renders its subject and content
 * into two text views. The login check and the fetch each report back through their own callback,
 * so neither waits on the other.
 */
package tw.com.eldevan.www.familymark.news;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.DataObject.StoreIntroObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.login.UserInfo;

public class InStoreCouponActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_in_store_coupon);
        enableBack(null);
        checkUserStatus();
        setTitle(getString(R.string.title_in_store));
        getIntro();
    }

    private void checkUserStatus(){
        new UserInfo(this).isLogined(new UserInfo.OnLoginCheckBack() {
            @Override
            public void OnCheckSuc(boolean isLogin) {
                // The register entry is offered only when the check reports the user as not logged
                // in; logged-in users see the screen unchanged.
                if (isLogin == false) {
                    enableRegister();
                }
            }
        });
    }

    public void getIntro() {
        CallAPI api = new CallAPI(this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                StoreIntroObject data = new StoreIntroObject(jsonObject);
                setContent(data);
            }
        }).get_store_intro();
    }

    private void setContent(StoreIntroObject data) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        // Html.fromHtml turns markup in the subject and content into styled text, so tags render
        // instead of showing literally.
        tv_title.setText(Html.fromHtml(data.getSubject()));
        tv_des.setText(Html.fromHtml(data.getContent()));
    }
}
