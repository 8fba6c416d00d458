/*
 * Declares the callbacks that an implementer receives to build and update a view from API
 * responses. Some methods take no argument and cover menus, refresh, clearing, loading, failure,
 * empty responses and the title. The section setters each take one response object: banner data
 * with an icon size, an icon, marquee info, or a BusinessFlow. goToRedirect takes a RedirectData.
 * The interface fixes no order of calls, and it holds no state.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.api.family.response.BannerData
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Icon
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MarqueeInfo

interface HomeListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setTopMenu()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setBootomMenu()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun refreshHomeView()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun clearData()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showLoading()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun hideLoading()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onFailure()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onEmptyRespond()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setTitle()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setBanner(bannerData: BannerData,iconSize: Int)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setIcon(icon: Icon)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setMarquee(marqueeInfo: MarqueeInfo)
    /**
     * Each flow setter from here down to setFlowFooter takes a BusinessFlow, except setFlow, which
     * takes no argument.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowBanner(flow: BusinessFlow)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showAdHealder()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlow()
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowHeader(flow: BusinessFlow)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowTwoColumnList(flow: BusinessFlow)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowList(flow: BusinessFlow)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowDetail(flow: BusinessFlow)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun setFlowFooter(flow: BusinessFlow)
    /**
     * The RedirectData type here is the same one that NewsDetailCallback2 reads from a news
     * response and hands to Utils.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun goToRedirect(redirectData: RedirectData)
}
