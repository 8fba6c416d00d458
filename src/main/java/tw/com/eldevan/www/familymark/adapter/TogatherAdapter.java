/*
 * ListView adapter that builds every row view up front in the constructor, one for each entry of a
 * NewsDataObject; getView then returns the prebuilt view. Each row shows an image loaded with
 * Picasso and a title prefixed by a green bracketed tag. The subtitle is either a price line, with
 * the list price struck and the retail price enlarged in red, or the HTML sub-subject. An overlay
 * marks sold-out, expired or used-up items.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.DataObject.NewsDataObject;
import tw.com.eldevan.www.familymark.R;

public class TogatherAdapter extends BaseAdapter {

    Activity activity;
    NewsDataObject dataObject;
    /**
     * Slot i holds the row built for position i, with the data as it was when the adapter was
     * constructed.
     */
    View[] itemView;

    public TogatherAdapter(Activity activity, NewsDataObject dataObject){
        this.activity=activity;
        this.dataObject=dataObject;
        itemView=new View[dataObject.length()];
        for(int i=0;i<dataObject.length();i++){
            makeItemView(i);
        }
    }

    private void makeItemView(int pos){
        // Each call inflates a fresh view with no parent, and the result is stored in itemView
        // rather than recycled.
        View view=activity.getLayoutInflater().inflate(R.layout.cell_togather,null);
        ImageView ivAd =(ImageView)view.findViewById(R.id.img_ad);
        ImageView ivStatus=(ImageView)view.findViewById(R.id.img_status);
        TextView tvTitle =(TextView)view.findViewById(grasea.familife.R.id.tv_title);
        TextView tvSubtitle =(TextView)view.findViewById(R.id.tv_subtitle);

        Picasso.get().load(dataObject.getImageUrl(pos)).into(ivAd);
        String tag=dataObject.getSubjectTag(pos);
        String tagString = "";
        // The tag prefix is added only for a non-empty tag and is wrapped in a green font tag that
        // Html.fromHtml renders.
        if(!tag.equals("")){
            tagString="<font color=#00962D>【"+dataObject.getSubjectTag(pos)+"】</font>";
        }
        String sub=dataObject.getSubject(pos);

        String title = tagString + sub;
        tvTitle.setText(Html.fromHtml(title));

        // The price line is used when either price is non-empty; otherwise the HTML sub-subject is
        // shown.
        if(!dataObject.getRetailPrice(pos).equals("") || !dataObject.getListPrice(pos).equals("")){
            String label = activity.getString(R.string.togather_price_promotion);
            String listPrice = dataObject.getListPrice(pos)+"";
            listPrice+=activity.getString(R.string.dollar);

            String retailPrice = dataObject.getRetailPrice(pos)+"";
            retailPrice+=activity.getString(R.string.dollar);

            SpannableStringBuilder builder=new SpannableStringBuilder();
            // The strike span starts after the label and its space and stops before the trailing
            // space. For example, a 4-character label and a 3-character list price give a length
            // of 9 and a span from 5 to 8.
            builder.append(label+" ");
            builder.append(listPrice+" ");

            // strike through the list price
            builder.setSpan(new StrikethroughSpan(),label.length()+1,builder.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(retailPrice);
            // The size and colour spans cover exactly the last retailPrice.length() characters, which is
            // the retail price.
            RelativeSizeSpan sizeSpan=new RelativeSizeSpan(1.5f);
            builder.setSpan(sizeSpan,builder.length()-retailPrice.length(),builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.RED);
            builder.setSpan(colorSpan,builder.length()-retailPrice.length(),builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvSubtitle.setText(builder);
        }else {
            tvSubtitle.setText(Html.fromHtml(dataObject.getSubject_sub(pos)));
        }

        // The checks run in order, so a zero coupon count with count type "pin" or "fami" shows
        // the sold-out image even over the expired one. Visibility is only ever set to VISIBLE
        // here.
        if("soldout".equals(dataObject.getStatus(pos))){

            ivStatus.setImageResource(R.drawable.a00_2special_overlay_null1);
            ivStatus.setVisibility(View.VISIBLE);
        }
        if("expired".equals(dataObject.getStatus(pos))){
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.a00_2special_overlay_null2);
        }
        if(dataObject.getCouponLastCnt(pos)==0&&("pin".equals(dataObject.getCountType(pos))||"fami".equals(dataObject.getCountType(pos)))){
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.a00_2special_overlay_null1);
        }

        itemView[pos]=view;
    }

    @Override
    public int getCount() {
        return dataObject.length();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, and the prebuilt view for position i is returned.
        return itemView[i];
    }
}
