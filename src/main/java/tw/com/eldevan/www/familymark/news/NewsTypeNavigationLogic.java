/*
 * Routes a tapped news item by its type string. "cnt" opens NewsDetailActivity with the item and
 * the stored title, and "web" opens the item's URL externally or in an in-app web screen depending
 * on its open mode. "popup" shows the item's image in a PopoutDialog linked to its URL, and any
 * other type does nothing. Callers set newsTitle through setNewsTitle before show, as NewsActivity
 * does.
 */
package tw.com.eldevan.www.familymark.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tw.com.eldevan.www.familymark.CustomView.PopoutDialog;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.util.Utils;

public class NewsTypeNavigationLogic {

    /**
     * Defaults to "", so NewsDetailActivity keeps its own title when none was set.
     */
    public String newsTitle;

    public NewsTypeNavigationLogic(){
        newsTitle = "";
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void show(Context context, NewsDetailDataObject detailDataObject){
        // The item's own news type serves as the routing key.
        show(context, detailDataObject, detailDataObject.getNewsType());
    }

    public void show(Context context,NewsDetailDataObject detailDataObject, String type){
        if(type.equals("cnt")) {
            //文章跳頁面
            Intent intent = new Intent();
            intent.putExtra(NewsDetailActivity.keyData, detailDataObject);
            intent.putExtra(NewsDetailActivity.keyNewsTitle, newsTitle);
            // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, NewsDetailActivity.class);
            context.startActivity(intent);
        }
        if(type.equals("web")) {
            //網址跳外開跑外開
            if(detailDataObject.getOpenMode().equals("OUT")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(detailDataObject.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else { //網址跳app內開
                Utils.INSTANCE.startWebActivity(context, detailDataObject.getSubject(), detailDataObject.getUrl());
            }
        }
        if(type.equals("popup")){
            //廣告跳窗
            PopoutDialog dialog = new PopoutDialog(context);
            dialog.setAdvertisementURL(detailDataObject.getUrl());
            dialog.loadImageURL(detailDataObject.getImageUrl());
            dialog.show();
        }
    }
}
