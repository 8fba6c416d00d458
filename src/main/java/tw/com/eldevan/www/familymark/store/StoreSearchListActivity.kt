/*
 * Lists the stores for a city, town and pkey passed in intent extras, with a horizontal grid of
 * service filters above a vertical store list. onCreate reads the extras, sets up both
 * RecyclerViews and then requests the store list. The success callback keeps the full list in
 * mStores and feeds the services and stores to the two adapters. Picking services refilters
 * mStores into the store adapter, and tapping a store opens StoreActivity.
 */
package tw.com.eldevan.www.familymark.store

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.api.family.response.StoreListResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.adapter.StoreSearchAdapter
import tw.com.eldevan.www.familymark.view.adapter.StoreServiceAdapter

class StoreSearchListActivity : BaseActivity(), StoreServiceAdapter.OnClickListener,
        StoreSearchAdapter.OnClickListener {

    /**
     * Intent extra keys read in onCreate; the extras bundle itself is dereferenced with !!, so
     * callers must supply one.
     */
    companion object {
        const val EXTRA_KEY_TITLE = "title"

        const val EXTRA_KEY_PKEY = "pkey"

        const val EXTRA_KEY_CITY = "city"

        const val EXTRA_KEY_TOWN = "town"
    }

    /**
     * Unfiltered stores from the successful response; each filter builds a new list from it, so
     * clearing a filter can restore every store.
     */
    private lateinit var mStores: List<Store>

    private val mStoreServiceAdapter: StoreServiceAdapter by lazy {
        StoreServiceAdapter().apply {
            setListener(this@StoreSearchListActivity)
        }
    }

    private val mStoreSearchAdapter: StoreSearchAdapter by lazy {
        StoreSearchAdapter().apply {
            setOnClickListener(this@StoreSearchListActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_store_search_list)
        setTab(findViewById(R.id.view_tab_member))
        enableBack()

        // The title extra is appended to the store_list label after " : ".
        val title = intent.extras!!.getString(EXTRA_KEY_TITLE)
        setTitle(getString(R.string.store_list) + " : " + title)

        initServiceRecyclerView()
        initStoreRecyclerView()

        // Missing city, town or pkey extras fall back to empty strings before the request.
        getStoreList(intent.extras!!.getString(EXTRA_KEY_CITY, ""),
                intent.extras!!.getString(EXTRA_KEY_TOWN, ""),
                intent.extras!!.getString(EXTRA_KEY_PKEY, ""))
    }

    /**
     * A null selection restores the full list. Otherwise a store is kept only when every selected
     * service appears in its s_all, ignoring case. For example, [ATM, WiFi] against "atm,Coffee"
     * matches ATM, fails on WiFi and stops early. An empty selection leaves selected true, so
     * every store is kept.
     */
    override fun onServiceClick(selectedServices: List<String>?) {
        if (selectedServices == null) {
            mStoreSearchAdapter.setStores(mStores)
        } else {
            val selectedStores = arrayListOf<Store>()
            for (i in 0 until mStores.size) {
                var selected = true
                for (service in selectedServices) {
                    // s_all is split on bare commas without trimming, so "ATM, WiFi" yields "
                    // WiFi", which does not equal "WiFi".
                    selected = mStores[i].s_all.split(",").filter {
                        it.equals(service, true)
                    }.isNotEmpty()
                    if (!selected) break
                }

                if (selected) {
                    selectedStores.add(mStores[i])
                }
            }
            mStoreSearchAdapter.setStores(selectedStores)
        }
    }

    override fun onStoreClick(store: Store) {
        // The chosen store travels to StoreActivity as the "store" extra.
        Utils.startActivity(this, Intent(this, StoreActivity::class.java).apply {
            putExtra("store", store)
        })
    }

    private fun initServiceRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // With horizontal orientation, a span count of 2 lays the service chips out in two rows
        // that scroll sideways.
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            orientation = GridLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = mStoreServiceAdapter
    }

    private fun initStoreRecyclerView() {
        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        recyclerView2.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Draws the rectangle_divider_one drawable between vertically stacked store rows.
        recyclerView2.addItemDecoration(ItemDecoration().apply {
            setOrientation(LinearLayoutManager.VERTICAL)
            setDividerDrawable(resources.getDrawable(R.drawable.rectangle_divider_one, null))
        })
        recyclerView2.adapter = mStoreSearchAdapter
    }

    private fun getStoreList(city: String, town: String, pKey: String) {
        FamilyAPI.getStoreList(
                false,
                object : CommonCallback<StoreListResp>(this@StoreSearchListActivity, true, true) {
                    // Failures are ignored, leaving mStores and both adapters as they were.
                    override fun onFail(status: Int, call: Call<StoreListResp>?, t: Throwable?) {
                        // do nothing.
                    }

                    override fun onSuccessful(
                            call: Call<StoreListResp>,
                            response: Response<StoreListResp>?
                    ) {
                        // The response, its body and rows are assumed non-null here; the full list
                        // is kept so that later filters start from it.
                        mStores = response!!.body()!!.rows.stores
                        mStoreServiceAdapter.setServices(response.body()!!.rows.service)
                        mStoreSearchAdapter.setStores(mStores)
                    }
                },
                city,
                town,
                pKey = pKey
        )
    }

}
