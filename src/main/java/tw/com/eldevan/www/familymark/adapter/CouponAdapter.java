/*
 * Binds one of three coupon lists in a MyCouponDataObject to list rows, chosen by the COUPON_TYPE
 * given at construction. getCount and getView both branch on that same type, so the row count and
 * the row contents come from the same list. Each row shows the subject, a date range reformatted
 * from the stored start and end dates, and an image loaded by Picasso.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.DataObject.MyCouponDataObject;
import tw.com.eldevan.www.familymark.R;

public class CouponAdapter extends BaseAdapter {

    public enum COUPON_TYPE{MyValid,MemberValid,Expired}
    Activity activity;
    MyCouponDataObject data;
    COUPON_TYPE type;

    /**
     * Both formatters are per-instance: the first parses the stored form and the second writes a
     * day-only form, so a start of 2020-01-05 03:00:00 is shown as 2020/01/05.
     */
    SimpleDateFormat sdf_from = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    SimpleDateFormat sdf_to= new SimpleDateFormat("yyyy/MM/dd");

    public CouponAdapter(Activity activity,MyCouponDataObject data,COUPON_TYPE type){
        this.activity = activity;
        this.data = data;
        this.type = type;
    }


    @Override
    public int getCount() {
        // Any other type, including a null one, gives 0 and leaves the list empty.
        return type == COUPON_TYPE.MemberValid ? data.getValidCouponLength() :
                type == COUPON_TYPE.Expired ? data.getExpiredCouponLength():
                type == COUPON_TYPE.MyValid ?  data.getMyValidLength():0;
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
    public View getView(int position, View itemView, ViewGroup parent) {
        // Reuses the recycled row the list passes in and inflates cell_valid_coupon only when
        // there is none.
        if(itemView==null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.cell_valid_coupon, null);
        }

        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        ImageView img_photo  = (ImageView) itemView.findViewById(R.id.img_photo);

        CouponData couponData = null;
        if(type == COUPON_TYPE.MemberValid){
            couponData = data.getValidCoupon(position);
        }
        if(type == COUPON_TYPE.Expired){
            couponData = data.getExpiredCoupon(position);
            // Expired rows show their date text in dark gray.
            tv_date.setTextColor(activity.getResources().getColor(R.color.dark_gray));
        }
        if(type == COUPON_TYPE.MyValid){
            couponData = data.getMyValid(position);
        }

        tv_title.setText(couponData.getSubject());
        String startDate;
        String overDate;
        try {
            startDate = sdf_to.format(sdf_from.parse(couponData.getStartDate()));
            overDate = sdf_to.format(sdf_from.parse(couponData.getOverDate()));

        } catch (ParseException e) {
            startDate = couponData.getStartDate().replaceAll("-","/");
            overDate = couponData.getOverDate().replaceAll("-","/");
            e.printStackTrace();
        }
        // An empty start date leaves the date line blank, so the row never shows a lone dash with
        // only an end date.
        if(!startDate.equals("")){
            tv_date.setText(String.format("%s - %s",startDate,overDate));
        }else{
            tv_date.setText("");
        }
        // Picasso loads the image asynchronously into this row's ImageView.
        Picasso.get().load(couponData.getImage()).into(img_photo);


        return itemView;
    }






}
