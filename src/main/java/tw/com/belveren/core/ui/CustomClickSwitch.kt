/*
 * SwitchMaterial whose onTouchEvent always returns false without calling super, so touches never
 * toggle it or fire its click listener; its state must be set from code, such as setChecked.
 */
package tw.com.belveren.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

class CustomClickSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchMaterial(context, attrs) {

    // 不處理觸控切換
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
