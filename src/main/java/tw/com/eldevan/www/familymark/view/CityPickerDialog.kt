/*
 * Shows a dialog with no title bar and two vertical lists, one backed by mAdapterCity and one by
 * mAdapterTown. A click in the first list passes the chosen city to mAdapterTown.setCity. The
 * search button closes the dialog and hands the city and town read from the two adapters to the
 * OnClickListener set through setListener.
 */
package tw.com.eldevan.www.familymark.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.dialog_city_picker.*
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.view.adapter.CityTownAdapter

class CityPickerDialog(context: Context) : Dialog(context), CityTownAdapter.OnClickListener {

  private val mAdapterCity = CityTownAdapter(0)
  private val mAdapterTown = CityTownAdapter(1)

  private var mListener: OnClickListener? = null

  init {
    // 設定Title
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // 設定內容
    setContentView(R.layout.dialog_city_picker)
    window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    // 設定RecyclerView
    val cityLayoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    recyclerView.layoutManager = cityLayoutManager
    // Only the first list reports clicks back to this dialog, through onCityClick; the second
    // adapter gets no listener.
    mAdapterCity.setListener(this)
    recyclerView.adapter = mAdapterCity

    val townLayoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    recyclerView2.layoutManager = townLayoutManager
    recyclerView2.adapter = mAdapterTown

    // The close icon goes through onBackPressed, while the search button calls dismiss directly.
    iv_close.setOnClickListener { onBackPressed() }

    bt_search.setOnClickListener {
      // The dialog is dismissed before the selection is read from the adapters; with no listener
      // set, the tap only closes it.
      this.dismiss()
      mListener?.onCityDialogSearch(mAdapterCity.getCity(), mAdapterTown.getTown())
    }
  }

  override fun onCityClick(city: String) {
    mAdapterTown.setCity(city)
  }

  fun setListener(listener: OnClickListener) {
    mListener = listener
  }

  interface OnClickListener {
    fun onCityDialogSearch(city: String, town: String)
  }
}
