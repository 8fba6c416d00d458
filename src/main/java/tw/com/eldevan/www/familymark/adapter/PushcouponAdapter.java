/*
 * ListView adapter that shows the push messages held in a MyCouponDataObject, one row for each
 * entry counted by getPushDataLength. Recycled row views are reused. Each row shows the subject,
 * the HTML-rendered sub-subject, and a type label with an icon chosen from the push type string.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import tw.com.eldevan.www.familymark.DataObject.MyCouponDataObject;
import tw.com.eldevan.www.familymark.R;

public class PushcouponAdapter extends BaseAdapter {

    Activity activity;
    MyCouponDataObject data;

    public PushcouponAdapter(Activity activity,MyCouponDataObject data){
        this.activity=activity;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.getPushDataLength() ;
    }

    @Override
    public Object getItem(int i) {
        // Rows are never looked up by item or id, so these return fixed values.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View pView, ViewGroup parent) {
        View view = pView;

        // A layout is inflated only when ListView has no recycled view to reuse.
        if(null==view) {
            view=activity.getLayoutInflater().inflate(R.layout.cell_push_coupon,null);
        }

        TextView tv_title=(TextView)view.findViewById(grasea.familife.R.id.tv_title);
        TextView tv_des=(TextView)view.findViewById(R.id.tv_des);
        TextView tv_type=(TextView)view.findViewById(grasea.familife.R.id.tv_type);
        ImageView img_type = view.findViewById(R.id.img_type);

        MyCouponDataObject.PushData pushData = data.getPushData(i);

        tv_title.setText(pushData.getSubject());
        tv_des.setText(Html.fromHtml(pushData.getSubject_sub()));
        img_type.setImageResource(0);
        tv_type.setText("");

        // "news" gets the news label and icon, and "url" gets the other label. Any other type gets
        // the empty-other label with the same icon as "url".
        if(pushData.getType().equals("news")){
            tv_type.setText(R.string.type_my_coupon_news);
            img_type.setImageResource(R.drawable.a05settings_icon_notify_1);
        }else if (pushData.getType().equals("url")){
            tv_type.setText(R.string.type_my_coupon_other);
            img_type.setImageResource(R.drawable.a05settings_icon_notify_2);
        }else {
            tv_type.setText(R.string.type_my_coupon_other_empty);
            img_type.setImageResource(R.drawable.a05settings_icon_notify_2);
        }

        return view;
    }
}
