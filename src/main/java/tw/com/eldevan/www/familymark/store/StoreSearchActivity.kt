/*
 * Finds stores near the device on a map, and hands keyword or county-and-town searches to a
 * separate list screen. onCreate wires the search box and service grid and requests the map;
 * onMapReady keeps the map, creates the location client and starts location updates; the first fix
 * centres the camera and fetches stores by GPS. getStoreList queries FamilyAPI, and
 * getStoreListProcess then either redraws markers or opens StoreSearchListActivity. mStores and
 * mMarker are shared state that must stay in the same order, because marker clicks and service
 * filtering find a store by its marker's position.
 */
package tw.com.eldevan.www.familymark.store

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import tw.com.eldevan.www.familymark.view.CityPickerDialog
import tw.com.eldevan.www.familymark.view.CommonDialog
import tw.com.eldevan.www.familymark.view.adapter.StoreServiceAdapter

private val TAG = StoreSearchActivity::class.java.simpleName

// Search types passed to getStoreList
private const val SEARCH_TYPE_GPS = 0
/**
 * MAIN is the county-and-town search from the city picker and KEY is the free-text search; both
 * results open the list screen instead of drawing markers.
 */
private const val SEARCH_TYPE_MAIN = 1
private const val SEARCH_TYPE_KEY = 2

@Deprecated("replace with webView", ReplaceWith("StoreSearchWebView"), level = DeprecationLevel.WARNING)
class StoreSearchActivity : BaseActivity(), TextView.OnEditorActionListener, OnMapReadyCallback, CommonDialog.OnClick,
    StoreServiceAdapter.OnClickListener, CityPickerDialog.OnClickListener {

  /**
   * Stays null until onMapReady, so location work never starts before mGoogleMap is assigned and
   * the callback can use it.
   */
  private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
  private lateinit var mGoogleMap: GoogleMap
  /**
   * Set only by a GPS result and replaced whole each time, so index i always matches mMarker[i].
   */
  private lateinit var mStores: MutableList<Store>

  private val mInputMethodManager: InputMethodManager by lazy { getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager }
  /**
   * Indefinite, so it stays up from startLocation until the first location fix dismisses it.
   */
  private val mSnackbar: Snackbar by lazy {
    Snackbar.make(findViewById(R.id.recyclerView), getString(R.string.coffee_gps_locating), Snackbar.LENGTH_INDEFINITE)
  }

  /**
   * Registers the activity as listener, so service selections in the grid arrive at
   * onServiceClick.
   */
  private val mAdapter: StoreServiceAdapter by lazy { StoreServiceAdapter().apply { setListener(this@StoreSearchActivity) } }
  private val mMarker: ArrayList<Marker> by lazy { ArrayList<Marker>() }
  /**
   * Built once and shown again on every search that returns no stores; its button goes to
   * onCommonDialogClick, which dismisses it.
   */
  private val mNoStoreDialog: CommonDialog by lazy {
    CommonDialog(this, this).apply {
      setTitle(getString(R.string.store_cant_find_store), resources.getDimension(R.dimen.common_dialog_tv_size1))
      setPositiveButton(getString(R.string.enter))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFamilyActivityView(R.layout.activity_store_search)
    setTab(findViewById(R.id.view_tab_member))
    setTitle(getString(R.string.title_store))
    enableBack()

    (findViewById<View>(R.id.et_search) as EditText).setOnEditorActionListener(this)

    (findViewById<View>(R.id.recyclerView) as RecyclerView).layoutManager = GridLayoutManager(this, 2).apply { orientation = LinearLayoutManager.HORIZONTAL }
    (findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = mAdapter

    (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
  }

  override fun onStart() {
    super.onStart()
    // On the first start the client is still null, so nothing happens here; after an
    // onStop/onStart cycle this restarts updates.
    startLocation()
  }

  override fun onStop() {
    super.onStop()
    mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
  }

  /**
   * 透過 Google GIS，取得目前裝置位置資料：經緯度
   */
  private val mLocationCallback: LocationCallback = object : LocationCallback() {
    // Handles one fix only: it centres the map at zoom 15, loads nearby stores and unregisters
    // itself, so each startLocation produces at most one GPS store query.
    override fun onLocationResult(locationResult: LocationResult) {
      Logger.d(TAG, "onLocationResult")
      if (locationResult != null) {
        mSnackbar.dismiss()

        val location = locationResult.lastLocation!!
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        getStoreListByGPS(location.latitude, location.longitude)
        mFusedLocationProviderClient?.removeLocationUpdates(this)
      }
    }
  }

  /**
   * Acts only on the search action with non-empty text; returning false lets other actions keep
   * their default handling.
   */
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if ((findViewById(R.id.et_search) as EditText).text.isNotEmpty()) {
        // Reads the text before setText clears the box below.
        getStoreListBySearch(v?.text.toString())
        mInputMethodManager.hideSoftInputFromWindow((findViewById(R.id.et_search) as EditText).windowToken, 0)
        (findViewById(R.id.et_search) as EditText).setText("")
        return true
      }
    }
    return false
  }

  override fun onMapReady(googleMap: GoogleMap) {
    Logger.d(TAG, "onMapReady : $googleMap")
    if (googleMap != null) {
      mGoogleMap = googleMap
      mGoogleMap.isMyLocationEnabled = true
      mGoogleMap.setOnInfoWindowClickListener {
        // The clicked marker's position in mMarker picks the store at the same index in mStores.
        val index = mMarker.indexOf(it)
        Utils.startActivity(this, Intent(this, StoreActivity::class.java).apply { putExtra("store", mStores[index]) })
      }

      mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
      startLocation()
    }
  }

  /**
   * A null selection shows every marker. Otherwise a store stays visible only if its
   * comma-separated s_all contains each selected service, ignoring case. With s_all "ATM,WiFi",
   * ["atm","wifi"] keeps the marker, while ["ATM","Parking"] hides it. An empty selection leaves
   * isMatch true, so every marker shows.
   */
  override fun onServiceClick(selectedServices: List<String>?) {
    if (selectedServices == null) {
      for (index in mMarker.indices) {
        mMarker[index].isVisible = true
      }
    } else {
      for (indexStore in 0 until mStores.size) {
        var isMatch = true
        for (service in selectedServices) {
          val services = mStores[indexStore].s_all.split(",")
          for (sall in services) {
            // Breaking on the first hit keeps isMatch true; if no entry matches, the last
            // comparison leaves it false.
            isMatch = sall.equals(service, true)
            if (isMatch) {
              break
            }
          }

          if (!isMatch) {
            break
          }
        }

        // Relies on mMarker having one marker per store, in mStores order.
        mMarker[indexStore].isVisible = isMatch
      }
    }
  }

  override fun onCommonDialogClick(event: Int, dialog: Dialog) {
    Utils.dismissDialog(this, dialog)
  }

  /**
   * City picker result; this runs the MAIN-type search.
   */
  override fun onCityDialogSearch(city: String, town: String) {
    Logger.d(TAG, "onCityDialogSearch county : $city, town : $town")
    getStoreListBySearch(city, town)
  }

  fun onClick(view: View) {
    when (view.id) {
      R.id.view_auction -> Utils.startWebActivity(
          this,
          getString(R.string.setting_query_auction),
          "http://shipping.example/query_shipstatus.aspx"
                    )
      R.id.view_store_list -> {
        CityPickerDialog(this).apply {
          setListener(this@StoreSearchActivity)
        }.show()
      }
    }
  }

  private fun startLocation() {
    if (mFusedLocationProviderClient != null) {
      mSnackbar.show()

      // 取得用戶目前所在位置
      LocationRequest().apply {
        // Requests high-accuracy fixes every 5 seconds, but the callback stops updates after the
        // first one.
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
      }.also { request ->
        mFusedLocationProviderClient?.requestLocationUpdates(request, mLocationCallback, null)
      }
    }
  }

  /**
   * Sends the coordinates as strings and leaves the text filters empty.
   */
  private fun getStoreListByGPS(lat: Double, lon: Double) {
    Logger.d(TAG, "getStoreListByGPS lat : $lat, lon : $lon")
    getStoreList(SEARCH_TYPE_GPS, "", "", "$lat", "$lon", "")
  }

  private fun getStoreListBySearch(pKey: String) {
    Logger.d(TAG, "getStoreListBySearch pKey : $pKey")
    getStoreList(SEARCH_TYPE_KEY, "", "", "", "", pKey)
  }

  private fun getStoreListBySearch(county: String, town: String) {
    Logger.d(TAG, "getStoreListBySearch county : $county, town : $town")
    getStoreList(SEARCH_TYPE_MAIN, county, town, "", "", "")
  }

  /**
   * type is not sent to the API and only decides how the result is shown. The empty onFail means a
   * failed request leaves the current map and markers unchanged.
   */
  private fun getStoreList(type: Int, county: String, town: String, lat: String, lon: String, pKey: String) {
    FamilyAPI.getStoreList(false, object : CommonCallback<StoreListResp>(this@StoreSearchActivity, true, true) {
      override fun onSuccessful(call: Call<StoreListResp>, response: Response<StoreListResp>?) {
        // A null response, body, rows or store list, or an empty store list, all lead to the
        // no-store dialog.
        if (response?.body()?.rows?.stores?.isNotEmpty() == true) {

          getStoreListProcess(response.body()!!, county, town, pKey, type)
        } else {
          //no stores
          mNoStoreDialog.show()
        }
      }

      override fun onFail(status: Int, call: Call<StoreListResp>?, t: Throwable?) {}
    }, county, town, lat, lon, pKey)
  }

  fun getStoreListProcess(storeList: StoreListResp, county: String, town: String, pKey: String, type: Int) {
    // For GPS results, stores and service filters are replaced and the map and marker list are
    // cleared before one marker is added per store. This keeps both lists the same length and
    // order.
    if (type == SEARCH_TYPE_GPS) {
      // mStores must stay index-aligned with mMarker
      mStores = storeList.rows.stores.toMutableList()
      mAdapter.setServices(storeList.rows.service)
      mGoogleMap.clear()
      mMarker.clear()

      for (store in mStores) {
        // s_py is used as latitude and s_px as longitude.
        mMarker.add(mGoogleMap.addMarker(MarkerOptions()
                                             .position(LatLng(store.s_py.toDouble(), store.s_px.toDouble()))
                                             .title("${store.s_name} >")
                                             .icon(BitmapDescriptorFactory.fromResource(R.drawable.a04shop_mark)))!!)
      }
    } else {
      // Non-GPS searches pass their filters as extras to the list screen rather than using the
      // returned stores here.
      Utils.startActivity(this, Intent(this, StoreSearchListActivity::class.java).apply {
        // For a MAIN search with county "A" and town "B" the title is "A - B"; a keyword search
        // gets the search_result string.
        putExtra("title", if (type == SEARCH_TYPE_MAIN) county + " - " + town else getString(R.string.search_result))
        putExtra("city", county)
        putExtra("town", town)
        putExtra("pkey", pKey)
      })
    }
  }
}
