/*
 * Shows a list of coffee stores in one of three modes: stores near the device, stores in a chosen
 * county and district, or stores saved as favourites in a local SQLite table. Nearby mode gets a
 * fix from the fused location client and passes it to `CallAPI`. Search mode asks
 * `CountryPickerDialog` for an area and queries by county and district. Each server row becomes a
 * `HashMap` whose "item_type" picks the adapter layout, and each row is ordered with favourites
 * first, then by distance. The selected state of the three mode buttons, the last fix and the
 * shared snackbar tie these paths together. Phone calls from a row go through a `CALL_PHONE`
 * permission check and then a confirm dialog.
 */
package tw.com.eldevan.www.familymark.coffee;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.CustomView.CountryPickerDialog;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import tw.com.eldevan.www.familymark.GPSLocation.GPSLocation;
import com.google.android.gms.analytics.Tracker;
import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class CoffeeMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CoffeeMainActivity";
    /**
     * Taken from the application singleton when the field is initialised; in this class it is only
     * used for the analytics event sent before a store call.
     */
    Tracker mTracker = FamilyApplication.Companion.getInstance().getTracker();

    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private Button btn_coffee_near, btn_coffee_search, btn_coffee_favior;
    private TextView goto_list;
    private TextView goto_maps;
    private TextView coffee_empty_text;
    /**
     * Checks and requests GPS availability; `setLocation` and the search result handler both
     * branch on `isGPSValid()`.
     */
    GPSLocation location;
    /**
     * Stays null until `setLocation` runs with GPS valid, so `onStart` and `onStop` must check for
     * null before connecting or disconnecting.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last fix from the fused provider, kept together with `lastLat`/`lastLng`; the adapter also
     * uses it to work out distances for favourite rows that carry no "dist".
     */
    private Location mLastLocation;
    private Snackbar snackbar;

    /**
     * Request code matched in `onRequestPermissionsResult` to resume a pending call.
     */
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 0;
    /**
     * Holds the number across the permission request, because the permission result callback does
     * not carry it.
     */
    private String phone_number;
    /**
     * Both start at 0 and are sent to the county search as is, so a search before any fix sends
     * 0,0.
     */
    private double lastLat = 0, lastLng = 0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone_number = "";
        setFamilyActivityView(R.layout.activity_coffee);
        setTab(findViewById(grasea.familife.R.id.view_tab_home));
        location = new GPSLocation(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        coffee_empty_text=(TextView)findViewById(R.id.coffee_empty_text);

        btn_coffee_near = (Button) findViewById(R.id.btn_coffee_near);
        btn_coffee_search = (Button) findViewById(R.id.btn_coffee_search);
        btn_coffee_favior = (Button) findViewById(R.id.btn_coffee_favior);
        goto_list = (TextView) findViewById(R.id.goto_list);
        goto_maps = (TextView) findViewById(R.id.goto_maps);

        // Sets up the title bar views that come from `BaseActivity` before any list content loads.
        setCusTitleViewLogic();
        // On the first create `mLastLocation` is null, so stores can load only later from the
        // location callback, and by then `setTabIndex(1)` below has selected the nearby button
        // that `getStoreByGPS` requires.
        setLocation();

        // Marks the list view as the current one; only `goto_maps` gets a click listener here.
        goto_list.setSelected(true);

        btn_coffee_near.setOnClickListener(this);
        btn_coffee_search.setOnClickListener(this);
        btn_coffee_favior.setOnClickListener(this);
        goto_maps.setOnClickListener(this);

        setTabIndex(1);
    }

    @Override
    protected void onStart() {
        // the client is only built once GPS is available
        if (mGoogleApiClient != null) {
            // Connecting fires `onConnected` in `setLocation`, which reads or requests a fix and
            // then loads nearby stores.
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            // Disconnecting also ends any location request still waiting for its first fix.
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                // An empty `grantResults` (a cancelled request) counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用戶允許改權限，0表示允許，-1表示拒絕 PERMISSION_DENIED
                    //這裡進行授權被允許的處理
                    callDirectly(phone_number);
                } else {
                    //用戶拒絕了改權限
                    Toast.makeText(CoffeeMainActivity.this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Asks before dialling: the positive button only dismisses the dialog, and the negative button
     * is the one that starts `ACTION_CALL`.
     */
    private void callDirectly(final String mobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.coffee_order_call);
        builder.setPositiveButton(R.string.coffee_order_call_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.coffee_order_call_negative, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number is appended to the "tel:" scheme without any checks, so an empty
                // number gives a bare "tel:" URI.
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Entry point for the call icon in store rows. On API 23 and up, `CALL_PHONE` is requested at
     * runtime and the call resumes in `onRequestPermissionsResult`; below that, the permission
     * comes from install time and the dialog opens straight away.
     */
    public void onCall(String mobile) {
        // Stored before any permission request, so the result callback can find the number later.
        phone_number = mobile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            } else {
                callDirectly(mobile);
            }
        } else {
            callDirectly(mobile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_coffee_near:
                ((View) goto_list.getParent()).setVisibility(View.VISIBLE);
                myAdapter.clearItem();
                // The tab must be selected before `setLocation`, because `getStoreByGPS` does
                // nothing unless the nearby button is selected.
                setTabIndex(1);
                // With a cached fix this reloads at once using `lastLat`/`lastLng`. If a client
                // exists but no fix has come yet, nothing new starts here, and the pending
                // connection's callback loads the stores.
                setLocation();
                break;
            case R.id.btn_coffee_search:
                ((View) goto_list.getParent()).setVisibility(View.GONE);
                final CountryPickerDialog dialog = new CountryPickerDialog(this);
                dialog.setOnSearchClick(new CountryPickerDialog.OnSearchClick() {
                    @Override
                    public void OnClick(String county, String dis) {
                        Log.e(TAG, "county: " + county + ", dis: " + dis);

                        myAdapter.clearItem();
                        // Header row of type 2 holding the chosen area; the adapter formats it
                        // into `coffee_search_subtitle2`. It is added before the request, so it
                        // stays visible even when the request fails.
                        final HashMap<String, Object> subtitle = new HashMap<>();
                        subtitle.put("item_type", 2);
                        subtitle.put("county", county);
                        subtitle.put("dis", dis);
                        myAdapter.addItem(subtitle);

                        CallAPI api = new CallAPI(CoffeeMainActivity.this);
                        api.setCallBack(new CallAPI.APIHandler() {
                            @Override
                            public void OnAPIBack(int statusCode, boolean result, final JSONObject json) {
                                // A failed call, a null body or a missing "rows" array only shows
                                // the empty text; the list keeps just the header.
                                if (!result || json == null || json.optJSONArray("rows") == null) {
                                    coffee_empty_text.setVisibility(View.VISIBLE);
                                    return;
                                }
                                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                                int i;
                                CoffeeHelper helper = new CoffeeHelper(CoffeeMainActivity.this);
                                for (i = 0; i < json.optJSONArray("rows").length(); i++) {
                                    JSONObject object = json.optJSONArray("rows").optJSONObject(i);
                                    HashMap<String, Object> map = JsonToHashMap(object);

                                    StoreInfoDataDetailObject data = new StoreInfoDataDetailObject(object);
                                    // Any store with a row in the favourite table gets sort key
                                    // "0" and every other store gets "10", so favourites rise to
                                    // the top in the second sort below.
                                    if (helper.count(data.getStoreNo()) > 0) {
                                        map.put("sort", "0");
                                    } else {
                                        map.put("sort", "10");
                                    }
                                    list.add(map);
                                }

                                // Rows are reordered only when the list is non-empty and GPS is
                                // valid; otherwise they keep the order the server returned them
                                // in.
                                if (list.size() > 0 && location.isGPSValid()) {
                                    Collections.sort(list, new Comparator<HashMap<String, Object>>() {
                                        @Override
                                        public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
                                            // Every row must carry "dist" as a string field, since
                                            // `JsonToHashMap` keeps only string values. The
                                            // difference is truncated to an int, so 12.3 against
                                            // 12.9 gives (int)(-0.6) = 0 and the two count as
                                            // equal.
                                            double ldist = Double.valueOf(lhs.get("dist").toString());
                                            double rdist = Double.valueOf(rhs.get("dist").toString());
                                            return (int) (ldist - rdist);
                                        }
                                    });
                                    // `Collections.sort` is stable, so this pass groups favourites
                                    // ahead of the rest and keeps the distance order inside each
                                    // group. For example, favourite A at 300, other B at 100 and
                                    // favourite C at 50 sort to C, B, A by distance, then to C, A,
                                    // B.
                                    Collections.sort(list, new Comparator<HashMap<String, Object>>() {
                                        @Override
                                        public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
                                            int lsort = Integer.valueOf(lhs.get("sort").toString());
                                            int rsort = Integer.valueOf(rhs.get("sort").toString());
                                            return lsort - rsort;
                                        }
                                    });
                                }
                                for (i = 0; i < list.size(); i++) {
                                    myAdapter.addItem(list.get(i));
                                }
                                // Checks the raw "rows" length, which always equals the number of
                                // rows just added to the list.
                                if (json.optJSONArray("rows").length() == 0) {
                                    coffee_empty_text.setVisibility(View.VISIBLE);
                                }else{
                                    coffee_empty_text.setVisibility(View.GONE);
                                }
                            }
                        }).get_stores_for_country(lastLat, lastLng, county, dis, "Y");
                    }
                });
                // Cancelling the picker falls back to nearby mode. `performClick` works here
                // because `setTabIndex(2)` left the nearby button enabled.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        btn_coffee_near.performClick();
                    }
                });
                dialog.show();
                // Runs right after `show()`, which does not block, so the tab state changes while
                // the picker is still open.
                setTabIndex(2);
                break;
            case R.id.btn_coffee_favior:
                myAdapter.clearItem();
                // Header row of type 3 carrying the number of saved favourites.
                HashMap<String, Object> subtitle = new HashMap<>();
                subtitle.put("item_type", 3);
                CoffeeHelper helper = new CoffeeHelper(this);
                String[] columns = new String[]{"s_pkey", "json"};
                SQLiteDatabase db = helper.getReadableDatabase();
                // An empty selection with no arguments reads every row of the "favior" table;
                // column 1 is the stored store JSON.
                Cursor cursor = db.query("favior", columns, "", new String[]{}, null, null, null);
                subtitle.put("count", cursor.getCount());
                // The empty text stays hidden even with no favourites, because the header then
                // shows a count of 0.
                coffee_empty_text.setVisibility(View.GONE);
                myAdapter.addItem(subtitle);
                while (cursor.moveToNext()) {
                    try {
                        HashMap<String, Object> map = JsonToHashMap(new JSONObject(cursor.getString(1)));
                        // The stored distance dates from when the store was saved, so it is
                        // dropped and the adapter works out a fresh one from `mLastLocation`.
                        if (map.containsKey("dist")) {
                            map.remove("dist");
                        }
                        myAdapter.addItem(map);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
                setTabIndex(3);
                break;
            case R.id.goto_maps:
                boolean mylocation = false;
                if (btn_coffee_near.isSelected()) {
                    mylocation = true;
                }
                // Passes the adapter's own list, including banner and header rows, to the map
                // screen, plus whether the list came from nearby mode.
                startActivity(new Intent(this, CoffeeMapsActivity.class).putExtra("list", myAdapter.getItems()).putExtra("mylocation", mylocation));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the GPS check started by `checkGPSValid`. If GPS is now valid,
        // the activity restarts itself with `CLEAR_TOP` and finishes this instance, so `onCreate`
        // runs again and builds the location client; otherwise it stays as it is.
        if (requestCode == GPSLocation.keyGPS_CHECK_CODE) {
            Log.e(TAG, "isGPSValid: " + location.isGPSValid());
            if (location.isGPSValid()) {
                startActivity(new Intent(this, CoffeeMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The selected state set here is what `getStoreByGPS` and the map button read to tell nearby
     * mode apart. The active nearby or favourites button is disabled so it can't be pressed again,
     * while search stays enabled so the picker can be reopened. Any index other than 1 to 3 leaves
     * the buttons unchanged.
     */
    private void setTabIndex(int index) {
        switch (index) {
            case 1://出現於附近
                btn_coffee_near.setSelected(true);
                btn_coffee_search.setSelected(false);
                btn_coffee_favior.setSelected(false);
                btn_coffee_near.setEnabled(false);
                btn_coffee_search.setEnabled(true);
                btn_coffee_favior.setEnabled(true);
                break;
            case 2://查詢
                btn_coffee_near.setSelected(false);
                btn_coffee_search.setSelected(true);
                btn_coffee_favior.setSelected(false);
                btn_coffee_near.setEnabled(true);
                btn_coffee_search.setEnabled(true);
                btn_coffee_favior.setEnabled(true);
                break;
            case 3://我的最愛
                btn_coffee_near.setSelected(false);
                btn_coffee_search.setSelected(false);
                btn_coffee_favior.setSelected(true);
                btn_coffee_near.setEnabled(true);
                btn_coffee_search.setEnabled(true);
                btn_coffee_favior.setEnabled(false);
                break;
        }
    }

    /**
     * Configures the title bar views from `BaseActivity`: it hides the left button and turns the
     * right button into an info button that opens a full-screen dialog.
     */
    private void setCusTitleViewLogic() {
        //logo
        img_logo.setImageResource(R.drawable.a00_nav_logo);
        //btn_left
        imgBtn_left.setVisibility(View.GONE);
        //btn_right
        imgBtn_right.setImageResource(R.drawable.a00_nav_btn_info);
        //logo parent color
        ((FrameLayout) img_logo.getParent()).setBackgroundResource(R.color.coffeeColorPrimary);

        imgBtn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CoffeeMainActivity.this, R.style.AppTheme_NoActionBar_FullScreen);
                View customView = LayoutInflater.from(CoffeeMainActivity.this).inflate(R.layout.layout_coffee_info, null);
                ImageView btn_close = (ImageView) customView.findViewById(R.id.btn_close);
                builder.setView(customView);
                // `show()` returns the dialog, which is kept so the close icon can dismiss it.
                final AlertDialog dialog = builder.show();

                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Has three outcomes: with GPS invalid, it starts the GPS check and `onActivityResult` handles
     * the answer; with a cached fix, it loads stores at once; with no client yet, it builds one
     * that `onStart` connects. A client built after `onStart` has already run waits for the next
     * `onStart`.
     */
    private void setLocation() {
        if (location.isGPSValid() == false) {
            location.checkGPSValid();
        } else {
            // Stays up with no timeout until a location or store callback dismisses it.
            snackbar = Snackbar.make(recyclerView, "GPS定位中...", Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
            if (mLastLocation != null) {
                // `lastLat`/`lastLng` were set in the same callback that set `mLastLocation`, so
                // they match the cached fix.
                getStoreByGPS(lastLat, lastLng);
            } else if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        Log.e(TAG, "GoogleApiClient onConnected");

                        // `getLastLocation` returns null when the provider has no cached fix, and
                        // that case falls through to a one-off update request.
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (mLastLocation == null) {
                            LocationRequest mLocationRequest = new LocationRequest();
                            // Asks for updates every 10000 ms, accepts them as often as every 5000
                            // ms, and uses high accuracy; only the first update is used.
                            mLocationRequest.setInterval(10000);
                            mLocationRequest.setFastestInterval(5000);
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    Log.e(TAG, "location: " + location);
                                    mLastLocation = location;
                                    snackbar.dismiss();
                                    lastLat = mLastLocation.getLatitude();
                                    lastLng = mLastLocation.getLongitude();
                                    getStoreByGPS(lastLat, lastLng);
                                    // The listener removes itself after the first fix, so stores
                                    // load once per request rather than on every update.
                                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                                }
                            });
                        } else {
                            snackbar.dismiss();
                            lastLat = mLastLocation.getLatitude();
                            lastLng = mLastLocation.getLongitude();
                            getStoreByGPS(lastLat, lastLng);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                }).addApi(LocationServices.API).build();
            }
        }
    }

    private void getStoreByGPS(double lat, double lon) {
        // Does nothing unless nearby mode is selected, so a fix that arrives after switching to
        // search or favourites does not replace that list.
        if (btn_coffee_near.isSelected()) {
            myAdapter.clearItem();
            CallAPI api = new CallAPI(this);
            api.setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean result, final JSONObject json) {
                    if (!result || json == null || json.optJSONArray("rows") == null) {
                        coffee_empty_text.setVisibility(View.VISIBLE);
                        snackbar.dismiss();
                        return;
                    }
                    // An optional "coffee_home" object adds a banner row of type "0" above the
                    // stores, with an empty image string when it has no "image".
                    if (json.has("coffee_home")) {
                        HashMap<String, Object> banner = new HashMap<>();
                        banner.put("item_type", "0");
                        banner.put("image", json.optJSONObject("coffee_home").optString("image", ""));
                        myAdapter.addItem(banner);
                    }
                    CoffeeHelper helper = new CoffeeHelper(CoffeeMainActivity.this);
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    int i;
                    for (i = 0; i < json.optJSONArray("rows").length(); i++) {
                        JSONObject object = json.optJSONArray("rows").optJSONObject(i);
                        HashMap<String, Object> map = JsonToHashMap(object);

                        StoreInfoDataDetailObject data = new StoreInfoDataDetailObject(object);
                        if (helper.count(data.getStoreNo()) > 0) {
                            map.put("sort", "0");
                        } else {
                            map.put("sort", "10");
                        }
                        list.add(map);
                    }
                    // Same two-pass order as the search results: distance (truncated to an int
                    // difference), then favourites first thanks to the stable sort. Here it runs
                    // even when GPS validity is not checked again, and every row must carry a
                    // string "dist".
                    Collections.sort(list, new Comparator<HashMap<String, Object>>() {
                        @Override
                        public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
                            double ldist = Double.valueOf(lhs.get("dist").toString());
                            double rdist = Double.valueOf(rhs.get("dist").toString());
                            return (int) (ldist - rdist);
                        }
                    });
                    Collections.sort(list, new Comparator<HashMap<String, Object>>() {
                        @Override
                        public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
                            int lsort = Integer.valueOf(lhs.get("sort").toString());
                            int rsort = Integer.valueOf(rhs.get("sort").toString());
                            return lsort - rsort;
                        }
                    });

                    for (i = 0; i < list.size(); i++) {
                        myAdapter.addItem(list.get(i));
                    }
                    // Here the empty text follows the built list size, and the banner row may
                    // still show above it.
                    if (list.size() == 0) {
                        coffee_empty_text.setVisibility(View.VISIBLE);
                    }else{
                        coffee_empty_text.setVisibility(View.GONE);
                    }
                    snackbar.dismiss();
                }
            }).get_stores(lat, lon, "", "", "Y");
        }
    }

    /**
     * Turns a server store object into an adapter row of type "1". Only top-level String values
     * are copied, so numbers and nested objects survive only inside the "json" copy that the
     * adapter parses. For example, {"dist":"120.5","n":3} gives item_type "1", dist "120.5" and
     * the full JSON, with "n" dropped.
     */
    private HashMap<String, Object> JsonToHashMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item_type", "1");
        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.opt(key);
            if (value instanceof String) {
                map.put(key, value);
            }
        }
        map.put("json", json.toString());
        return map;
    }

    /**
     * Renders a list of maps whose "item_type" picks the layout: 0 is the banner image, 1 is a
     * store, 2 and 3 are header text, and 4 is the empty layout.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private ArrayList<HashMap<String, Object>> _list;

        public MyAdapter() {
            _list = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type outside 0 to 4, including the -1 returned for rows with no "item_type",
            // leaves `view` null, and `RecyclerView.ViewHolder` rejects a null item view.
            View view = null;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(CoffeeMainActivity.this).inflate(R.layout.layout_coffee_image, parent, false);
                    break;
                case 1:
                    view = LayoutInflater.from(CoffeeMainActivity.this).inflate(R.layout.layout_coffee_item, parent, false);
                    break;
                // Case 2 falls through to case 3 on purpose, so both header kinds share one layout
                // and differ only in how they are bound.
                case 2:
                    //小標題
                case 3:
                    view = LayoutInflater.from(CoffeeMainActivity.this).inflate(R.layout.layout_coffee_subtitle, parent, false);
                    break;
                case 4://沒資料
                    view=LayoutInflater.from(CoffeeMainActivity.this).inflate(R.layout.layout_coffee_empty,parent,false);
                    break;
            }
            return new ViewHolder(view);
        }

        public void addItem(HashMap<String, Object> map) {
            _list.add(map);
            // Each add triggers a full rebind; the result loops above call this once per row.
            notifyDataSetChanged();
        }

        public void clearItem() {
            _list.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the backing list itself, so the map screen receives exactly the rows on screen.
         */
        public ArrayList<HashMap<String, Object>> getItems() {
            return _list;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final HashMap<String, Object> map = _list.get(position);
            ImageView cover;
            TextView tv_subtitle;
            switch (getItemViewType(position)) {
                case 0://首頁圖片
                    cover = (ImageView) holder.itemView.findViewById(R.id.cover);
                    // Loads the banner URL from the "image" value set in `getStoreByGPS`.
                    Picasso.get().load(map.get("image").toString()).into(cover);
                    break;
                case 1://商店clip
                    final TextView store_title = (TextView) holder.itemView.findViewById(R.id.store_title);
                    final TextView store_address = (TextView) holder.itemView.findViewById(R.id.store_address);
                    final TextView store_favior_add = (TextView) holder.itemView.findViewById(R.id.store_favior_add);
                    final TextView store_favior_distance = (TextView) holder.itemView.findViewById(R.id.store_favior_distance);
                    final ImageView store_call = (ImageView) holder.itemView.findViewById(R.id.store_call);
                    try {
                        JSONObject json = new JSONObject(map.get("json").toString());
                        final StoreInfoDataDetailObject data = new StoreInfoDataDetailObject(json);
                        store_title.setText(data.getName());
                        store_address.setText(data.getAddress());
                        // Server rows carry a non-empty "dist"; favourite rows had it removed, so
                        // they take the else branch and use the device fix.
                        if (map.containsKey("dist") && !map.get("dist").toString().isEmpty()) {
                            Double double_distance = Double.valueOf(data.getDistance());
                            String distance;
                            // Anything over 5000 is shown as ">5000"; otherwise it is rounded to a
                            // whole number, so "1234.6" shows as "1235".
                            if (double_distance > 5000) {
                                distance = ">5000";
                            } else {
                                distance = String.format("%.0f", Double.valueOf(data.getDistance()));
                            }
                            store_favior_distance.setText(getString(R.string.coffee_store_distance, distance));
                            store_favior_distance.setVisibility(View.VISIBLE);
                        } else {
                            // Builds a point from the store's own coordinates so its distance from
                            // `mLastLocation` can be measured in metres.
                            Location storeLocation = new Location("");
                            storeLocation.setLatitude(Double.valueOf(data.getLat()));
                            storeLocation.setLongitude(Double.valueOf(data.getLon()));
                            // Without a device fix the distance label is hidden.
                            if (mLastLocation != null && storeLocation != null) {
                                String distance;
                                if (mLastLocation.distanceTo(storeLocation) > 5000F) {
                                    distance = ">5000";
                                } else {
                                    distance = String.format("%.0f", mLastLocation.distanceTo(storeLocation));
                                }
                                store_favior_distance.setText(getString(R.string.coffee_store_distance, distance));
                                store_favior_distance.setVisibility(View.VISIBLE);
                            } else {
                                store_favior_distance.setVisibility(View.GONE);
                            }
                        }

                        final CoffeeHelper helper = new CoffeeHelper(CoffeeMainActivity.this);
                        // The favourite state is read from the database on each bind. The tag
                        // records it for the click handler: null means not saved, and 0 means
                        // saved.
                        if (helper.count(data.getStoreNo()) == 0) {
                            store_favior_add.setText(R.string.coffee_store_icon_favior_add);
                            store_favior_add.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_list_btn_fav, 0, 0, 0);
                            store_favior_add.setTag(null);
                        } else {
                            store_favior_add.setText(R.string.coffee_store_icon_favior_del);
                            store_favior_add.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_list_fav_feedback, 0, 0, 0);
                            store_favior_add.setTag(0);
                        }
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.store_favior_add:
                                        // Toggles the favourite using the tag, so a row switches
                                        // between insert and delete without another database
                                        // lookup; the list order is not recomputed until the next
                                        // load.
                                        if (view.getTag() == null) {
                                            helper.insert(data.getStoreNo(), data.getSource());
                                            ((TextView) view).setText(R.string.coffee_store_icon_favior_del);
                                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_list_fav_feedback, 0, 0, 0);
                                            view.setTag(0);
                                        } else {
                                            helper.delete(data.getStoreNo());
                                            ((TextView) view).setText(R.string.coffee_store_icon_favior_add);
                                            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_list_btn_fav, 0, 0, 0);
                                            view.setTag(null);
                                        }
                                        break;
                                    case R.id.store_call:
                                        // Sends an analytics event labelled with the store name
                                        // before starting the permission and confirm flow in
                                        // `onCall`.
                                        mTracker.send(new HitBuilders.EventBuilder().setCategory("Coffee").setAction("\u64a5\u6253\u96fb\u8a71").setLabel(data.getName()).build());
                                        onCall(data.getTel());
                                        break;
                                }
                            }
                        };
                        store_favior_add.setOnClickListener(listener);
                        store_call.setOnClickListener(listener);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Tapping anywhere else on the row opens the store screen with the
                                // store's source data.
                                startActivity(new Intent(CoffeeMainActivity.this, CoffeeStoreActivity.class).putExtra("store", data.getSource()));

                            }
                        });
                    } catch (JSONException e) {
                        // If the stored JSON fails to parse, the row keeps whatever its views
                        // already showed and gets no click handlers.
                        e.printStackTrace();
                    }

                    break;
                case 2://搜尋地區
                    tv_subtitle = (TextView) holder.itemView.findViewById(R.id.tv_subtitle);
                    // Fills the header with the county and district chosen in the search picker.
                    tv_subtitle.setText(getString(R.string.coffee_search_subtitle2, map.get("county").toString(), map.get("dis").toString()));
                    break;
                case 3://已加入我的最愛
                    tv_subtitle = (TextView) holder.itemView.findViewById(R.id.tv_subtitle);
                    // Shows the favourite count taken from the cursor when the header was built.
                    tv_subtitle.setText(getString(R.string.coffee_search_subtitle3, map.get("count").toString()));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return _list.size();
        }

        @Override
        public int getItemViewType(int position) {
            HashMap<String, Object> map = _list.get(position);
            // Parses through `toString()`, so "item_type" works whether it was stored as the
            // Integer 2 or the String "1"; a missing key gives -1.
            return !map.containsKey("item_type") ? -1 : Integer.valueOf(map.get("item_type").toString());
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Draws a divider line below each visible row, as wide as the list minus its left and right
     * padding.
     */
    private class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public MyDividerItemDecoration(Context context) {
            // API 21 and up use the theme-aware `getDrawable`; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDivider = context.getResources().getDrawable(R.drawable.line_divider, context.getTheme());
            } else {
                mDivider = context.getResources().getDrawable(R.drawable.line_divider);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();

                // The line starts just past the child's bottom margin and is as tall as the
                // drawable's intrinsic height; a child with bottom 200, margin 0 and a 2 px
                // drawable gets bounds 200 to 202.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
