/*
 * Receives redirect data, and implementations may throw the listed reflection exceptions.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.RedirectData

interface RedirectListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onRedirect(redirectData: RedirectData)
}
