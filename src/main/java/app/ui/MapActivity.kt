/*
 * Hosts a map fragment in the base screen's content frame and, once the map is ready, asks the
 * fused location provider for updates on the main looper, delivered to a MapLocationCallback built
 * around this activity. The snackbar exists before getMapAsync is called, so startLocating can
 * always show it. map and locationClient are set only after the map callback, so until then getMap
 * throws and getLocationClient returns null. moveCameraTo only stores the coordinates.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar

/**
 * The store map (missing from the first commit; written from MapLocationCallback, which it hands the location
 * updates to): a Google map in the base screen's content, a "locating" bar until the first fix, and the last
 * position the callback reports. Google Play services don't run here, so the map stays empty.
 */
class MapActivity : BaseActivity2() {
    private lateinit var map: GoogleMap
    private lateinit var snackbar: Snackbar
    private var locationClient: FusedLocationProviderClient? = null
    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frame takes the appui_map id so the fragment transaction below can use it as the
        // fragment's container.
        val frame = FrameLayout(this).apply { id = R.id.appui_map }
        setContentLayout(frame)
        val fragment = SupportMapFragment.newInstance()
        // commitNow attaches the fragment synchronously, so it is in place before getMapAsync is
        // called on it.
        supportFragmentManager.beginTransaction().replace(R.id.appui_map, fragment).commitNow()
        snackbar = Snackbar.make(frame, R.string.appui_locating, Snackbar.LENGTH_INDEFINITE)
        fragment.getMapAsync { googleMap ->
            map = googleMap
            startLocating()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocating() {
        snackbar.show()
        val client = LocationServices.getFusedLocationProviderClient(this)
        locationClient = client
        client.requestLocationUpdates(LocationRequest.create(), MapLocationCallback(this), Looper.getMainLooper())
    }

    fun getSnackbar(): Snackbar = snackbar
    fun getMap(): GoogleMap = map
    fun getLocationClient(): FusedLocationProviderClient? = locationClient

    fun moveCameraTo(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }
}

/** StoreListActivity's map screen. */
typealias StoreMapActivity = MapActivity
