package app.ui

import tw.com.eldevan.www.familymark.api.family.response.HotNews

interface HotNewsListener2 {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showHotNews(hotNews: HotNews)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun hideHotNews()
}
