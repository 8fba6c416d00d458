/*
 * Carries a toolbar's settings as mutable Java fields that the activity reads. The short
 * constructor maps a title, an icon and several back-arrow flags onto the full one.
 */
package tw.com.belveren.core.ui.model

import android.app.Activity
import android.view.View
import tw.com.belveren.core.R

/**
 * What an MVVM screen's toolbar shows (BaseMVVMActivity applies it): a text title or a logo, the
 * left and right buttons with their clicks, and whether the toolbar is visible or removed.
 * A negative resource id means "none".
 */
class ToolbarLayoutModel(
    @JvmField var toolBarTitle: String,
    @JvmField var toolBarLeftImgResId: Int,
    @JvmField var toolBarRightImgResId: Int,
    @JvmField var leftOnclickListener: (View) -> Unit,
    @JvmField var rightOnclickListener: (View) -> Unit,
    @JvmField var backOnclickListener: ((View) -> Unit)?,
    @JvmField var isToolBarVisible: Boolean,
    @JvmField var isRemoveToolBar: Boolean,
    @JvmField var toolBarTitleLogResID: Int
) {
    /**
     * The short form: a title (or none, or the logo) and a left icon, by default the back arrow
     * that goes back.
     */
    constructor(
        toolbarTitle: String = "",
        iconRes: Int = -1,
        iconListener: (View) -> Unit = BACK,
        showTitle: Boolean = true,
        showBackIcon: Boolean = false,
        showNavBack: Boolean = false,
        isShowBack: Boolean = false,
        showLeftBackButton: Boolean = false,
        isLogoVisible: Boolean = false
    ) : this(
        if (showTitle) toolbarTitle else "",
        when {
            // A non-negative iconRes wins over every back flag. With iconRes -1 and isShowBack
            // true the back arrow is chosen; with no flag set the result is -1, meaning no left
            // icon.
            iconRes >= 0 -> iconRes
            showBackIcon || showNavBack || isShowBack || showLeftBackButton -> R.drawable.belveren_sdk_toolbar_left_arrow
            else -> -1
        },
        -1, iconListener, {}, null, true, false,
        if (isLogoVisible) R.drawable.ic_home_logo else -1
    )

    fun setToolBarTitle(title: String) {
        toolBarTitle = title
    }

    fun setToolBarLeftImgResId(resId: Int) {
        toolBarLeftImgResId = resId
    }

    fun setToolBarVisible(visible: Boolean) {
        isToolBarVisible = visible
    }

    fun setLeftOnclickListener(listener: (View) -> Unit) {
        leftOnclickListener = listener
    }

    companion object {
        /**
         * Goes back only when the clicked view's context is itself an Activity; for any other
         * context the click does nothing.
         */
        private val BACK: (View) -> Unit = { (it.context as? Activity)?.onBackPressed() }
    }
}
