/*
 * Shows a full-screen, transparent, title-less dialog with two lists, one for countries and one
 * for districts. Tapping a country marks it as chosen and passes it to the district adapter.
 * Tapping the "get more" button reports both chosen ids through the OnSearchClick callback and
 * closes the dialog. The cancel button cancels the dialog without reporting anything.
 */
package tw.com.eldevan.www.familymark.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.CountryAdapter;
import tw.com.eldevan.www.familymark.adapter.DisAdapter;

public class CountryPickerDialog extends Dialog implements View.OnClickListener {
    CountryAdapter countryAdapter;
    DisAdapter disAdapter;
    OnSearchClick callback;
    private String imageUrl;
    private String adURL;
    /**
     * Set only by the Activity constructor, and before init(), so that both adapters are built
     * with it.
     */
    private Activity activity;

    public CountryPickerDialog(Context context) {
        super(context);
        init();
    }

    public CountryPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected CountryPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public CountryPickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    public void setOnSearchClick(OnSearchClick callback) {
        this.callback = callback;
    }

    /**
     * Runs from every constructor; the content view must be set before findViewById can return the
     * buttons and lists.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_out_country_picker_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageButton imgBtn_cancel = (ImageButton) findViewById(R.id.imgBtn_cancel);
        Button btn_get_more = (Button) findViewById(R.id.btn_get_more);
        imgBtn_cancel.setOnClickListener(this);
        btn_get_more.setOnClickListener(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copies the current window attributes so that only the width and height change.
        lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        setCountryListView();
        // The country list is built first because its click handler updates disAdapter, and both
        // are created before any tap can happen.
        setDisListView();

    }

    private void setDisListView() {
        ListView lv_dis = (ListView) findViewById(R.id.lv_dis);
        disAdapter = new DisAdapter(activity);
        lv_dis.setAdapter(disAdapter);
        lv_dis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                disAdapter.setSelectedCountry(position);
                disAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setCountryListView() {
        ListView lv_counter = (ListView) findViewById(R.id.lv_counter);
        countryAdapter = new CountryAdapter(activity);
        lv_counter.setAdapter(countryAdapter);
        lv_counter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countryAdapter.setSelectedCountry(position);
                countryAdapter.notifyDataSetChanged();
                // Pushes the newly chosen country into the district adapter.
                disAdapter.setCountry(countryAdapter.getCountry());

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtn_cancel:
                // cancel() rather than dismiss(), so a cancel listener given to the protected
                // constructor is notified.
                cancel();
                break;
            case R.id.btn_get_more:
                // Precondition: setOnSearchClick must be called before this button can be tapped,
                // because callback is used without a null check.
                callback.OnClick(countryAdapter.getCountry(), disAdapter.getDis());
                dismiss();
                break;
        }
    }

    public interface OnSearchClick {
        /**
         * Receives the ids returned by the country and district adapters at the moment of the tap.
         */
        void OnClick(String countryId, String districtId);
    }
}
