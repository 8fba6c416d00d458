/*
 * Implements AppBarUpdaterI for a given ToolbarLayout. Only clearRightStatus calls the layout
 * directly. Every other override passes itself, its own arguments in parameter order, and a fixed
 * integer to JniLib1708582744.cV, and returns nothing of its own.
 */
package tw.com.belveren.core.ui.appbar

import android.view.View

import com.appGuard.andJni.JniLib1708582744

/**
 * toolbarLayout is a public val, so any holder of this updater can read it. Among the overrides
 * shown, only clearRightStatus uses it.
 */
class BaseAppBarUpdater(val toolbarLayout: ToolbarLayout) : AppBarUpdaterI {

    companion object {}

    override fun clearRightStatus() {
        toolbarLayout.clearRightStatus()
    }

    /**
     * The trailing integers in this class are all distinct and run from 4690 to 4703.
     */
    override fun setBackgroundColor(colorInt: Int) {
        JniLib1708582744.cV(this, colorInt, 4690)
    }

    /**
     * When the caller leaves backgroundRes out, it arrives here as the transparent color resource
     * from the interface default.
     */
    override fun setBackgroundResId(backgroundRes: Int) {
        JniLib1708582744.cV(this, backgroundRes, 4691)
    }

    override fun setBtnLeftOnClick(listener: View.OnClickListener) {
        JniLib1708582744.cV(this, listener, 4692)
    }

    override fun setLogoTitle(isLogoTitleVisible: Boolean) {
        JniLib1708582744.cV(this, isLogoTitleVisible, 4693)
    }

    /**
     * The constants do not follow source order: this overload takes 4696, while the Int and String
     * overloads below take 4694 and 4695. Match each constant to its method, not to its position.
     */
    override fun setLogoTitle(isLogoTitleVisible: Boolean, isLeftArrowVisible: Boolean) {
        JniLib1708582744.cV(this, isLogoTitleVisible, isLeftArrowVisible, 4696)
    }

    override fun setLogoTitle(isLogoTitleVisible: Boolean, resIdLeftImage: Int) {
        JniLib1708582744.cV(this, isLogoTitleVisible, resIdLeftImage, 4694)
    }

    override fun setLogoTitle(isLogoTitleVisible: Boolean, leftText: String) {
        JniLib1708582744.cV(this, isLogoTitleVisible, leftText, 4695)
    }

    override fun setPageTitle(title: String) {
        JniLib1708582744.cV(this, title, 4697)
    }

    override fun setPageTitle(title: String, isLeftArrowVisible: Boolean) {
        JniLib1708582744.cV(this, title, isLeftArrowVisible, 4700)
    }

    override fun setPageTitle(title: String, resIdLeftImage: Int) {
        JniLib1708582744.cV(this, title, resIdLeftImage, 4698)
    }

    override fun setPageTitle(title: String, leftText: String) {
        JniLib1708582744.cV(this, title, leftText, 4699)
    }

    override fun setPageTitleByRight(title: String, rightText: String, rightTextColor: Int) {
        JniLib1708582744.cV(this, title, rightText, rightTextColor, 4701)
    }

    override fun setRightImage(resIdRightImage: Int, listener: View.OnClickListener) {
        JniLib1708582744.cV(this, resIdRightImage, listener, 4702)
    }

    override fun setVisible(visible: Boolean) {
        JniLib1708582744.cV(this, visible, 4703)
    }
}
