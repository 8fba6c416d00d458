/*
 * Binds one checkable child row of the expandable product type list to a ProductSubTypeItemData,
 * with the Checkable view supplied by a native call.
 */
package tw.com.belveren.collection

import android.widget.Checkable
import com.appGuard.andJni.JniLib1708582744
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeBinding

class MultiCheckArtistViewHolder(binding: BelverenSdkAdapterProductSubTypeBinding) :
    CheckableChildViewHolder(binding.root) {

    var binding: BelverenSdkAdapterProductSubTypeBinding = binding
        set(value) {
            JniLib1708582744.cV(this, value, 396)
        }

    /** The row shows its item's own ticked state. */
    fun onBind(flatPos: Int, item: ProductSubTypeItemData, childIndex: Int) {
        // Setting the state on every bind keeps a recycled row from showing the previous item's
        // tick.
        getCheckable().isChecked = item.check
    }

    // Implemented in the native protection library.
    override fun getCheckable(): Checkable {
       // A result that is not a Checkable throws ClassCastException.
       return JniLib1708582744.cL(this, 395) as Checkable
    }
}
