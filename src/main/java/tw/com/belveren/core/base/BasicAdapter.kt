/*
 * Base list adapter that reads its items from a nullable list, which may be reassigned.
 */
package tw.com.belveren.core.base

import android.content.Context
import android.widget.BaseAdapter

/**
 * 基本Adapter
 */
abstract class BasicAdapter<T>(protected val ctx: Context, var list: List<T>?) :
    BaseAdapter() {

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getItem(index: Int): T? {
        // Gives null when list is null; an index out of range still throws.
        return list?.get(index)
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0.
        return 0
    }
}
