/*
 * Shows one coffee store: it takes a Store from the launching intent, fills the title, address,
 * favourite toggle and service grid, and marks the store on a map. Between onStart and onStop it
 * receives location updates and shows the straight-line distance to the store. The favourite
 * toggle reads and writes CoffeeDB rows keyed by s_pkey, with the store saved as JSON. The call
 * button checks the CALL_PHONE permission at runtime, then asks for confirmation before dialing.
 * mStore must be assigned in onCreate before anything else reads it.
 */
package tw.com.eldevan.www.familymark.coffee

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.adapter.StoreServiceAdapter

private val TAG by lazy { CoffeeStoreActivity::class.java.simpleName }

/**
 * Request code sent with the CALL_PHONE permission request in callProcess.
 */
private const val REQUEST_CODE_ASK_CALL_PHONE = 0

class CoffeeStoreActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var mStore: Store
    /**
     * Set in callProcess and read again in onRequestPermissionsResult, so it keeps the number
     * across the permission prompt.
     */
    private lateinit var mPhoneNum: String
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Works out the distance in metres from the latest fix to the store, reading s_py as latitude
     * and s_px as longitude. For example, 1234.6 m shows as "1235", while 5000.4 m shows as
     * ">5000".
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Logger.d(TAG, "onLocationResult")
            locationResult?.run {
                val lastLocation = this.lastLocation!!
                // The provider string only labels this location; it serves just as the target for
                // distanceTo.
                val tmpLocation = Location("tmp")
                tmpLocation.latitude = mStore.s_py.toDouble()
                tmpLocation.longitude = mStore.s_px.toDouble()
                val distance = lastLocation.distanceTo(tmpLocation)
                findViewById<TextView>(R.id.tv_store_distance).text = if (distance > 5000) {
                    getString(R.string.coffee_store_distance, ">5000")
                } else {
                    getString(R.string.coffee_store_distance, String.format("%.0f", distance))
                }
            }
        }
    }

    companion object {
        const val EXTRA_KEY_STORE = "store"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_coffee_store)
        val mView = findViewById<View>(R.id.view_tab_member)
        setTab(mView)

        // The init helpers below all read mStore, so this must run first; the !! throws if the
        // extra is missing.
        mStore = intent?.extras?.getParcelable(EXTRA_KEY_STORE)!!
        initActionView()
        initStoreInfoView()
        initServiceRecyclerView()

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        // Created here and first used in onStart, which always runs after onCreate.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so updates arrive only while the screen is visible
        // and each start registers once.
        startLocation()
    }

    override fun onStop() {
        super.onStop()
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap?.run {
            isMyLocationEnabled = true
            // Same coordinate mapping as the distance callback; zoom 15 frames the street around
            // the marker.
            val latLng = LatLng(mStore.s_py.toDouble(), mStore.s_px.toDouble())
            addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)))
            animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only one permission is requested, so the first result decides; an empty array (an
        // interrupted request) counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callDirectly(mPhoneNum)
        } else {
            Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initActionView() {
        findViewById<ConstraintLayout>(R.id.view_action_bar).setBackgroundResource(R.color.brown_one)
        setTitle(mStore.s_name, R.color.white)
        enableBack(-1)
    }

    private fun initStoreInfoView() {
        findViewById<TextView>(R.id.tv_store_name).text = getString(R.string.store_info)
        findViewById<TextView>(R.id.tv_store_more).visibility = View.GONE
        findViewById<TextView>(R.id.tv_store_address).text = mStore.s_addr
        // A count of zero means the store is not a favourite; the label and icon show the action
        // the next tap will take.
        if (CoffeeDB.count(this, mStore.s_pkey) == 0) {
            findViewById<TextView>(R.id.tv_store_favor).setText(R.string.coffee_store_favor_add)
            findViewById<TextView>(R.id.tv_store_favor).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_btn_fav, 0, 0, 0)
        } else {
            findViewById<TextView>(R.id.tv_store_favor).setText(R.string.coffee_store_favor_del)
            findViewById<TextView>(R.id.tv_store_favor).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_btn_fav_feedback, 0, 0, 0)
        }
        findViewById<TextView>(R.id.tv_store_favor).setOnClickListener { favorProcess() }
        findViewById<ImageView>(R.id.iv_store_call).setOnClickListener { callProcess() }
    }

    private fun initServiceRecyclerView() {
        // Two rows in a horizontal grid, so items fill column by column and scroll sideways.
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        val adapter = StoreServiceAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The store reaches the adapter after it is attached, and the adapter fills the grid from
        // it.
        adapter.setStore(mStore)
    }

    private fun startLocation() {
        val locationRequest = LocationRequest()
        // Ask for a fix every 5000 ms and never sooner, using the high-accuracy priority.
        locationRequest.interval = 5000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // A null looper makes the callback run on the calling thread's looper, here the main
        // thread, so it can update views directly.
        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, null)
    }

    /**
     * Re-reads the database on each tap instead of caching a flag, so the toggle follows the
     * stored data; the UI changes before the insert or delete.
     */
    private fun favorProcess() {
        if (CoffeeDB.count(this, mStore.s_pkey) == 0) {
            findViewById<TextView>(R.id.tv_store_favor).setText(R.string.coffee_store_favor_del)
            findViewById<TextView>(R.id.tv_store_favor).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_btn_fav_feedback, 0, 0, 0)
            // The whole store is stored as JSON under its key, so favourites keep the full store
            // details.
            CoffeeDB.insert(this, mStore.s_pkey, Gson().toJson(mStore))
        } else {
            findViewById<TextView>(R.id.tv_store_favor).setText(R.string.coffee_store_favor_add)
            findViewById<TextView>(R.id.tv_store_favor).setCompoundDrawablesWithIntrinsicBounds(R.drawable.a05_btn_fav, 0, 0, 0)
            CoffeeDB.delete(this, mStore.s_pkey)
        }
    }

    private fun callProcess() {
        mPhoneNum = mStore.s_tel
        // Runtime permissions exist only from API 23; below that, the permission is granted at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, kotlin.arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_ASK_CALL_PHONE)
            } else {
                callDirectly(mPhoneNum)
            }
        } else {
            callDirectly(mPhoneNum)
        }
    }

    private fun callDirectly(mobile: String) {
        val alert = AlertDialog.Builder(this)
        alert.setMessage(R.string.coffee_order_call)
        // The positive button uses the cancel text and only closes the dialog; the negative button
        // confirms the call.
        alert.setPositiveButton(R.string.coffee_order_call_cancel) { di, _ -> di.dismiss() }
        alert.setNegativeButton(R.string.coffee_order_call_check) { _, _ ->
            val intent = Intent()
            intent.action = Intent.ACTION_CALL
            // ACTION_CALL with a tel: URI dials right away, which is why the CALL_PHONE check
            // comes first.
            intent.data = Uri.parse("tel:$mobile")
            Utils.startActivity(this, intent)
        }
        alert.show()
    }
}
