/*
 * Draws a dark rounded-rectangle text bubble with a triangular arrow on its top or bottom edge,
 * sized from density-scaled constants. Construction fixes the triangle's shape and adds padding.
 * onLayout places the arrow horizontally, either centred or a margin from the right, and
 * vertically, and records its apex in tipPoint. onDraw paints the bubble, then the arrow, then the
 * text, and any change to the arrow settings invalidates the view so it redraws.
 */
package tw.com.belveren.core.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tw.com.belveren.core.R
import tw.com.belveren.core.util.convertDpToPixel
import tw.com.belveren.core.util.log.Logger

class TipView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    ) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initParameters()

        setTextColor(ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff))
    }

    var isArrowCenter = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Stored in pixels while the setter takes dp, so reading the value back does not return what
     * was passed in.
     */
    var arrowRightMargin = 15f.convertDpToPixel(context)
        set(value) {
            field = value.convertDpToPixel(context)
            invalidate()
        }
    var isArrowUp = true
        set(value) {
            field = value
            invalidate()
        }
    private var shrinkRate = 0.06896552f.convertDpToPixel(context)
    private lateinit var mPaint: Paint
    private lateinit var mTriangleDownLeft: Point
    private lateinit var mTriangleDownRight: Point
    private lateinit var mTriangleTop: Point
    var offsetX: Float = 0f
    var trianglePivotY: Float = 0F
    /**
     * Apex of the arrow in view coordinates; it is assigned only in onLayout, so reading it before
     * the first layout throws.
     */
    lateinit var tipPoint: Point

    private val logger = Logger(this)

    private fun initParameters() {
        shrinkRate = 0.06896552f.convertDpToPixel(context)

        // The triangle is scaled by shrinkRate, and its apex sits at half the base width, one
        // triangle height above the base.
        val triangleWidth = (160f * shrinkRate).toInt()
        val triangleHeight = (87f * shrinkRate).toInt()
        mTriangleDownLeft = Point(0, triangleHeight)
        mTriangleDownRight = Point(triangleWidth, triangleHeight)
        mTriangleTop = Point((80f * shrinkRate).toInt(), -triangleHeight)

        mPaint = Paint()

        val arrowVerticalPadding = 14.toFloat().convertDpToPixel(context).toInt()
        val arrowHorizontalPadding = 10.toFloat().convertDpToPixel(context).toInt()
        // Adds 10dp left and right and 14dp top and bottom on top of any existing padding, so the
        // text keeps clear of the arrow and the bubble edge.
        setPadding(
            paddingLeft + arrowHorizontalPadding,
            paddingTop + arrowVerticalPadding,
            paddingRight + arrowHorizontalPadding,
            paddingBottom + arrowVerticalPadding
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: a 200px-wide view with a 22px triangle gives 100 - 11 = 89 when centred, or 200
        // - 22 - 30 = 148 with a 30px right margin.
        offsetX = if (isArrowCenter) {
            (width / 2f) - ((mTriangleDownRight.x - mTriangleDownLeft.x) / 2f)
        } else {
            width - (mTriangleDownRight.x - mTriangleDownLeft.x) - arrowRightMargin
        }
        // With the arrow up, the base sits at the triangle height and the apex at 0. With the
        // arrow down, the apex offset is made positive, so the base sits one triangle height above
        // the bottom and the apex lies on the bottom edge.
        trianglePivotY = if (isArrowUp) {
            mTriangleDownLeft.y.toFloat()
        } else {
            mTriangleTop.y = mTriangleDownRight.y
            (height - mTriangleDownLeft.y).toFloat()
        }
        tipPoint = Point(
            (mTriangleTop.x + offsetX).toInt(),
            (trianglePivotY + mTriangleTop.y).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        //Rectangle Area
        mPaint.color = ContextCompat.getColor(context, R.color.belveren_sdk_black_tip_view)
        // The bubble is inset 5.5dp from the top and bottom and has a 5dp corner radius.
        canvas.drawRoundRect(
            0f,
            5.5f.convertDpToPixel(context),
            width.toFloat(),
            height - 5.5f.convertDpToPixel(context),
            5f.convertDpToPixel(context),
            5f.convertDpToPixel(context),
            mPaint
        )

        // Triangle Area
        mPaint.color = ContextCompat.getColor(context, R.color.belveren_sdk_black_tip_view)
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isAntiAlias = true

        val mPath = Path()

        mPath.fillType = Path.FillType.EVEN_ODD

        mPath.setLastPoint(mTriangleDownLeft.x + offsetX, trianglePivotY)
        mPath.lineTo(mTriangleTop.x + offsetX, trianglePivotY + mTriangleTop.y)
        mPath.lineTo(mTriangleDownRight.x + offsetX, trianglePivotY)
        mPath.lineTo(mTriangleDownLeft.x + offsetX, trianglePivotY)
        mPath.close()

        canvas.drawPath(mPath, mPaint)

        // The text is drawn last so it sits over the bubble and the arrow.
        super.onDraw(canvas)
    }

    /**
     * Fades out over 250ms, then restores full alpha while making the view GONE, so the view is
     * opaque the next time it is shown.
     */
    fun animateFadeGone() {
        animate().alpha(0f).setDuration(250).withEndAction {
            alpha = 1f
            visibility = View.GONE
        }
    }
}
