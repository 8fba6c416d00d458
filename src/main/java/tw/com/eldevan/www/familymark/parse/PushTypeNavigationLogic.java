/*
 * Opens the screen that matches a push notification's detail object, chosen by its type string. An
 * empty type does nothing. "group" opens the group-buy detail with the object's news ID, and "url"
 * opens the web view with its URL. Any other type first requests the news detail by ID and picks
 * the screen inside the response callback. There, "store" opens the coupon detail only when the
 * request succeeded, and "news" passes the parsed detail to NewsTypeNavigationLogic.
 */
package tw.com.eldevan.www.familymark.parse;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.main.WebViewActivity;
import tw.com.eldevan.www.familymark.myCoupon.MyCouponDetailActivity;
import tw.com.eldevan.www.familymark.news.NewsTypeNavigationLogic;
import tw.com.eldevan.www.familymark.togather.TogatherDetailActivity;

public class PushTypeNavigationLogic {

    public static void goNavigation(final Context context, final NewsDetailDataObject dataObject) {

        final String at_type = dataObject.getType();

        // An empty type returns before any intent is built or any request is sent.
        if (at_type.equals("")) {
            return;
        }


        final Intent pushIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
        // activity.
        pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        //團購
        if (at_type.equals("group")) {
            pushIntent.putExtra(TogatherDetailActivity.keyTogatherDetailId, dataObject.getNewsID());
            pushIntent.setClass(context, TogatherDetailActivity.class);
            context.startActivity(pushIntent);

        }

        //url
        else if (at_type.equals("url")) {
            pushIntent.putExtra(WebViewActivity.keyWEB_URL, dataObject.getUrl());
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushIntent.setClass(context, WebViewActivity.class);
            context.startActivity(pushIntent);

        }
        //優惠券and 電子報
        else {
            // Every type other than "group" and "url" sends this request; a type matching neither
            // "store" nor "news" gets a response, but the callback starts nothing.
            CallAPI api = new CallAPI(context);
            api.setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                    // The callback builds its own intent because it runs later, after the request
                    // returns.
                    final Intent pushIntent = new Intent();
                    pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (at_type.equals("store") && status) {
                        CouponData data = new CouponData(jsonObject);
                        pushIntent.putExtra(MyCouponDetailActivity.keyData, data);
                        pushIntent.putExtra(MyCouponDetailActivity.keyIsFromNews, true);
                        pushIntent.setClass(context, MyCouponDetailActivity.class);

                        context.startActivity(pushIntent);
                    }

                    if (at_type.equals("news")) {
                        NewsDetailDataObject data = new NewsDetailDataObject(jsonObject);
                        NewsTypeNavigationLogic newsTypeNavigationLogic = new NewsTypeNavigationLogic();
                        // The title comes from the push string resource, while the news type
                        // passed on is the outer object's, not the fetched one's.
                        newsTypeNavigationLogic.setNewsTitle(context.getString(R.string.title_push));
                        newsTypeNavigationLogic.show(context, data, dataObject.getNewsType());
                    }
                }
            }).get_news_detail(dataObject.getNewsID());
        }
    }
}
