/*
 * Declares the calls a screen uses to set up its app bar: background, left button, logo or page
 * title, right-side text or image, clearing the right side, and visibility.
 */
package tw.com.belveren.core.ui.appbar

import android.view.View

import tw.com.belveren.core.R

interface AppBarUpdaterI {

    fun clearRightStatus()
    fun setBackgroundColor(colorInt : Int)
    /**
     * Callers that omit backgroundRes get the transparent color resource. Overrides inherit this
     * default and cannot declare their own.
     */
    fun setBackgroundResId(backgroundRes: Int = R.color.belveren_sdk_transparent)
    fun setBtnLeftOnClick(listener: View.OnClickListener)

    /**
     * Each group of overloads differs only in what sits on the left: nothing extra, an arrow
     * toggle, an image resource or text.
     */
    fun setLogoTitle(isLogoTitleVisible : Boolean)
    fun setLogoTitle(isLogoTitleVisible : Boolean, isLeftArrowVisible: Boolean)
    fun setLogoTitle(isLogoTitleVisible : Boolean, resIdLeftImage: Int)
    fun setLogoTitle(isLogoTitleVisible : Boolean, leftText: String)
    fun setPageTitle(title : String)
    fun setPageTitle(title : String, isLeftArrowVisible: Boolean)
    fun setPageTitle(title : String, resIdLeftImage : Int)
    fun setPageTitle(title : String, leftText: String)
    fun setPageTitleByRight(title : String, rightText : String, rightTextColor : Int)
    fun setRightImage(resIdRightImage : Int, listener : View.OnClickListener)

    fun setVisible(visible: Boolean)
}
