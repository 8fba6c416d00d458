/*
 * Reads the coordinates (0 when missing) and the address from the intent, and builds the layout in
 * code with the text above a full-width image. Glide loads a map thumbnail for the coordinates
 * into the image, and a geo: view intent is bound to taps on it.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.AppInfoHelper;
import tw.com.eldevan.chat.util.GeoCoderUtil;

/**
 * Shows one shared place: its address and map picture (extras ik_latitude, ik_longitude,
 * ik_address). Tapping the picture opens the place in a maps app when one is installed.
 */
public class ShowOneOnDituActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double lat = getIntent().getDoubleExtra("ik_latitude", 0);
        double lng = getIntent().getDoubleExtra("ik_longitude", 0);
        String address = getIntent().getStringExtra("ik_address");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView addressView = new TextView(this);
        addressView.setText(address);
        addressView.setPadding(32, 32, 32, 32);
        ImageView map = new ImageView(this);
        map.setAdjustViewBounds(true);
        root.addView(addressView);
        // Full width together with adjustViewBounds lets the height follow the loaded image's
        // aspect ratio.
        root.addView(map, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Glide.with(this).load(GeoCoderUtil.getGoogleThumbUrl(lat, lng)).error(R.drawable.error_page).into(map);
        // Locale.US keeps a dot as the decimal separator. %f prints six decimals, so 1.5 and 2.25
        // become geo:1.500000,2.250000?q=1.500000,2.250000.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f", lat, lng, lat, lng)));
        map.setOnClickListener(v -> {
            // The check runs on each tap, so startActivity is never called when no app resolves
            // the intent.
            if (AppInfoHelper.isIntentAvailable(this, intent)) {
                startActivity(intent);
            }
        });
    }
}
