/*
 * Callbacks for banner events, selection and position-based loading; loadBanner may throw the
 * declared reflection exceptions, which callers must handle.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.BannerData

/**
 * 横幅相关事件的回调。
 */
interface BannerListener {

    fun onBannerEvent(event: Int, data: BannerData)

    fun onBannerSelected(data: BannerData)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun loadBanner(data: BannerData, position: Int)
}
