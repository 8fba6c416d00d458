/*
 * Base RecyclerView adapter that counts rows from a nullable, replaceable list, giving zero when
 * it is null.
 */
package tw.com.belveren.core.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * adapter 都需要這些基本設定和方法
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> (
    protected var ctx: Context,
    var list: List<T>?
) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun getItem(index: Int): T {
        // Throws if list is null or the index is out of range.
        return list!![index]
    }

}
