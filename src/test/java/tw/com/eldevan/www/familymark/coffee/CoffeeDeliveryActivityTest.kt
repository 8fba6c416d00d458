/*
 * Tests CoffeeDeliveryActivity's search and favourites. It picks a city and a district in the
 * picker dialog and waits for the server's cafes. It marks one cafe as a favourite and switches to
 * the favourites tab. Then it opens that store's page and takes the mark off again, checking the
 * result in CoffeeDB.
 */
package tw.com.eldevan.www.familymark.coffee

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.api.family.response.Store

class CoffeeDeliveryActivityTest : StoreTest() {
    /**
     * Lays the list out with room for many rows, then reads each child's store name; only rows
     * that fit within 4000 px become children.
     */
    private fun names(list: RecyclerView): List<String> {
        // measure(0, 0) leaves both sizes unspecified; the layout call then gives the rows their
        // place.
        list.measure(0, 0); list.layout(0, 0, 720, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_store_name).text.toString() }
    }

    @Test
    fun searchesCafesByCityAndKeepsFavourites() {
        val activity = open<CoffeeDeliveryActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        activity.findViewById<View>(R.id.tv_coffee_tab_search).performClick()
        // The click on the search tab shows the picker as the latest dialog.
        val picker = ShadowDialog.getLatestDialog()
        val towns = picker.findViewById<RecyclerView>(R.id.recyclerView2)
        val cities = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The lists have no child views to click until they are measured and laid out.
        cities.measure(0, 0); cities.layout(0, 0, 720, 4000)
        (0 until cities.childCount).map { cities.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_text).text == "台北市" }.performClick()
        // The district list is filled by the city click, so it is laid out only after that click.
        towns.measure(0, 0); towns.layout(0, 0, 720, 4000)
        (0 until towns.childCount).map { towns.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_text).text == "中正區" }.performClick()
        picker.findViewById<View>(R.id.bt_search).performClick()
        // The search asks the server, so the looper runs until rows arrive.
        await("the cafes") { list.adapter!!.itemCount > 0 }
        // only cafes of that district: the Da'an store and the store without coffee are not listed
        assertEquals(listOf("Zhongshan Store", "Nanchang Store"), names(list))
        assertEquals(activity.getString(R.string.coffee_search_list, "台北市", "中正區"),
            activity.findViewById<TextView>(R.id.tv_recyclerView_title).text.toString())

        // Row 1 is the Nanchang Store, so only that store is left on the favourites tab.
        list.getChildAt(1).findViewById<View>(R.id.tv_store_favor).performClick()
        activity.findViewById<View>(R.id.tv_coffee_tab_favor).performClick()
        assertEquals(listOf("Nanchang Store"), names(list))
        // Row 0 of the favourites is that same store, and clicking it opens the store's page with
        // the store passed as a Parcelable.
        list.getChildAt(0).performClick()
        val store = opened(CoffeeStoreActivity::class.java)
        // The key checked here is the one CoffeeDB counts by below.
        assertEquals("013344", store.getParcelableExtra<Store>("store")!!.s_pkey)

        // the store's page: its favourite mark, taken off again here
        val page = open<CoffeeStoreActivity>(store)
        val favor = page.findViewById<TextView>(R.id.tv_store_favor)
        // The page offers to remove the mark because the store is already a favourite.
        assertEquals(page.getString(R.string.coffee_store_favor_del), favor.text.toString())
        favor.performClick()
        // The click removes the store from CoffeeDB, so its count for that key drops to 0.
        assertEquals(0, CoffeeDB.count(page, "013344"))
    }
}
