/*
 * Shows one store's details, using a store record passed in the launch intent under keyStoreData:
 * its address and phone, its services and its position on a map. onCreate loads that record into
 * data before anything else, because the text views, the service view, the navigation click
 * handler and the map callback all read it. The map arrives asynchronously, so the marker and
 * camera move happen later in onMapReady. Tapping the navigation button logs an analytics event
 * and then hands the store's latitude and longitude to a utility that starts navigation.
 */
package tw.com.eldevan.www.familymark.storeQuery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import tw.com.eldevan.www.familymark.CustomView.ServiceList.ServiceFilterView;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.Utility.Utility;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class StoreDetailActivity extends BaseActivity implements OnMapReadyCallback {
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();
    public static String keyStoreData = "storeData";

    StoreInfoDataDetailObject data;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_store_detail);
        // The caller must put a StoreInfoDataDetailObject under keyStoreData; if the intent has no
        // extras, getExtras() returns null and this line throws, and a missing entry leaves data
        // null for the calls below.
        data = getIntent().getExtras().getParcelable(keyStoreData);
        enableBack(null);
        setTitle(data.getName());
        setStoreInfo();
        setServiceView();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs only after the map is ready, which is later than this point, so data is
        // already set when the callback reads it.
        mapFragment.getMapAsync(this);
    }

    private void setServiceView(){
        ServiceFilterView serviceView = (ServiceFilterView)findViewById(R.id.serviceView);
        serviceView.setData(data.getService());
        serviceView.createServiceView(this);
    }

    private void setStoreInfo(){
        TextView tv_address = (TextView)findViewById(R.id.tv_address);
        TextView tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_address.setText(data.getAddress());
        tv_phone.setText(data.getTel());
        ImageButton imgBtn_Navigation = (ImageButton)findViewById(R.id.imgBtn_Navigation);
        imgBtn_Navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends one event with the fixed category, the store name as action and
                // an empty label, before leaving for navigation.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Shop_Navigation")
                        .setAction(data.getName())
                        .setLabel("").build());
                Utility.intentToGoogleMapAndNavigate(StoreDetailActivity.this,data.getLat(),data.getLon());
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Enabling the my-location layer needs location permission to have been granted already;
        // the Maps API throws a SecurityException otherwise.
        mMap.setMyLocationEnabled(true);
        LatLng store = new LatLng(data.getLat(), data.getLon());
        mMap.addMarker(new MarkerOptions().position(store).icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)));
        // Animates to the store at zoom level 15, centred on the same point as the marker.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(store, 15));
    }
}
