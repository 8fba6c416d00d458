/*
 * Single-method callback that receives the chosen Icon and may throw the declared reflection
 * exceptions.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Icon

fun interface IconCallback {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onIconSelected(icon: Icon)
}
