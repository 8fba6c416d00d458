/*
 * Gives Java callers static access to the data store: writes go through setDataValue and reads
 * through DataProvider.
 */
package com.dorriza.unimini

import android.content.Context
import com.dorriza.unimini.ktx.setDataValue
import com.dorriza.unimini.provider.DataProvider

object Utils {
    @JvmStatic
    fun setData(context: Context, name: String, value: Any) {
        context.setDataValue(name, value)
    }


    @JvmStatic
    fun <T> getData(context: Context, name: String, clazz: Class<T>): T? {
        return DataProvider.getAny(context, name, clazz)
    }

}
