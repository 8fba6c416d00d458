package tw.com.belveren.collection

import android.os.Parcelable
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * Reads the product types the member ticked out of the type list.
 */
object ProductTypeUtil {
    /** The ticked sub-types of every group, in list order. */
    fun getCheckList(group: List<ExpandableGroup<out Parcelable>>): ArrayList<ProductSubTypeItemData> =
        group.flatMap { it.items ?: emptyList() }.filterIsInstance<ProductSubTypeItemData>().filterTo(ArrayList()) { it.check }
}
