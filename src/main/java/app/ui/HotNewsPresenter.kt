/*
 * Shows or hides a HotNews item; both methods declare reflection exceptions, so Java callers must
 * catch or rethrow them.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.HotNews

interface HotNewsPresenter {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun showHotNews(hotNews: HotNews)
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun hideHotNews()
}
