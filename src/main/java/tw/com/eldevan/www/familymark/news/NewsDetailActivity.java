/*
 * Shows one news article in the form NewsTypeNavigationLogic sends it. The NewsDetailDataObject
 * under keyData supplies the subject, the HTML description and the image URL, and keyNewsTitle
 * optionally sets the screen title.
 */
package tw.com.eldevan.www.familymark.news;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class NewsDetailActivity extends BaseActivity {
    public static String keyData = "keyData", keyNewsTitle = "keyNewsTitle";
    NewsDetailDataObject dataObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_news_detail);
        enableBack(null);

        dataObject = getIntent().getExtras().getParcelable(keyData);
        // A missing title defaults to "", and an empty title leaves the screen's own title in
        // place.
        String title = getIntent().getExtras().getString(keyNewsTitle, "");
        if(!title.equals("")) {
            setTitle(title);
        }
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        ImageView img_ad = (ImageView) findViewById(R.id.img_ad);

        tv_title.setText(dataObject.getSubject());
        tv_des.setText(Html.fromHtml(dataObject.getDesc()));
        // LinkMovementMethod makes links inside the HTML description respond to taps.
        tv_des.setMovementMethod(LinkMovementMethod.getInstance());
        // Picasso loads the image asynchronously into img_ad.
        Picasso.get().load(dataObject.getImageUrl()).into(img_ad);
    }
}
