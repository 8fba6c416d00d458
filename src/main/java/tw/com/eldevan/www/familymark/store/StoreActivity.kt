/*
 * Shows the details of one store passed in as a Parcelable extra. It fills text fields, a
 * horizontal service grid and a map with a marker at the store's coordinates. onCreate must read
 * mStore before the init helpers run and before the map callback fires, since all three read it. A
 * location icon opens a directions URL built from the same coordinates the map uses.
 */
package tw.com.eldevan.www.familymark.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.adapter.StoreServiceAdapter

class StoreActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var mStore : Store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_store)
        val view = findViewById<View>(R.id.view_tab_member)
        setTab(view)
        enableBack()

        // The !! throws if the intent has no store extra under EXTRA_KEY_STORE.
        mStore = intent?.extras?.getParcelable<Store>(EXTRA_KEY_STORE)!!
        setTitle(mStore.s_name)

        initStoreItemView()
        initServiceRecyclerView()

        // The cast throws if R.id.map is not a SupportMapFragment.
        val mapFragment = supportFragmentManager.
            findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called later, once the map is loaded, so mStore is already set by then.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap?.let {
            // The Maps SDK throws a SecurityException here unless location permission has been
            // granted.
            it.isMyLocationEnabled = true
            // s_py is used as latitude and s_px as longitude, the same order as in the directions
            // URL.
            val latLng = LatLng(mStore.s_py.toDouble(), mStore.s_px.toDouble())
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark))
            it.addMarker(markerOptions)
            it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
        }
    }

    private fun initStoreItemView() {
        val textViewStoreName = findViewById<TextView>(R.id.tv_store_name)
        // The header shows a fixed label rather than the store name, and the "more" view is
        // hidden.
        textViewStoreName.text = getString(R.string.store_info)
        val textViewStoreMore = findViewById<TextView>(R.id.tv_store_more)
        textViewStoreMore.visibility = View.GONE
        val textViewAddress = findViewById<TextView>(R.id.tv_store_address)
        textViewAddress.text = mStore.s_addr
        val textViewStorePhone = findViewById<TextView>(R.id.tv_store_phone)
        textViewStorePhone.text = mStore.s_tel
        val imageViewLocation = findViewById<ImageView>(R.id.iv_store_location)
        imageViewLocation.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=${mStore.s_py},${mStore.s_px}")
            )
            Utils.startActivity(this@StoreActivity, intent)
        }
    }

    private fun initServiceRecyclerView() {
        // With a horizontal orientation, a span count of 2 means two rows whose items scroll
        // sideways.
        val manager = GridLayoutManager(this, 2)
        manager.orientation = RecyclerView.HORIZONTAL
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = manager
        val adapter =
            StoreServiceAdapter()
        recyclerView.adapter = adapter
        // The adapter gets its data from the store after it is attached to the RecyclerView.
        adapter.setStore(mStore)
    }

    companion object {
        const val EXTRA_KEY_STORE = "store"
    }
}
