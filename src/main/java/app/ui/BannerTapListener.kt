/*
 * A callback that binds one banner at index; implementers may throw the reflection exceptions it
 * declares.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.BannerData

interface BannerTapListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun bindBanner(banner:BannerData,index:Int)
}
