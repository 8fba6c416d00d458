/*
 * Shows stores from the "list" intent extra as map markers, each built from the JSON string under
 * an entry's "json" key. It sets its title bar and starts GPS in onCreate, then fills the map once
 * the map fragment reports ready. When the "mylocation" extra is true, the camera follows device
 * fixes; otherwise it moves once to the last marker added. A marker's snippet holds the store's
 * source string, and tapping its info window passes that string to CoffeeStoreActivity as "store".
 * Location updates begin in onCreate and stop in onDestroy.
 */
package tw.com.eldevan.www.familymark.coffee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import tw.com.eldevan.www.familymark.GPSLocation.GPSLocation;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class CoffeeMapsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so the location callback must check it before moving the camera.
     */
    private GoogleMap mMap;
    GPSLocation location;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setLocation uses it, and kept until onDestroy stops it.
        location = new GPSLocation(this);
        setFamilyActivityView(R.layout.activity_coffee_maps);
        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        setCusTitleViewLogic();
        setLocation();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; markers and adapters are set up there, not
        // here.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Keeps only the most recently added marker; if no entry yields a marker it stays null and
        // the camera is not moved.
        Marker marker_last = null;
        mMap.setMyLocationEnabled(true);
        @SuppressWarnings("unchecked")
        ArrayList<HashMap<String, Object>> aryList = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("list");
        for(int i = 0;i < aryList.size();i++) {
            HashMap<String,Object> _map = aryList.get(i);
            // Entries without a "json" key are skipped, and no marker is added for them.
            if (_map.containsKey("json")) {
                try {
                    // A JSONException only skips this entry, and the rest of the list still gets
                    // markers.
                    JSONObject _json = new JSONObject(_map.get("json").toString());
                    StoreInfoDataDetailObject _dataObject = new StoreInfoDataDetailObject(_json);
                    double lat = Double.valueOf(_dataObject.getLat()).doubleValue();
                    double lon = Double.valueOf(_dataObject.getLon()).doubleValue();
                    // The snippet is what ties a marker to its store: the click listener below
                    // forwards it as the "store" extra.
                    marker_last = mMap.addMarker(new MarkerOptions()
                            .title(_dataObject.getName())
                            .position(new LatLng(lat, lon))
                            .snippet(_dataObject.getSource())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: with no "mylocation" extra, or with it false, the camera moves to the last
        // marker at zoom 15. With it true, the camera is left to the location callback instead.
        if ((!getIntent().hasExtra("mylocation") || !getIntent().getBooleanExtra("mylocation", false)) && marker_last != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_last.getPosition(), 15));
        }

        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame, so only getInfoContents supplies
                // the inner view.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A fresh view is inflated each time a window is shown, and only its title is
                // filled, from the marker title.
                View v	= LayoutInflater.from(CoffeeMapsActivity.this)
                                        .inflate(R.layout.layout_coffee_maps, null);
                TextView title		= (TextView)v.findViewById(R.id.title);
                ImageView favorAddView		= (ImageView)v.findViewById(R.id.store_favior_add);
                ImageView callView		= (ImageView)v.findViewById(R.id.store_call);
                title.setText(
                        marker.getTitle()
                );
                return v;
            }
        });
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Opens the store screen with the marker's snippet, which is the store source set
                // when the marker was added.
                startActivity(new Intent(CoffeeMapsActivity.this,CoffeeStoreActivity.class)
                .putExtra("store",marker.getSnippet()
                ));
            }
        });
    }
    /**
     * Styles the inherited title bar: a white title and back arrow, no logo or right button, and
     * the coffee colour behind the logo's parent.
     */
    private void setCusTitleViewLogic() {
        tv_base_title.setText(R.string.title_activity_coffee_maps);
        tv_base_title.setTextColor(Color.WHITE);
        enableBack(null);
        // Tints the back arrow white.
        imgBtn_left.setColorFilter(Color.WHITE);
        img_logo.setVisibility(View.GONE);
        imgBtn_right.setVisibility(View.GONE);
        ((FrameLayout)img_logo.getParent()).setBackgroundResource(R.color.coffeeColorPrimary);
        // Set after enableBack(null), so this listener replaces any earlier one and back simply
        // closes the screen.
        imgBtn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void setLocation(){
        // When GPS is not usable it only calls checkGPSValid, and no location updates start during
        // this run of onCreate.
        if (!location.isGPSValid()) {
            location.checkGPSValid();
        }else{
            startLocation();
        }
    }


    private void startLocation(){
        location.setOnLocationCallback(new GPSLocation.OnLocation() {
            @Override
            public void OnLocationInfo(double lat, double lon) {
                // Recentres only when the map is ready and "mylocation" is true; fixes that arrive
                // before onMapReady are dropped.
                if (mMap != null && getIntent().hasExtra("mylocation") && getIntent().getBooleanExtra("mylocation",false)){
                    LatLng loc = new LatLng(lat, lon);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));
                }
            }
        });
        // Started after the callback is registered, so the first fix already has a listener.
        location.startAGPSMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates begun in startLocation.
        location.stopLocation();
    }


}
