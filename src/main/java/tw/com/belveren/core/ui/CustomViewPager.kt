/*
 * ViewPager whose swiping can be turned off with setSlidingEnable. While swiping is off, both
 * touch handlers return false, so swipes are neither taken from child views nor able to move
 * pages, while setCurrentItem still works.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 自定義ViewPager
 * setCurrentItem(int item) 切換時不使用ViewPager動畫效果，
 * 是否可以滑動由 setSlidingEnable 設定。
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * 是否可以滑動
     */
    private var isSlidingEnable: Boolean = true

    fun setSlidingEnable(slidingEnable: Boolean) {
        isSlidingEnable = slidingEnable
    }

    /**
     * 切換頁面不使用動畫
     * @param item Int
     */
    override fun setCurrentItem(item: Int) {
        // Only this one-argument overload skips the animation; setCurrentItem(item, true) still
        // scrolls.
        super.setCurrentItem(item, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isSlidingEnable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isSlidingEnable) {
            super.onTouchEvent(ev)
        } else {
            // 攔截觸摸事件
            false
        }
    }

}
