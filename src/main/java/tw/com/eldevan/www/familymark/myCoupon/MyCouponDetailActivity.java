/*
 * Detail screen for one coupon passed in as a parcelable CouponData. onCreate fills the title,
 * dates, price and description, loads the coupon image and builds a blurred background. It then
 * shows the redeemable part: a PIN text, PIN boxes or a barcode, chosen by coupon type and status.
 * When opened from a news item, a news panel comes first; for an already-collected coupon, tapping
 * the panel hides it and reveals the redeemable part. The PIN box view can open BigBarcodeActivity
 * over a blurred screenshot.
 */
package tw.com.eldevan.www.familymark.myCoupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import tw.com.eldevan.www.familymark.CustomView.CouponBarcode.CouponBarcode;
import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.Utility.BlurBg;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class MyCouponDetailActivity extends BaseActivity {        //我的優惠 > 我的優惠(點擊)
    /**
     * Intent extra keys: keyData holds the required CouponData parcelable, and keyIsFromNews an
     * optional boolean that defaults to false.
     */
    public static String keyData = "keyData",keyIsFromNews="keyIsFromNews";
    CouponData data;
    boolean isFromNews;
    boolean WTFPinOldVersion=false;
    /**
     * Used by formatDate to turn yyyy-MM-dd source dates into yyyy/MM/dd display text.
     */
    SimpleDateFormat sdf_from = new SimpleDateFormat("yyyy-MM-dd"),
                    sdf_to = new SimpleDateFormat("yyyy/MM/dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_my_coupon_detail);
        // Extras must exist and hold the coupon; every method below reads data.
        data = getIntent().getExtras().getParcelable(keyData);
        isFromNews = getIntent().getExtras().getBoolean(keyIsFromNews,false);
        enableBack(null);
        setTitle(data.getSubject());
        setCouponDetail();
        setBg();

        if(isFromNews){
            final LinearLayout ll_news  = (LinearLayout) findViewById(R.id.ll_news);
            ll_news.setVisibility(View.VISIBLE);
            // Only an already-collected coupon gets the apology wording and a tap handler;
            // otherwise the panel stays and setPinOrBarcode is not called from here.
            if(data.isGet()) {
                TextView tv_wording = (TextView) findViewById(R.id.tv_wording);
                TextView tv_hint = (TextView) findViewById(R.id.tv_hint);

                tv_wording.setText(Html.fromHtml(getString(R.string.togather_sorry_coupon_get)));
                tv_wording.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

                ll_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_news.setVisibility(View.GONE);
                        setPinOrBarcode();
                    }
                });
                tv_hint.setVisibility(View.GONE);
            }
        }else{
            setPinOrBarcode();
        }
    }

    private void setPinOrBarcode() {            //SET 產品層 細節 PIN BARCODE
        // Expired status wins over coupon type: only the gray expired message is shown.
        if(data.getStatus().equals("expired")) {     //過期
            LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);
            ll_main.setVisibility(View.VISIBLE);
            TextView tv_pin = (TextView) findViewById(R.id.tv_pin);
            tv_pin.setTextColor(Color.GRAY);
            tv_pin.setText(R.string.coupon_expired);
        }else{
            // Types handled: pin shows the coupon text, fami shows PIN boxes and bar shows a
            // barcode; any other type shows nothing.
            if(!data.getCouponType().equals("bar")) {
                if(data.getCouponType().equals("pin")) {       //PIN
                    LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);
                    ll_main.setVisibility(View.VISIBLE);
                    TextView tv_pin = (TextView) findViewById(R.id.tv_pin);
                    tv_pin.setText(data.getCoupon());
                } else if(data.getCouponType().equals("fami")) {     //FAML形態
                    LinearLayout ll_bar = (LinearLayout) findViewById(R.id.ll_bar);
                    ll_bar.setVisibility(View.VISIBLE);
                    CouponBarcode cb = new CouponBarcode(this);     //producing code
                    cb.setGoBigEnable(true);

                    cb.setBarcodeData(data.getPin());

                    View[] barcodeView = cb.getPin();       //由於有多個數字框，所以用迴圈一個一個丟進 container裡面

                    for(View aBarcodeView:barcodeView){
                        ll_bar.addView(aBarcodeView);
                    }

                    //plus the drawback hint when getPinCode is neither empty nor "null"
                    if(!"".equals(data.getPinCode()) && !"null".equals(data.getPinCode())) {

                        // Inflated with ll_bar only for its layout parameters, then appended after
                        // the PIN boxes.
                        TextView tv_bat_dragback = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_bat_hint, ll_bar,false);
                        tv_bat_dragback.setText(
                                Html.fromHtml(
                                        "※如無法掃描請來電全家客服，並且告知此紅利PIN碼編號。<br/>" +
                                                "全家客服電話：0800-000-000<br/>" +
                                                "<br/>"+
                                                "※PIN碼編號：<font color='#ff0000'>" + data.getPinCode() + "</font><br/>"+
                                                "與客服聯繫後，即可利用全家FamiPort輸入紅利PIN碼編號列印單據，持單據至櫃檯完成結帳動作。"

                                )
                        );
                        ll_bar.addView(tv_bat_dragback);
                    }

                    // The PIN state row with its enlarge button appears only for fami coupons.
                    findViewById(R.id.PinStateLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.PinStateSearch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The screenshot is taken and blurred at tap time, so the enlarged
                            // view sits over the current screen. The bitmap travels through the
                            // static field, not the intent, and the pin flag selects
                            // BigBarcodeActivity's landscape PIN layout.
                            BigBarcodeActivity.barcodeBackgroundBitmap = Utils.INSTANCE.blurBitmap(MyCouponDetailActivity.this, Utils.INSTANCE.takeScreenShot(MyCouponDetailActivity.this));
                            startActivity(new Intent(MyCouponDetailActivity.this,BigBarcodeActivity.class)
                                    .putExtra(BigBarcodeActivity.keyBarcodeData,data.getPin()).putExtra("pin",true));
                        }
                    });

                    // A used status swaps in the checked image and the redeemed label.
                    if(data.getStatus().equals("use")){

                        ImageView mCheckImage = (ImageView)findViewById(R.id.PinStateCheck);
                                mCheckImage.setImageResource(R.mipmap.ticket_btn_check2);

                        TextView mLabel    = (TextView) findViewById(R.id.PinState);
                                 mLabel.setText("已兌換");

                    }
                }
            }
            if(data.getCouponType().equals("bar")) {       //條碼
                LinearLayout ll_bar = (LinearLayout) findViewById(R.id.ll_bar);
                ll_bar.setVisibility(View.VISIBLE);
                CouponBarcode cb = new CouponBarcode(this);     //producing code
                // A bar coupon's single code is wrapped in a one-element array, as setBarcodeData
                // is given an array here.
                String[] barcodeData = {data.getCoupon()};
                cb.setGoBigEnable(true);
                cb.setBarcodeData(barcodeData);

                View[] barcodeView = cb.getBarcode();
                for(View aBarcodeView:barcodeView){
                    ll_bar.addView(aBarcodeView);
                }
            }
        }
    }

    private void setCouponDetail() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title),
                tv_date  = (TextView) findViewById(R.id.tv_date),
                tv_price = (TextView) findViewById(R.id.tv_price),
                tv_des   = (TextView) findViewById(R.id.tv_des);

        tv_title.setText(data.getSubject());
        // The date line is filled only when a start date exists; both ends go through formatDate.
        if(!data.getCopStartDate().equals(""))
            tv_date.setText(String.format(getString(R.string.coupon_active_date),formatDate(data.getCopStartDate()),formatDate(data.getCopOverDate())));

        // Without a list price the HTML subtitle takes the price slot; otherwise the template gets
        // the list price, then the retail price.
        if(data.getListPrice().equals(""))
            tv_price.setText(Html.fromHtml(data.getSubject_sub()));
        else
            tv_price.setText(String.format(getString(R.string.coupon_price),data.getListPrice(),data.getRetailPrice()));

        tv_des.setText(Html.fromHtml(data.getDes()));
    }

    private void setBg() {
        final ImageView img_main = (ImageView)findViewById(R.id.img_main);

        // On load the image fills img_main, then BlurBg is given both views to build the
        // full-screen blurred background; a failed load leaves both images unset.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ImageView img_bg = (ImageView) findViewById(R.id.img_bg);
                img_main.setImageBitmap(bitmap);
                BlurBg blurBg = new BlurBg(MyCouponDetailActivity.this);
                blurBg.doFullScreenBlur(MyCouponDetailActivity.this,img_bg,img_main);
            }
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Loads the coupon's second image address asynchronously into the target above.
        Picasso.get().load(data.getImage2()).into(target);
    }

    String formatDate(String date) {
        // Stays empty when parsing fails, after the stack trace is printed, so the date template
        // still formats.
        String s = "";
        try {
            s = sdf_to.format(sdf_from.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
}
