/*
 * Reserves space around each RecyclerView item and paints divider drawables into that space, for a
 * vertical list, a horizontal list or a grid. The setters only store values in fields.
 * getItemOffsets and onDraw read those fields on every pass, and both size each gap through
 * getDividerWidth and getDividerHeight, so the painted line fits the reserved space. Call isGrid
 * and setOrientation before the size setters, because the warnings those setters log check the
 * mode at call time.
 */
package tw.com.eldevan.www.familymark.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import tw.com.eldevan.www.familymark.util.Logger

/**
 * Tag for the warnings logged by setDividerWidth and setDividerHeight.
 */
private val TAG by lazy { ItemDecoration::class.java.simpleName }
private const val LEFT = 0
private const val TOP = 1
private const val RIGHT = 2
private const val BOTTOM = 3

private val ATTRS = intArrayOf(
  android.R.attr.listDivider
)


class ItemDecoration : RecyclerView.ItemDecoration() {

  private var mDividerV: Drawable? = null
  private var mDividerH: Drawable? = null
  // Used for lists; grid mode draws the lines below items with mDividerV and the lines to their
  // right with mDividerH.
  private var mDivider: Drawable? = null

  // Set only by isGrid and never reset to false here, so once grid mode is on it outranks
  // mOrientation.
  private var mIsGrid = false
  private var mIntervals = false
  private var mOrientation = LinearLayout.VERTICAL
  private var mSpanCount = 0

  //item每邊的(左、右、上、下)偏移量,
  private var mOffsetsLeft = 0
  private var mOffsetsTop = 0
  private var mOffsetsRight = 0
  private var mOffsetsBottom = 0

  // Insets at both ends of each divider along its length, so a line can stop short of the item
  // edges.
  private var mDividerPaddingStart = 0
  private var mDividerPaddingEnd = 0
  // Values above zero override the drawable's intrinsic width or height; zero or less falls back
  // to the drawable.
  private var mDividerWidth = 0
  private var mDividerHeight = 0

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

    parent.layoutManager ?: return

    // Only a grid with no drawable at all takes the default path; a list without mDivider reaches
    // the draw methods, which return early.
    if (mIsGrid && mDividerV == null && mDividerH == null && mDivider == null) {
      super.onDraw(c, parent, state)
      return
    }

    when {
      mIsGrid -> {
        drawVertical(c, parent)
        drawHorizontal(c, parent)
      }

      mOrientation == LinearLayout.VERTICAL -> drawVertical(c, parent)

      else -> drawHorizontal(c, parent)
    }
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    when {
      mIsGrid -> {
        if (mIntervals) {
          intervalsOffsets(outRect, view, parent)
        } else {
          // The gap between two neighbours is the right offset of one plus the left offset of the
          // other, each already including the divider size.
          outRect.set(
            getOffsets(LEFT) + getDividerWidth(),
            getOffsets(TOP) + getDividerHeight(),
            getOffsets(RIGHT) + getDividerWidth(),
            getOffsets(BOTTOM) + getDividerHeight()
          )
        }
      }

      // A vertical list reserves the divider height only below each item: offsets of 8 on all
      // sides and a 2 px divider give (8, 8, 8, 10).
      mOrientation == LinearLayout.VERTICAL -> outRect.set(
        getOffsets(LEFT), getOffsets(TOP), getOffsets(RIGHT), getOffsets(BOTTOM) + getDividerHeight()
      )

      mOrientation == LinearLayout.HORIZONTAL -> outRect.set(
        getOffsets(LEFT), getOffsets(TOP), getOffsets(RIGHT) + getDividerWidth(), getOffsets(BOTTOM)
      )
    }
  }

  // spanCount is a divisor in both the offset and draw code, so it must be above zero.
  fun isGrid(spanCount: Int, intervals: Boolean = false) {
    mIsGrid = true
    mSpanCount = spanCount
    mIntervals = intervals
  }

  fun setOrientation(orientation: Int) {
    if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
      throw IllegalArgumentException("invalid orientation")
    }

    mOrientation = orientation
  }

  fun setDividerDrawable(drawable: Drawable) {
    mDivider = drawable
  }

  fun setDividerDrawableVertical(drawable: Drawable) {
    mDividerV = drawable
  }

  fun setDividerDrawableHorizontal(drawable: Drawable) {
    mDividerH = drawable
  }

  /**
   * 這個只支援像素單位.
   */
  fun setItemOffsets(left: Int, top: Int, right: Int, bottom: Int) {
    mOffsetsLeft = left
    mOffsetsTop = top
    mOffsetsRight = right
    mOffsetsBottom = bottom
  }

  fun setDividerPadding(paddingStart: Int, paddingEnd: Int) {
    mDividerPaddingStart = paddingStart
    mDividerPaddingEnd = paddingEnd
  }

  fun setDividerWidth(width: Int) {
    // A non-grid vertical list never reads the width, since only drawHorizontal and the horizontal
    // or grid offsets use it; the value is stored anyway.
    if (mOrientation == LinearLayout.VERTICAL && !mIsGrid) {
      Logger.w(
        TAG,
        "Invalid, because the orientation is vertical and not grid layout, " +
          "please use setDividePadding(paddingStart: Int, paddingEnd: Int)"
      )
    }

    mDividerWidth = width
  }

  fun setDividerHeight(height: Int) {
    // Likewise, a non-grid horizontal list never reads the height; the warning is only logged.
    if (mOrientation == LinearLayout.HORIZONTAL && !mIsGrid) {
      Logger.w(
        TAG,
        "Invalid, because the orientation is horizontal and not grid layout, " +
          "please use setDividePadding(paddingStart: Int, paddingEnd: Int)"
      )
    }
    mDividerHeight = height
  }

  /**
   * Draws vertical dividers onto the parent RecyclerView.
   * `mOrientation` 為垂直時,分割線在下方.(為水平時,分割線在右方)
   * `mIsGrid` 時,分割線須擺放在最上方.
   *
   * @param canvas The [Canvas] onto which dividers will be drawn
   * @param parent The RecyclerView onto which dividers are being added
   */
  private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
    // Every exit, including the early return when no drawable is set, restores the canvas, so the
    // clip does not affect later drawing.
    canvas.save()
    val left: Int
    val right: Int

    //手动绘制分割线时需要注意： 分割线的范围是包含在padding里面的，所以绘制时候要进行偏移。
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      canvas.clipRect(
        left, parent.paddingTop, right,
        parent.height - parent.paddingBottom
      )
    } else {
      left = 0
      right = parent.width
    }

    val childCount = parent.childCount
    val bounds = Rect()
    val divider = if (mIsGrid) mDividerV else mDivider

    divider ?: run {
      canvas.restore()
      return
    }

    //僅須一條的情況,對應index == 0,其他情況各別對應index要分別繪制各分割線
    for (index in 0 until childCount) {
      val child = parent.getChildAt(index)
      parent.getDecoratedBoundsWithMargins(child, bounds)
      // Adding translationY keeps the line attached to a child while it animates.
      val bottom = bounds.bottom + Math.round(child.translationY)
      // The line fills the last getDividerHeight pixels of the decorated bounds, which is the
      // bottom gap that getItemOffsets reserved.
      val top = bottom - getDividerHeight()
      divider.setBounds(left + getDividerPadding(true), top, right - getDividerPadding(false), bottom)
      divider.draw(canvas)

      // The first mSpanCount attached children each also draw a line from y 0 across the full
      // width, filling the top gap that grid mode reserves.
      if (mIsGrid && index / mSpanCount == 0) {
        divider.setBounds(left + getDividerPadding(true), 0, right - getDividerPadding(false), getDividerHeight())
        divider.draw(canvas)
      }
    }

    canvas.restore()
  }

  /**
   * Draws horizontal dividers onto the parent RecyclerView.
   *
   * `mOrientation` 為垂直時,分割線在下方.(為水平時,分割線在右方)
   * `mIsGrid` 時,分割線須擺放在最左邊.
   *
   * @param canvas The [Canvas] onto which dividers will be drawn
   * @param parent The RecyclerView onto which dividers are being added
   */
  private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
    canvas.save()
    val top: Int
    val bottom: Int

    //手动绘制分割线时需要注意： 分割线的范围是包含在padding里面的，所以绘制时候要进行偏移。
    if (parent.clipToPadding) {
      top = parent.paddingTop
      bottom = parent.height - parent.paddingBottom
      canvas.clipRect(
        parent.paddingLeft, top,
        parent.width - parent.paddingRight, bottom
      )
    } else {
      top = 0
      bottom = parent.height
    }

    val childCount = parent.childCount
    val bounds = Rect()
    val divider = if (mIsGrid) mDividerH else mDivider

    divider ?: run {
      canvas.restore()
      return
    }

    //僅須一條的情況,對應index == 0,其他情況各別對應index要分別繪制各分割線
    for (index in 0 until childCount) {
      val child = parent.getChildAt(index)
      parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
      // The line fills the last getDividerWidth pixels on each child's right, shifted by
      // translationX.
      val right = bounds.right + Math.round(child.translationX)
      val left = right - getDividerWidth()
      divider.setBounds(left, top + getDividerPadding(true), right, bottom - getDividerPadding(false))
      divider.draw(canvas)

      // Children whose index is a multiple of mSpanCount also get a line at x 0, filling the left
      // gap.
      if (mIsGrid && index % mSpanCount == 0) {
        divider.setBounds(0, top + getDividerPadding(true), getDividerWidth(), bottom - getDividerPadding(false))
        divider.draw(canvas)
      }
    }

    canvas.restore()
  }

  // Negative stored offsets are clamped to 0, and an unknown side also gives 0.
  private fun getOffsets(path: Int): Int {
    return when (path) {
      LEFT -> {
        when {
          mOffsetsLeft > 0 -> mOffsetsLeft

          else -> 0
        }
      }

      TOP -> {
        when {
          mOffsetsTop > 0 -> mOffsetsTop

          else -> 0
        }
      }

      RIGHT -> {
        when {
          mOffsetsRight > 0 -> mOffsetsRight

          else -> 0
        }
      }

      BOTTOM -> {
        when {
          mOffsetsBottom > 0 -> mOffsetsBottom

          else -> 0
        }
      }

      else -> 0
    }
  }

  /**
   * 給固定數目並且要邊界間隔一半寬度
   */
  private fun intervalsOffsets(outRect: Rect?, view: View, parent: RecyclerView) {
    val itemPosition = parent.getChildAdapterPosition(view)

    val left: Int
    val right: Int
    val top: Int
    val bottom: Int

    // Take a span of 3, 7 items, all offsets 10 and no divider. Position 4 is column 1 of middle
    // row 1, so every side gets 5. Position 6 is column 0 of last row 2, which gives left 10,
    // right 5, top 5 and bottom 10. Odd offsets lose a pixel, as 5 / 2 is 2.
    val column = itemPosition % mSpanCount

    when (column) {
      0 -> {//在第一个
        left = getOffsets(LEFT)
        right = getOffsets(RIGHT) / 2
      }

      // With a span of 1 the column is always 0, so the first branch wins.
      mSpanCount - 1 -> {//在最后一个
        left = getOffsets(LEFT) / 2
        right = getOffsets(RIGHT)
      }

      else -> {
        left = getOffsets(LEFT) / 2
        right = getOffsets(RIGHT) / 2
      }
    }

    val isEndSpan = parent.adapter!!.itemCount % mSpanCount != 0
    // Row count rounds a partly filled last row up: 7 items over 3 columns give 2 + 1 = 3.
    val total = (parent.adapter!!.itemCount / mSpanCount) + (if (isEndSpan) 1 else 0)

    when {
      itemPosition / mSpanCount == 0 -> {//在第一排
        top = getOffsets(TOP)
        bottom = getOffsets(BOTTOM) / 2
      }

      (itemPosition / mSpanCount) + 1 == total -> {//在最后一排
        top = getOffsets(TOP) / 2
        bottom = getOffsets(BOTTOM)
      }
      else -> {
        top = getOffsets(TOP) / 2
        bottom = getOffsets(BOTTOM) / 2
      }
    }
    outRect?.set(
      left + getDividerWidth(),
      top + getDividerHeight(),
      right + getDividerWidth(),
      bottom + getDividerHeight()
    )
  }

  private fun getDividerPadding(paddingStart: Boolean): Int {
    return if (paddingStart) mDividerPaddingStart else mDividerPaddingEnd
  }

  // Grid mode reads only mDividerH and lists read only mDivider; a set width above zero wins over
  // the intrinsic width, and a missing drawable gives 0.
  private fun getDividerWidth(): Int {
    return when {
      mIsGrid -> {
        when {
          mDividerH != null -> when {
            mDividerWidth > 0 -> mDividerWidth
            else -> mDividerH!!.intrinsicWidth
          }

          else -> 0
        }
      }

      mDivider != null -> when {
        mDividerWidth > 0 -> mDividerWidth
        else -> mDivider!!.intrinsicWidth
      }

      else -> 0
    }
  }

  // Same rule for height, with mDividerV used in grid mode.
  private fun getDividerHeight(): Int {
    return when {
      mIsGrid -> {
        when {
          mDividerV != null -> when {
            mDividerHeight > 0 -> mDividerHeight
            else -> mDividerV!!.intrinsicHeight
          }

          else -> 0
        }
      }

      mDivider != null -> when {
        mDividerHeight > 0 -> mDividerHeight
        else -> mDivider!!.intrinsicHeight
      }

      else -> 0
    }
  }
}
