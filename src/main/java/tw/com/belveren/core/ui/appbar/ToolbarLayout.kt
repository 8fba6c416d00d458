/*
 * Turns an app bar into a toolbar with a middle title or logo, a left arrow, a left image-or-text
 * slot and a right image-or-text slot. The constructor inflates a fixed layout, binds every child
 * view and applies the styled attributes once. After that, callers change visibility, text and
 * click listeners through the public setters. In each side slot the image and the text exclude
 * each other. Each right update starts from clearRightStatus, so no earlier content or listener
 * stays behind.
 */
package tw.com.belveren.core.ui.appbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout

import tw.com.belveren.core.R

class ToolbarLayout constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs) {
    /**
     * Holds the value returned by inflate with this as parent, which is this app bar itself, so
     * the lookups search its own children.
     */
    private lateinit var layout: View
    private lateinit var toolbar: Toolbar
    private lateinit var ivLeftArrow: ImageView
    private lateinit var ivMiddleImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rlLeftButton: RelativeLayout
    private lateinit var ivLeftImage: ImageView
    private lateinit var tvLeftText: TextView
    private lateinit var rlRight: RelativeLayout
    private lateinit var ivRightImage: ImageView
    private lateinit var tvRightText: TextView

    /**
     * Every setter touches lateinit views, so initView must finish binding them before any other
     * call.
     */
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs,
                R.styleable.belveren_sdk_toolbar_layout)
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layout = li.inflate(R.layout.belveren_sdk_layout_toolbar, this)

        toolbar = layout.findViewById(R.id.toolbar)
        ivMiddleImage = layout.findViewById(R.id.iv_middle_image)
        tvTitle = layout.findViewById(R.id.tv_title)
        ivLeftArrow = layout.findViewById(R.id.iv_left_arrow)
        rlLeftButton = layout.findViewById(R.id.rl_left_button)
        ivLeftImage = layout.findViewById(R.id.iv_left_image)
        tvLeftText = layout.findViewById(R.id.tv_left_text)
        rlRight = layout.findViewById(R.id.rl_right)
        ivRightImage = layout.findViewById(R.id.iv_right_image)
        tvRightText = layout.findViewById(R.id.tv_right_text)

        // Runs only after all views are bound, because the default for isLeftArrowVisible reads
        // ivLeftArrow. With false it shows the text title, hides the logo and sets the toolbar
        // background color.
        setLogoTitle(typedArray.getBoolean(R.styleable.belveren_sdk_toolbar_layout_logoTitle,
            false))
        // The arrow changes only when the attribute is false; by default it keeps the visibility
        // set in the layout.
        if (!typedArray.getBoolean(R.styleable.belveren_sdk_toolbar_layout_leftArrowVisibility,
                true)) setLeftArrowVisibility(false)

        //title
        typedArray.getColorStateList(R.styleable.belveren_sdk_toolbar_layout_titleTextColor)?.let {
            tvTitle.setTextColor(it)
        }

        // getResourceId returns 0 for a literal string, so textTitle="Home" gives titleId 0 and
        // sets "Home". A string reference is resolved through getString, and a missing attribute
        // gives "".
        val title = typedArray.getString(R.styleable.belveren_sdk_toolbar_layout_textTitle) ?: ""
        val titleId = typedArray.getResourceId(R.styleable.belveren_sdk_toolbar_layout_textTitle, 0)
        if (titleId > 0) {
            setTextTitle(context.getString(titleId))
        } else {
            setTextTitle(title)
        }

        //left button
        val resId = typedArray.getResourceId(R.styleable.belveren_sdk_toolbar_layout_leftBtnImage, 0)
        if (resId > 0) {
            updateLeftImage(resId)
        }


        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    fun getToolbar(): Toolbar {
        return toolbar
    }

    /**
     * When the arrow is visible, resetLeftPart brings the title back and hides the logo, so both
     * are switched again afterwards. The gray arrow image then calls finish on click, which needs
     * context to be an Activity or the cast throws. The visible ivLeftArrow and the left image end
     * up shown together.
     */
    fun setLogoTitle(
        isLogoTitleVisible: Boolean = true,
        isLeftArrowVisible: Boolean = ivLeftArrow.isVisible,
        logoImgRes: Int = R.drawable.ic_home_logo,
    ) {
        if (isLogoTitleVisible) {
            tvTitle.visibility = View.GONE
            ivMiddleImage.visibility = View.VISIBLE
            setBackgroundResource(android.R.color.white)
            if (isLeftArrowVisible) {
                resetLeftPart()
                tvTitle.visibility = View.GONE
                ivMiddleImage.visibility = View.VISIBLE
                updateLeftImage(R.drawable.belveren_sdk_toolbar_arrow_gray) {
                    (context as Activity).finish()
                }
            }
            ivMiddleImage.setImageResource(logoImgRes)
        } else {
            tvTitle.visibility = View.VISIBLE
            ivMiddleImage.visibility = View.GONE
            setBackgroundResource(R.color.belveren_sdk_toolbar_background)
        }
    }

    /**
     * Colors only the title and left text; right text keeps its own color.
     */
    fun setTextColor(@ColorInt colorInt: Int) {
        tvTitle.setTextColor(colorInt)
        tvLeftText.setTextColor(colorInt)
    }

    fun setTextTitle(title: String?) {
        tvTitle.text = title
    }

    fun setLeftArrowVisibility(isLeftArrowVisible: Boolean) {
        ivLeftArrow.isVisible = isLeftArrowVisible
    }

    fun setRightImageVisibility(isRightImageVisible: Boolean) {
        ivRightImage.isVisible = isRightImageVisible
    }

    /**
     * 更新左按鈕圖片，會同步更新左文字欄位，意即互斥
     */
    fun updateLeftImage(resId: Int) {
        tvLeftText.isGone = true
        ivLeftImage.isVisible = true
        ivLeftImage.setImageResource(resId)
    }

    /**
     * The listener goes on the whole left container, unlike setBtnLeftOnClick, which targets the
     * image alone.
     */
    fun updateLeftImage(resId: Int, listener: OnClickListener?) {
        updateLeftImage(resId)
        rlLeftButton.setOnClickListener(listener)
    }

    fun updateRightImage(resId: Int, listener: OnClickListener?) {
        clearRightStatus()
        ivRightImage.isVisible = true
        ivRightImage.setImageResource(resId)
        rlRight.setOnClickListener(listener)
    }

    fun updateRightText(text: String?, listener: OnClickListener?) {
        clearRightStatus()
        tvRightText.isVisible = true
        tvRightText.text = text
        rlRight.setOnClickListener(listener)
    }

    /**
     * No listener is set, and clearRightStatus has already removed the old one, so the right slot
     * has no click action.
     */
    fun updateRightText(text: String?, color: Int) {
        clearRightStatus()
        tvRightText.isVisible = true
        tvRightText.text = text
        tvRightText.setTextColor(color)
    }

    fun clearRightStatus() {
        ivRightImage.isGone = true
        tvRightText.isGone = true
        rlRight.setOnClickListener(null)

    }

    /**
     * 更新左文字欄位，會同步更新左按鈕，意即互斥
     */
    fun updateLeftText(text: String?) {
        ivLeftImage.isGone = true
        tvLeftText.isVisible = true
        tvLeftText.text = text
    }

    /**
     * Restores the text-title, arrow-only state, but leaves the background and any listeners as
     * they were.
     */
    fun resetLeftPart() {
        tvTitle.visibility = View.VISIBLE
        ivMiddleImage.visibility = View.GONE
        ivLeftArrow.isVisible = true
        ivLeftImage.isGone = true
        tvLeftText.isGone = true
    }

    fun setBtnBackOnClick(listener: OnClickListener?) {
        ivLeftArrow.setOnClickListener(listener)
    }

    fun setBtnLeftOnClick(listener: OnClickListener?) {
        ivLeftImage.setOnClickListener(listener)
    }

    /**
     * Sets the listener on the right image itself, while updateRightImage and updateRightText set
     * theirs on the rlRight container.
     */
    fun setBtnRightOnClick(listener: OnClickListener?) {
        ivRightImage.setOnClickListener(listener)
    }
}
