/*
 * Shows a dialog with no title bar that lists delivery info from a CoffeeDeliveryInfoAdapter in
 * one vertical RecyclerView, with a close icon that dismisses it; no data is passed in or
 * returned.
 */
package tw.com.eldevan.www.familymark.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.dialog_coffee_delivery_info.*
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.view.adapter.CoffeeDeliveryInfoAdapter

class CoffeeDeliveryInfoDialog(context: Context) : Dialog(context) {

  init {
    // 設定Title
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // 設定內容
    setContentView(R.layout.dialog_coffee_delivery_info)
    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    // 設定RecyclerView
    val lm = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    recyclerView.layoutManager = lm
    recyclerView.adapter = CoffeeDeliveryInfoAdapter()

    iv_close.setOnClickListener { this.dismiss() }
  }

}
