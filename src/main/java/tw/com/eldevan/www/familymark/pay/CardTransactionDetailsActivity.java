/*
 * Shows the user's pay transaction details in a WebView, loading a URL built from the logged-in
 * user's barcode. A user who is not logged in goes to LoginActivity first. onActivityResult then
 * loads the page after a successful login and closes the screen otherwise.
 */
package tw.com.eldevan.www.familymark.pay;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.WebViewActivity;
import tw.com.eldevan.www.familymark.login.LoginActivity;
import tw.com.eldevan.www.familymark.util.FamilyUrl;
import tw.com.eldevan.www.familymark.util.User;

/**
 * 交易明細
 */
public class CardTransactionDetailsActivity extends WebViewActivity {

    /**
     * Request code that lets onActivityResult match the login result to this screen's own request.
     */
    private final int REQUEST_CODE_LOGIN_WITH_TRANSACTION_DETAIL = 5321;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.my_fami_pay),R.color.blue_one);
		setTab(findViewById(grasea.familife.R.id.view_tab_member));
		enableBack(null);
        if(User.INSTANCE.isLogin()) {
            WebView webView = findViewById(grasea.familife.R.id.webView);
            webView.loadUrl(FamilyUrl.INSTANCE.getTransactionDetailUrl(User.INSTANCE.getBarcode()));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN_WITH_TRANSACTION_DETAIL);
        }
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only LoginActivity.RESULT_CODE_LOGIN counts as success; a cancelled or failed login
        // closes the screen instead of leaving an empty page.
        if(requestCode == REQUEST_CODE_LOGIN_WITH_TRANSACTION_DETAIL) {
            if(resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                WebView webView = findViewById(grasea.familife.R.id.webView);
                webView.loadUrl(FamilyUrl.INSTANCE.getTransactionDetailUrl(User.INSTANCE.getBarcode()));
            } else {
                finish();
            }
        }
    }
}
