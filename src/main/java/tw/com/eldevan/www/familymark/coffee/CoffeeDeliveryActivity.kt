/*
 * Lists coffee-delivery stores under three tabs: nearby by GPS, search by county and town, and
 * favourites saved on the device. Starting the screen or picking the nearby tab asks for
 * high-accuracy location updates. The first fix feeds the adapter, fetches stores through
 * FamilyAPI and unregisters the callback. The search tab opens a city picker whose callback runs
 * the same fetch with county and town, while favourites are rebuilt from JSON rows in CoffeeDB.
 * Every path ends in getStoreListProcess, which sets up the header views by a type code and hands
 * the list to the shared adapter.
 */
package tw.com.eldevan.www.familymark.coffee

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_coffee_delivery.*

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.api.family.response.StoreListResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CityPickerDialog
import tw.com.eldevan.www.familymark.view.CoffeeDeliveryInfoDialog
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.adapter.CoffeeDeliveryAdapter

/**
 * Log tag shared by every Logger call in this file.
 */
private val TAG = CoffeeDeliveryActivity::class.java.simpleName

/**
 * The activity is the adapter's click listener, the city picker's search listener and the picker's
 * cancel listener at once.
 */
class CoffeeDeliveryActivity : BaseActivity(), CoffeeDeliveryAdapter.OnClickListener, CityPickerDialog.OnClickListener, DialogInterface.OnCancelListener {
    // Cancelling the city picker falls back to the nearby tab unless a search result list is shown
    override fun onCancel(dialog: DialogInterface?) {

        if(!(tv_recyclerView_title.visibility == View.VISIBLE && tv_recyclerView_title.text.contains("店鋪列表"))) {

            tv_coffee_tab_near.callOnClick()
        }
    }

    override fun onCityDialogSearch(city: String, town: String) {
        Logger.d(TAG, "onCityDialogSearch city : $city, town : $town")
        getStoreListBySearch(city, town)
    }

    /**
     * Built lazily because recyclerView only exists after the layout is set in onCreate; with an
     * indefinite length it stays up until the location callback dismisses it.
     */
    private val mSnackbar: Snackbar by lazy {
        Snackbar.make(recyclerView, getString(R.string.coffee_gps_locating), Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Order of the three selectable tabs; the map button is not in this array, so tapping it never
     * changes the selection.
     */
    private val mTabs: Array<TextView> by lazy {
        arrayOf(tv_coffee_tab_near, tv_coffee_tab_search, tv_coffee_tab_favor)
    }

    /**
     * One-shot callback: it removes itself after the first result, so each startLocation call
     * yields at most one store fetch.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Logger.d(TAG, "onLocationResult")
            locationResult?.let {
                mSnackbar.dismiss()
                // The first result's last location is asserted non-null and also passed to the
                // adapter, which receives it before the new list arrives.
                val location = locationResult.lastLocation!!
                mAdapter.setLocation(location)
                getStoreListByGPS(location.latitude, location.longitude)
                mFusedLocationProviderClient.removeLocationUpdates(this)
            }
        }
    }

    /**
     * Assigned at the end of onCreate, which runs before the onStart and onStop calls that use it.
     */
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Stored before the permission request so onRequestPermissionsResult can dial the same number
     * once the grant comes back.
     */
    private lateinit var mPhoneNumber: String

    /**
     * Lazy so the first use, setting the RecyclerView adapter, registers this activity as its
     * listener.
     */
    private val mAdapter: CoffeeDeliveryAdapter by lazy {
        CoffeeDeliveryAdapter().apply {
            setListener(this@CoffeeDeliveryActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_coffee_delivery)
        setTab(view_tab_member)
        initActionView()

        // The nearby tab must be selected before onStart, because startLocation only requests a
        // fix while that tab is selected.
        setCoffeeTabSelected(tv_coffee_tab_near)
        tv_coffee_list.isSelected = true

        initCoffeeRecyclerView()

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen returns to the foreground, but startLocation skips the request
        // unless the nearby tab is selected.
        startLocation()
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending request if no fix arrived while the screen was visible; removing an
        // already removed callback is harmless.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only CALL_PHONE is requested, so the first result is the only one checked, whatever the
        // request code.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            callDirectly(mPhoneNumber)
        else
            Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show()
    }

    override fun onFavorClick(store: Store, add: Boolean) {
        Logger.d(TAG, "onFavorClick : ${store.s_pkey}, add : $add")
        if (add)
            // The whole store is kept as JSON under its s_pkey, and getStoreListByFavor reads the
            // json column back into Store objects.
            CoffeeDB.insert(this, store.s_pkey, Gson().toJson(store))
        else
            CoffeeDB.delete(this, store.s_pkey)
    }

    override fun onCallClick(store: Store) {
        Logger.d(TAG, "onCallClick : ${store.s_tel}")
        Utils.sendGA("Coffee",
                "撥打電話",
                store.s_name)
        mPhoneNumber = store.s_tel
        // Runtime permission checks apply only from Android M; below that the install-time grant
        // lets the call go straight to the confirm dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.CALL_PHONE), 0)
            } else {
                callDirectly(store.s_tel)
            }
        } else {
            callDirectly(store.s_tel)
        }
    }

    override fun onCoffeeDeliveryClick(store: Store) {
        Logger.d(TAG, "onCoffeeDeliveryClick ${store.s_name}")

        // Passing Store through putExtra requires it to be Serializable or Parcelable.
        Utils.startActivity(this,
                Intent(this, CoffeeStoreActivity::class.java)
                        .putExtra("store", store))
    }

    /**
     * Nearby and favourites ignore a tap on the tab that is already selected; search always
     * reopens the picker so a new area can be chosen.
     */
    fun onCoffeeTabClick(view: View) {
        when (view.id) {
            R.id.tv_coffee_tab_near -> {
                if (tv_coffee_tab_near.isSelected)
                    return
                setCoffeeTabSelected(tv_coffee_tab_near)
                startLocation()
            }

            R.id.tv_coffee_tab_search -> {
                // The search tab is highlighted before the dialog shows, and onCancel moves the
                // selection back when the picker is dismissed without a search.
                setCoffeeTabSelected(tv_coffee_tab_search)
                CityPickerDialog(this).apply {
                    setListener(this@CoffeeDeliveryActivity)
                    setOnCancelListener(this@CoffeeDeliveryActivity)
                    show()
                }
            }
            R.id.tv_coffee_tab_favor -> {
                if (tv_coffee_tab_favor.isSelected)
                    return
                setCoffeeTabSelected(tv_coffee_tab_favor)
                getStoreListByFavor()
            }
            R.id.tv_coffee_map -> {
                Utils.startActivity(this, Intent(this, CoffeeDeliveryMapActivity::class.java))
            }
        }
    }

    private fun initActionView() {
        view_action_bar.setBackgroundResource(R.color.brown_one)
        setTitle(R.drawable.a00_nav_logo)
        enableBack(-1)
        enableRightIb(R.drawable.a00_nav_btn_info, View.OnClickListener {
            CoffeeDeliveryInfoDialog(this).show()
        })
    }

    private fun initCoffeeRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView.layoutManager = linearLayoutManager

        val itemDecoration = ItemDecoration().apply {
            setOrientation(LinearLayoutManager.VERTICAL)
            // Passing a null theme loads the divider without theme attributes resolved.
            setDividerDrawable(resources.getDrawable(R.drawable.rectangle_divider_one, null))
        }
        recyclerView.addItemDecoration(itemDecoration)

        recyclerView.adapter = mAdapter
    }

    private fun setCoffeeTabSelected(view: TextView) {
        mTabs.forEach {
            // Compares by reference, leaving exactly one tab of mTabs selected.
            it.isSelected = view == it
        }
    }

    private fun startLocation() {
        Logger.d(TAG, " startLocation : ${tv_coffee_tab_near.isSelected}")
        // The guard keeps onStart from locating while the search or favourites tab is showing.
        if (tv_coffee_tab_near.isSelected) {
            mSnackbar.show()
            val locationRequest = LocationRequest()
            // Both intervals are 5000 ms, but the callback unregisters after its first result, so
            // in practice only one update is used.
            locationRequest.interval = 5000
            locationRequest.fastestInterval = 5000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, null)
        }
    }

    private fun getStoreListByGPS(lat: Double, lon: Double) {
        // A fix that lands after the user switched to another tab is dropped here, so it cannot
        // overwrite that tab's list.
        if (tv_coffee_tab_near.isSelected) {
            Logger.d(TAG, "getStoreListByGPS")
            getStoreList(0, lat = lat.toString(), lon = lon.toString())
        }
    }

    private fun getStoreListBySearch(county: String, town: String) {
        Logger.d(TAG, "getStoreListBySearch county : $county, town : $town")
        getStoreList(1, county, town)
    }

    /**
     * Works offline: favourites come only from the local CoffeeDB, and no API call is made.
     */
    private fun getStoreListByFavor() {
        Logger.d(TAG, "getStoreListByFavor")
        val cursor = CoffeeDB.query(this)
        val list = arrayListOf<Store>()
        while (cursor.moveToNext()) {
            list.add(Gson().fromJson(cursor.getString(cursor.getColumnIndex("json")), Store::class.java))
        }
        // The cursor is closed only after every row is read, so the list is complete before it is
        // processed.
        cursor.close()
        getStoreListProcess(type = 2, stores = list)
    }

    /**
     * Type codes are 0 for GPS, 1 for search and 2 for favourites. Unused filters stay as empty
     * strings, so GPS sends lat and lon, and search sends city and town.
     */
    private fun getStoreList(type: Int, city: String = "", town: String = "", lat: String = "", lon: String = "", pKey: String = "") {
        Logger.d(TAG, "getStoreList")
        FamilyAPI.getStoreList(true, object : CommonCallback<StoreListResp>(this@CoffeeDeliveryActivity, timeout = true, relogin = true) {
            override fun onSuccessful(call: Call<StoreListResp>, response: Response<StoreListResp>?) {
                getStoreListProcess(response?.body(), city, town, type)
            }

            // Status 1 retries the request, status 2 closes the screen
            override fun onFail(status: Int, call: Call<StoreListResp>?, t: Throwable?) {
                if (status == 1)
                    // A retry calls this method again with the same arguments, which builds a
                    // fresh callback each time.
                    getStoreList(type, city, town, lat, lon, pKey)
                else if (status == 2)
                    finish()
            }
        }, city, town, lat, lon, pKey)
    }

    private fun getStoreListProcess(storeList: StoreListResp? = null, city: String = "", town: String = "", type: Int, stores: ArrayList<Store>? = null) {
        // The empty label is hidden when the API returned stores or when a local list was passed.
        if (storeList?.rows?.stores?.isNotEmpty() == true || stores != null)
            tv_coffee_empty.visibility = View.GONE
        else
            tv_coffee_empty.visibility = View.VISIBLE

        if (type == 0) {
            tv_recyclerView_title.visibility = View.GONE
            view_coffee_near_sub_tab.visibility = View.VISIBLE
            iv_recyclerView_thumbnail.visibility = View.VISIBLE
            // Type 0 is only reached from the API path, so the header image is read from that
            // response's coffee_home entry.
            Picasso
                    .get()
                    .load(storeList!!.rows.coffee_home.image)
                    .into(iv_recyclerView_thumbnail)
        } else {
            view_coffee_near_sub_tab.visibility = View.GONE
            iv_recyclerView_thumbnail.visibility = View.GONE
            tv_recyclerView_title.visibility = View.VISIBLE
            // Search shows the chosen county and town in its title, and favourites show the list
            // size: three saved stores give the string with "3".
            tv_recyclerView_title.text = if (type == 1)
                getString(R.string.coffee_search_list, city, town)
            else
                getString(R.string.coffee_search_title, "${stores!!.size}")
        }
        // The API list wins when present; otherwise the local favourites list, or null, goes to
        // the adapter.
        mAdapter.setStores(if (storeList?.rows?.stores != null) storeList.rows.stores else stores)
    }

    private fun callDirectly(mobile: String) {
        val dlg = AlertDialog.Builder(this)
        dlg.setMessage(R.string.coffee_order_call)
        // The positive button only closes the dialog, and the negative button places the call.
        dlg.setPositiveButton(R.string.coffee_order_call_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        dlg.setNegativeButton(R.string.coffee_order_call_check) { _, _ ->
            val intent = Intent().apply {
                // ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE is
                // checked first.
                action = Intent.ACTION_CALL
                data = Uri.parse("tel:$mobile")
            }
            Utils.startActivity(this, intent)
        }
        dlg.show()
    }
}
