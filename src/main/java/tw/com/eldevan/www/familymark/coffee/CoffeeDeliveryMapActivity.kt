/*
 * Shows nearby stores on a map. It finds the device's position, fetches the store list for that
 * position and puts one marker on the map for each store; tapping a marker's info window opens the
 * store screen. Location is started in onStart and again in onMapReady, but startLocation does
 * nothing until onMapReady has created the location client, so the map exists before any position
 * arrives. The location callback uses the first position it gets and then stops updates. mStores
 * and mMarker are filled in the same order, so a tapped marker's index picks its store.
 */
package tw.com.eldevan.www.familymark.coffee

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar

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

private val TAG by lazy {
    CoffeeDeliveryMapActivity::class.java.simpleName
}

class CoffeeDeliveryMapActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var mGoogleMap: GoogleMap
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Set only by getStoreListProcess; it is read only when a marker is tapped, and markers exist
     * only after it has been set.
     */
    private lateinit var mStores: List<Store>
    /**
     * A "locating" message with no timeout, shown on each startLocation call and dismissed by the
     * first location result.
     */
    private val mSnackbar: Snackbar by lazy { Snackbar.make(findViewById<FrameLayout>(R.id.view_container), getString(R.string.coffee_gps_locating), Snackbar.LENGTH_INDEFINITE) }
    /**
     * Position i holds the marker for mStores[i]; the info-window click depends on this order.
     */
    private val mMarker: ArrayList<Marker> by lazy { ArrayList<Marker>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_coffee_maps)
        setTab(findViewById<View>(R.id.view_tab_member))
        initActionView()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * On the first start the client is still null, so nothing happens here; after onStop, this
     * restarts location updates.
     */
    override fun onStart() {
        super.onStart()
        startLocation()
    }

    override fun onStop() {
        super.onStop()
        // Stops updates while the screen is hidden; nothing is removed while the client is null.
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap?.let {
            mGoogleMap = it
            it.isMyLocationEnabled = true
            // indexOf finds the tapped marker's position in mMarker, and that position is the
            // matching index in mStores.
            it.setOnInfoWindowClickListener { marker ->
                val index = mMarker.indexOf(marker)
                val intent = Intent(this@CoffeeDeliveryMapActivity, CoffeeStoreActivity::class.java)
                intent.putExtra("store", mStores[index])
                Utils.startActivity(this@CoffeeDeliveryMapActivity, intent)
            }
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            // Needed because the call in onStart ran before the client existed.
            startLocation()
        }
    }

    private fun initActionView() {
        findViewById<ConstraintLayout>(R.id.view_action_bar).setBackgroundResource(R.color.brown_one)
        setTitle(getString(R.string.title_activity_coffee_maps), R.color.white)
        enableBack(-1)
    }

    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Logger.d(TAG, "onLocationResult")
            locationResult?.let {
                mSnackbar.dismiss()
                val location = it.lastLocation!!
                // Centres the camera on the position at zoom level 15.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                getStoreListByGPS(location.latitude, location.longitude)
                // Removes itself after one result, so each startLocation call leads to at most one
                // store fetch.
                mFusedLocationProviderClient?.removeLocationUpdates(this)
            }

        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        if (mFusedLocationProviderClient != null) {
            mSnackbar.show()
            val locationRequest = LocationRequest()
            // Asks for high-accuracy updates every 5000 ms; only the first one is used before
            // updates stop.
            locationRequest.interval = 5000
            locationRequest.fastestInterval = 5000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mFusedLocationProviderClient!!.requestLocationUpdates(locationRequest, mLocationCallback, null)
        }
    }

    /**
     * Sends the coordinates as strings. Only a response with a non-empty store list changes the
     * map; an empty list or a failure leaves the existing markers and stores as they were.
     */
    private fun getStoreListByGPS(lat: Double, lon: Double) {
        Logger.d(TAG, "getStoreListByGPS lat : $lat, lon : $lon")
        FamilyAPI.getStoreList(true, object: CommonCallback<StoreListResp>(this@CoffeeDeliveryMapActivity, true, true) {
            override fun onSuccessful(call: Call<StoreListResp>, response: Response<StoreListResp>?) {
                if (response?.body()?.rows?.stores != null && response.body()!!.rows.stores.isNotEmpty()) {
                    getStoreListProcess(response.body()!!)
                }
            }

            override fun onFail(status: Int, call: Call<StoreListResp>?, t: Throwable?) {
            }

        }, lat = lat.toString(), lon = lon.toString())
    }

    private fun getStoreListProcess(storeList: StoreListResp) {
        mStores = storeList.rows.stores
        // clear() removes the old markers from the map, and mMarker is emptied next so it stays in
        // step with the new mStores.
        mGoogleMap.clear()
        mMarker.clear()
        mStores.forEach {
            // s_py is used as latitude and s_px as longitude; the title gets a " >" suffix to show
            // in the info window.
            var marker = mGoogleMap.addMarker(MarkerOptions().position(LatLng(it.s_py.toDouble(), it.s_px.toDouble())).title("${it.s_name} >").icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)))
            mMarker.add(marker!!)
        }
        // Returning null from getInfoWindow keeps the default window frame, and getInfoContents
        // fills it with a layout that shows the marker title.
        mGoogleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                var view = LayoutInflater.from(this@CoffeeDeliveryMapActivity).inflate(R.layout.layout_coffee_marker_info, null)
                view.findViewById<TextView>(R.id.store_title).text = marker.title
                return view
            }

        })
    }
}
