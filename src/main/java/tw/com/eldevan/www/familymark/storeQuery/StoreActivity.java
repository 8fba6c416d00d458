/*
 * Store finder built around a Google map. A GPS fix moves the camera and loads nearby stores,
 * while the search box and the county/district dialog load stores by keyword or area. Each result
 * replaces every marker and rebuilds the service filter. markerId and storeMarker are parallel
 * lists whose index i is row i of storeInfoData, which lets a tapped info window find its store
 * row and open the detail screen. mMap is set only in onMapReady, and setStoreMark uses it
 * directly.
 */
package tw.com.eldevan.www.familymark.storeQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.CustomView.CountryPickerDialog;
import tw.com.eldevan.www.familymark.CustomView.ServiceList.ServiceFilterView;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataObject;
import tw.com.eldevan.www.familymark.GPSLocation.GPSLocation;
import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.Utility.Utility;
import tw.com.eldevan.www.familymark.adapter.ServiceFliterAdapter;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class StoreActivity extends BaseActivity implements OnMapReadyCallback {
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();

    /**
     * Null until onMapReady runs; the location callback checks for that, setStoreMark does not.
     */
    private GoogleMap mMap;

    /**
     * Holds marker IDs in the same order as storeMarker and the store rows, so indexOf on an ID
     * gives the row.
     */
    ArrayList<String> markerId = new ArrayList<>();
    ArrayList<Marker> storeMarker = new ArrayList<>();
    /**
     * Holds the latest store result. Each setStoreMark replaces it, and the filter and the
     * info-window click read it.
     */
    StoreInfoDataObject storeInfoData;

    GPSLocation location;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so no callback reaches a destroyed activity.
        location.stopLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Created first, because setLocation and onDestroy both use it.
        location = new GPSLocation(this);


        setFamilyActivityView(R.layout.activity_store);
        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        setTitle(getString(R.string.title_store));
        enableMyCoupon();
        enableBarcode();

        setLocation();
        setSearch();
        setStoreList();
        setAuctionQuery();

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so the location and search work set up above
        // may answer before mMap exists.
        mapFragment.getMapAsync(this);


    }


    private void setAuctionQuery(){
        final LinearLayout ll_query = (LinearLayout) findViewById(R.id.ll_query);
        ll_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Shop")
                        .setAction("網購貨到店")
                        .build());
                // Opens a web activity with a fixed tracking page, titled from a string resource.
                Utils.INSTANCE.startWebActivity(StoreActivity.this, getString(R.string.setting_query_auction),"http://parcel-tracking.example/query_shipstatus.aspx");
            }
        });
    }

    private void setStoreList() {

        final LinearLayout ll_store_list = (LinearLayout) findViewById(R.id.ll_store_list);
        ll_store_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Shop")
                        .setAction("店鋪列表")
                        .build());

                // The dialog hands back a county and a district. The request then opens the store
                // list with the parsed result and a title such as "A - B" for county "A" and
                // district "B".
                final CountryPickerDialog dialog = new CountryPickerDialog(StoreActivity.this);
                dialog.setOnSearchClick(new CountryPickerDialog.OnSearchClick() {
                    @Override
                    public void OnClick(final String county, final String dis) {
                        CallAPI api = new CallAPI(StoreActivity.this);
                        api.setCallBack(new CallAPI.APIHandler() {
                            @Override
                            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                                StoreInfoDataObject data = new StoreInfoDataObject(jsonObject);
                                Intent intent = new Intent(StoreActivity.this, StoreSearchListActivity.class);
                                String title = county + " - " + dis;

                                mTracker.send(new HitBuilders.EventBuilder()
                                        .setCategory("Shop_Detail")
                                        .setAction("店鋪列表")
                                        .setLabel(title)
                                        .build());

                                intent.putExtra(StoreSearchListActivity.keyStoreData, data);
                                intent.putExtra(StoreSearchListActivity.keyStoreTitle, title);
                                startActivity(intent);
                            }
                        }).get_stores_for_country(county, dis);
                    }
                });
                dialog.show();

            }
        });
    }

    private void setSearch() {

        final EditText et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // This event is sent for every editor action, including actions that are not a
                // search and empty text; the detailed event below is sent only for a real search.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Shop")
                        .setAction("搜尋")
                        .build());

                // Only a search action with non-empty text is consumed by returning true; anything
                // else returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!et_search.getText().toString().equals("")) {

                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Shop_Detail")
                                .setAction("搜尋")
                                .setLabel(et_search.getText().toString())
                                .build());

                        getSearchStore(et_search.getText().toString());
                        Utility.hideSoftKeyboard(StoreActivity.this);
                        // The box is cleared only after its text has been sent and the keyboard
                        // hidden.
                        et_search.setText("");
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private void getSearchStore(String keyword) {

        CallAPI api = new CallAPI(StoreActivity.this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                // Passing true moves the camera to the first result, since a keyword search may
                // find stores far from the current view.
                setStoreMark(jsonObject, true);
            }
        }).get_stores_for_search(keyword);
    }

    private void setLocation() {


        // If GPS is off, checkGPSValid asks the user. The answer comes back through
        // onActivityResult with keyGPS_CHECK_CODE, which starts location only if GPS is then on.
        if (!location.isGPSValid()) {
            location.checkGPSValid();
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        location.setOnLocationCallback(new GPSLocation.OnLocation() {
            @Override
            public void OnLocationInfo(double lat, double lon) {

                LatLng myLocation = new LatLng(lat, lon);
                // A fix can arrive before the map is ready; the camera move is skipped then, but
                // the store request still runs.
                if (mMap != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
                }

                getStoreByGPS(lat, lon);
            }
        });

        // The callback is registered before starting, so no fix can arrive without a listener.
        location.startAGPSMode();
    }

    private void getStoreByGPS(double lat, double lon) {

        CallAPI api = new CallAPI(this);
        api.setCallBack(new CallAPI.APIHandler() {
            @Override
            public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {
                // Passing false keeps the camera on the user's position. Location stops once the
                // nearby stores arrive, so one startLocation leads to one store load.
                setStoreMark(jsonObject, false);
                location.stopLocation();
            }
        }).get_stores(lat, lon, "", "");
    }


    /**
     * Rebuilt for every result from the services in storeInfoData. List position 0 is the "show
     * all" entry, so the other positions are one ahead of the adapter's items: position 3 selects
     * adapter item 2.
     */
    private void setServiceFilter(){
        ServiceFilterView serviceView = (ServiceFilterView)findViewById(R.id.serviceView);
        serviceView.setData(storeInfoData.getService());
        serviceView.createFilterView(this);

        final ServiceFliterAdapter adapter = serviceView.getServiceFliterAdapter();
        serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    //顯示全部的marker
                    showAllMarker();
                }
                else{
                    filterMarker(position);
                }
            }

            private void filterMarker(int position) {
                adapter.setSelectedItem(position - 1);

                // The selected keys come back from the adapter after setSelectedItem, so they
                // include the item just chosen.
                ArrayList<String> selectedService = adapter.getSelectedKeyArray();


                // A marker stays visible only if its store row has every selected service; with no
                // keys selected, every marker shows.
                for(int i=0;i<storeMarker.size();i++){
                    if(isAllFilterServiceInclude(i, selectedService)) {
                        storeMarker.get(i).setVisible(true);
                    }
                    else{
                        storeMarker.get(i).setVisible(false);
                    }
                }

            }

            private void showAllMarker() {
                adapter.showAll();

                for(int i=0;i<storeMarker.size();i++){
                    storeMarker.get(i).setVisible(true);
                }
            }


        });

    }
    /**
     * Returns false at the first selected key whose indexOf in the row's service list is -1, and
     * true otherwise; zero keys gives true.
     */
    boolean isAllFilterServiceInclude(int position, ArrayList<String> selectedService){
        for(int j=0;j<selectedService.size();j++){
            if(storeInfoData.getAllService(position).indexOf(selectedService.get(j))==-1){
                return false;
            }
        }
        return true;
    }

    private void setStoreMark(JSONObject jsonObject, boolean isNeedToAnimateFirstStore) {

        // The old markers and both lists are cleared before the new rows are added, so index i in
        // each list matches store row i again.
        markerId.clear();
        storeMarker.clear();
        mMap.clear();
        storeInfoData = new StoreInfoDataObject(jsonObject);

        // The filter is rebuilt before the markers are added, so it always lists the services of
        // the current result.
        setServiceFilter();



        for (int i = 0; i < storeInfoData.length(); i++) {

            LatLng store = new LatLng(storeInfoData.getLat(i), storeInfoData.getLon(i));
            // Markers are added in row order, and each marker's ID is kept at the same index as
            // its row.
            Marker childMarker = mMap.addMarker(new MarkerOptions()
                    .position(store)
                    .title(storeInfoData.getName(i) + " >")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)));

            markerId.add(childMarker.getId());
            storeMarker.add(childMarker);
        }

        // An empty result shows an alert and keeps the camera where it is; otherwise a search
        // result moves the camera to row 0 at zoom 15.
        if (storeInfoData.length() == 0) {
            Utility.showAlert(this, getString(R.string.store_cant_find_store));
        } else {
            if (isNeedToAnimateFirstStore) {
                LatLng store = new LatLng(storeInfoData.getLat(0), storeInfoData.getLon(0));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(store, 15));
            }
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on the location callback can move the camera, and setStoreMark can draw
        // markers.
        mMap = googleMap;
        mMap.setMyLocationEnabled(true);

        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

                // The tapped marker's ID is looked up in markerId to find the row index, which
                // relies on the lists that setStoreMark keeps aligned.
                StoreInfoDataDetailObject data = new StoreInfoDataDetailObject(storeInfoData.getRowData(markerId.indexOf(marker.getId())));

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Shop")
                        .setAction("商家選擇")
                        .setLabel(data.getName())
                        .build());

                Intent intent = new Intent(StoreActivity.this, StoreDetailActivity.class);
                intent.putExtra(StoreDetailActivity.keyStoreData, data);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the GPS-check result counts here; if GPS is still off, nothing starts.
        if (GPSLocation.keyGPS_CHECK_CODE == requestCode) {
            if (location.isGPSValid()) {
                startLocation();
            }
        }
    }
}
