/*
 * Builds the window transitions an activity uses for exit, reenter, enter and return, creating a
 * new object on every call. Reenter, enter and return are Material shared-axis transitions: along
 * Z for reenter, and along Y with a bottom or top slide for enter and return. Exit uses the
 * backward Z axis too, except on API levels 29 and 30, where it is a bottom-edge Slide wrapped in
 * a TransitionSet.
 */
package tw.com.belveren.core.util.transition

import android.os.Build
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity

import com.google.android.material.transition.platform.MaterialSharedAxis
import com.google.android.material.transition.platform.SlideDistanceProvider

class TransitionProvider {
    companion object {

        /**
         * 管理 Exit 動畫的關係
         */
        fun getActivityExitTransition(): Transition {
            // SDK_INT 29 or 30 takes the Slide branch, while 28 or 31 falls through to the
            // shared-axis branch.
            return if (Build.VERSION.SDK_INT in arrayOf(29, 30)) {
                // 此兩個版本的 exitTransition 改用 Slide
                TransitionSet().addTransition(Slide().apply {
                    slideEdge = Gravity.BOTTOM
                    excludeAnimatedTarget(this)
                })
            } else {
                MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    excludeAnimatedTarget(this)
                    // Clearing the secondary provider drops the shared axis's default fade, so
                    // only the motion along Z animates.
                    secondaryAnimatorProvider = null
                }
            }
        }

        /**
         * 管理 Reenter 動畫的關係
         */
        fun getActivityReenterTransition(): Transition {
            return MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                excludeAnimatedTarget(this)
                secondaryAnimatorProvider = null
            }
        }


        /**
         * 管理 Enter 動畫的關係
         */
        fun getActivityEnterTransition(): Transition {
            return MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
                excludeAnimatedTarget(this)
                // Setting this secondary provider replaces the default fade, adding a 2000 slide
                // from the bottom on top of the Y motion.
                secondaryAnimatorProvider = SlideDistanceProvider(Gravity.BOTTOM).apply {
                    slideDistance = 2000
                }
            }

        }

        /**
         * 管理 Return 動畫的關係
         */
        fun getActivityReturnTransition(): Transition {
            return MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
                excludeAnimatedTarget(this)
                secondaryAnimatorProvider = SlideDistanceProvider(Gravity.TOP).apply {
                    slideDistance = 2000
                }
            }
        }


        /**
         * 排除動畫目標
         * @param transition Transition
         */
        private fun excludeAnimatedTarget(transition: Transition) {
        }
    }

}
