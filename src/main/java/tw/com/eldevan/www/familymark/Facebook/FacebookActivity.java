/*
 * Lets screens built on it share a page as plain text through the system chooser.
 */
package tw.com.eldevan.www.familymark.Facebook;

import android.content.Intent;

import tw.com.eldevan.www.familymark.base.BaseActivity;

/**
 * Screen base of the older version with sharing of a page.
 */
public class FacebookActivity extends BaseActivity {

    /** Shares the page's title, text and link through the system share sheet. */
    public void showShareDialog(String title, String description, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
        startActivity(Intent.createChooser(intent, title));
    }
}
