/*
 * Declares the callbacks for showing, closing and updating an Ads item, some with a position; each
 * may throw ClassNotFoundException, IllegalAccessException or NoSuchMethodException.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Ads

interface AdListener2 {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showAd(position: Int, ad: Ads)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun closeAd(ad: Ads)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun updateAd(ad: Ads, position: Int)
}
