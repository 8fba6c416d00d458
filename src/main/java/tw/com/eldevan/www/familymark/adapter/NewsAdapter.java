/*
 * Reads each row's picture, subject and sub-subject from the NewsDataObject by index. The text is
 * parsed as HTML and the picture is loaded with Picasso.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.DataObject.NewsDataObject;
import tw.com.eldevan.www.familymark.R;

/**
 * Rows of the older news list, one per NewsDataObject row: picture, subject and sub-subject.
 */
public class NewsAdapter extends BaseAdapter {

    Activity activity;
    NewsDataObject dataObject;

    public NewsAdapter(Activity activity, NewsDataObject dataObject) {
        this.activity = activity;
        this.dataObject = dataObject;
    }

    @Override
    public int getCount() {
        return dataObject.length();
    }

    @Override
    public Object getItem(int i) {
        return dataObject.getRowData(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) view = activity.getLayoutInflater().inflate(R.layout.cell_togather, viewGroup, false);
        String image = dataObject.getImageUrl(i);
        ImageView imgAd = (ImageView) view.findViewById(R.id.img_ad);
        // An empty URL cancels any pending load into this recycled view and clears it, so the
        // previous row's picture does not remain.
        if (!image.equals("")) Picasso.get().load(image).into(imgAd);
        else {
            Picasso.get().cancelRequest(imgAd);
            imgAd.setImageDrawable(null);
        }
        ((TextView) view.findViewById(grasea.familife.R.id.tv_title)).setText(Html.fromHtml(dataObject.getSubject(i)));
        ((TextView) view.findViewById(R.id.tv_subtitle)).setText(Html.fromHtml(dataObject.getSubject_sub(i)));
        return view;
    }
}
