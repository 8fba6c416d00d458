package tw.com.belveren.core.util

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.R
import tw.com.belveren.core.databinding.BelverenSdkActivityNationalityBinding
import tw.com.belveren.core.databinding.BelverenSdkAdapterNationalityBinding
import tw.com.belveren.core.databinding.BelverenSdkFragmentNationalityBinding
import tw.com.belveren.core.databinding.BelverenSdkListItemIosBottomSheetBinding
import tw.com.belveren.core.other.LiveDataObservable
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment
import tw.com.belveren.core.util.nationality.NationalityActivity

/** Wallet screens inflated through DataBindingUtil by their own code, showing what their models bind. */
class BindingTest : WalletTestBase() {
    private fun rows(list: RecyclerView): List<String> {
        list.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 2000) }
        return (0 until list.childCount).map {
            DataBindingUtil.getBinding<BelverenSdkAdapterNationalityBinding>(list.getChildAt(it))!!.nameText.text.toString()
        }
    }

    @Test
    fun nationalityPickerBindsItsActivityPageAndRows() {
        sealLocalKey()
        val activity = Robolectric.buildActivity(NationalityActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(true, DataBindingUtil.getBinding<BelverenSdkActivityNationalityBinding>(content) != null)
        val page = DataBindingUtil.getBinding<BelverenSdkFragmentNationalityBinding>(activity.supportFragmentManager.fragments.single().requireView())!!
        // rows: the nationality file's entries, each "ID name"
        await("the page to bind") { page.clearSearchImage.visibility == View.GONE }
        await("the rows") { rows(page.nationalityRecyclerview) == listOf("1 Japan", "2 United States", "3 Indonesia", "4 Vietnam") }
        // the search field is bound to the page presenter: a name part narrows the rows and shows the clear icon
        activity.findViewById<EditText>(R.id.searchEdit).setText("an")
        await("the clear icon") { page.clearSearchImage.visibility == View.VISIBLE }
        assertEquals(listOf("1 Japan"), rows(page.nationalityRecyclerview))
        // a tapped row stops at its binding's click callback (_internalCallbackOnClick is native): the picker stays
        page.nationalityRecyclerview.getChildAt(0).performClick()
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun aChoiceSheetsRowsShowTheirDividerAllButTheLast() {
        sealLocalKey()
        val host = host()
        val sheet = IosBottomSheetFragment.newInstance("Add", listOf(BottomSheetItem("Bank", 1), BottomSheetItem("Card", 2)), false, 7)
        sheet.show(host.supportFragmentManager, "sheet")
        await("the sheet") { sheet.view != null }
        val root = sheet.requireView() as android.view.ViewGroup
        // the title row, then one bound row per choice
        val rows = (1 until root.childCount).map { DataBindingUtil.getBinding<BelverenSdkListItemIosBottomSheetBinding>(root.getChildAt(it))!! }
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.executePendingBindings(); it.viewDivider.visibility })
    }

    @Test
    fun aValueSetOnALiveDataFieldIsToldToWhatObservesIt() {
        val field = LiveDataObservable(MutableLiveData("old"))
        val shown = ArrayList<String?>()
        // as a generated binding listens to an observable field
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { shown += field.get() }
        })
        field.set("new")
        assertEquals(listOf("new"), shown)
    }
}
