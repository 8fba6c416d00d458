/*
 * Implements a bottom-tab item that inflates its own layout with an icon, a title and a message
 * badge, and switches the icon and title color between a default and a checked look. The flag
 * stored by setChecked decides whether a drawable setter updates the icon at once or only stores
 * the drawable for the next setChecked call. Color setters likewise only take effect on the next
 * setChecked. Until initialize or the drawable setters run, both drawables are null, so setChecked
 * would clear the icon.
 */
package tw.com.belveren.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

import tw.com.belveren.core.R

@SuppressLint("RestrictedApi")
class SpecialTabRound : BaseTabItem {
    private val mIcon: ImageView
    private val mTitle: TextView
    private val mMessages: RoundMessageView

    private var mDefaultDrawable: Drawable? = null
    private var mCheckedDrawable: Drawable? = null

    /**
     * Both colors start equal, so the title color stays the same across states until a color
     * setter runs.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000

    /**
     * Holds the last value passed to setChecked. The drawable setters read it to tell whether
     * their drawable is the one currently shown.
     */
    private var mChecked = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot true places the layout's views under this item. The
        // findViewById calls below search those views, so they must come after this call.
        LayoutInflater.from(context)
                .inflate(R.layout.belveren_sdk_ui_special_tab_round, this, true)
        mIcon = findViewById(R.id.icon)
        mTitle = findViewById(R.id.title)
        mMessages = findViewById(R.id.messages)
    }

    /**
     * Only stores the color. The title changes on the next setChecked(false).
     */
    fun setTextDefaultColor(defaultColor: Int) {
        mDefaultTextColor = defaultColor
    }

    fun setTextCheckedColor(checkedColor: Int) {
        mCheckedTextColor = checkedColor
    }

    override fun getTitle(): String {
        return mTitle.text.toString()
    }

    /**
     * Resolves both resource ids through the view's context and always shows the default icon
     * without touching mChecked. An item that is already checked therefore shows the default icon
     * until setChecked runs again.
     */
    fun initialize(defaultDrawable: Int, checkedDrawable: Int, title: String) {
        mDefaultDrawable = ContextCompat.getDrawable(context, defaultDrawable)
        mCheckedDrawable = ContextCompat.getDrawable(context, checkedDrawable)
        mIcon.setImageDrawable(mDefaultDrawable)
        mTitle.text = title
    }

    override fun setChecked(checked: Boolean) {
        mChecked = checked
        if (checked) {
            mTitle.setTextColor(mCheckedTextColor)
            mIcon.setImageDrawable(mCheckedDrawable)
        } else {
            mTitle.setTextColor(mDefaultTextColor)
            mIcon.setImageDrawable(mDefaultDrawable)
        }
    }

    /**
     * While the item is checked, the new drawable is only stored and appears on the next
     * setChecked(false).
     */
    override fun setDefaultDrawable(drawable: Drawable?) {
        mDefaultDrawable = drawable
        if (!mChecked) {
            mIcon.setImageDrawable(mDefaultDrawable)
        }
    }

    override fun setHasMessage(hasMessage: Boolean) {
        mMessages.setHasMessages(hasMessage)
    }

    override fun setMessageNumber(number: Int) {
        mMessages.messageNumber = number
    }

    /**
     * While the item is unchecked, the new drawable is only stored and appears on the next
     * setChecked(true).
     */
    override fun setSelectedDrawable(drawable: Drawable?) {
        mCheckedDrawable = drawable
        if (mChecked) {
            mIcon.setImageDrawable(mCheckedDrawable)
        }
    }

    override fun setTitle(title: String) {
        mTitle.text = title
    }
}
