/*
 * Builds the tab's view from a layout in the constructor. It keeps the default and checked icons
 * and text colours in fields, so setChecked can swap the icon and the title colour together.
 * initialize supplies the icons and title and must run before the first setChecked. The message
 * badge calls go straight to the RoundMessageView.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import tw.com.belveren.core.R

/**
 * A plain tab of the SDK home's bar: an icon and a title, each in its default or checked form.
 */
class SpecialTab(context: Context) : BaseTabItem(context) {
    private val mIcon: ImageView
    private val mTitle: TextView
    private val mMessages: RoundMessageView
    private var mDefaultDrawable: Drawable? = null
    private var mCheckedDrawable: Drawable? = null
    /**
     * Both colours start equal, so until a setter runs, a checked title looks the same as an
     * unchecked one.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mChecked = false

    init {
        LayoutInflater.from(context).inflate(R.layout.belveren_sdk_ui_special_tab, this, true)
        mIcon = findViewById(R.id.icon)
        mTitle = findViewById(R.id.title)
        mMessages = findViewById(R.id.messages)
    }

    fun initialize(defaultDrawable: Int, checkedDrawable: Int, title: String) {
        mDefaultDrawable = ContextCompat.getDrawable(context, defaultDrawable)
        mCheckedDrawable = ContextCompat.getDrawable(context, checkedDrawable)
        // The tab first shows its default icon, as if unchecked.
        mIcon.setImageDrawable(mDefaultDrawable)
        mTitle.text = title
    }

    fun setTextDefaultColor(defaultColor: Int) {
        // Takes effect only on the next setChecked; the current text colour is not changed here.
        // setTextCheckedColor works the same way.
        mDefaultTextColor = defaultColor
    }

    fun setTextCheckedColor(checkedColor: Int) {
        mCheckedTextColor = checkedColor
    }

    override fun setChecked(checked: Boolean) {
        mChecked = checked
        // mChecked is stored so that the drawable setters below know which icon is currently
        // shown.
        mTitle.setTextColor(if (checked) mCheckedTextColor else mDefaultTextColor)
        mIcon.setImageDrawable(if (checked) mCheckedDrawable else mDefaultDrawable)
    }

    override fun setMessageNumber(number: Int) {
        mMessages.messageNumber = number
    }

    override fun setHasMessage(hasMessage: Boolean) = mMessages.setHasMessages(hasMessage)

    override fun setTitle(title: String) {
        mTitle.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
        mDefaultDrawable = drawable
        // Only the icon of the current state is swapped at once; the other is kept for the next
        // setChecked.
        if (!mChecked) mIcon.setImageDrawable(drawable)
    }

    override fun setSelectedDrawable(drawable: Drawable?) {
        mCheckedDrawable = drawable
        if (mChecked) mIcon.setImageDrawable(drawable)
    }

    override fun getTitle(): String = mTitle.text.toString()
}
