/*
 * Counts down and, when time runs out, closes the pop-up ads of the owning dialog. On finish it
 * first calls a no-argument method, looked up by reflection, on the dialog's ads loader if there
 * is one. It then runs the auto-close action for each visible ad, empties that list and dismisses
 * the dialog. The tick interval comes from a key-derived value in the companion.
 */
package app.ui

import android.os.CountDownTimer
import java.lang.reflect.InvocationTargetException

/**
 * 倒數結束後自動關閉廣告
 */
class AdsCloseTimer(val owner: PopUpAdsDialog, millisInFuture: Long) :
        CountDownTimer(millisInFuture, intervalMillis()) {
    override fun onFinish() {
        // When the owner has no loader this block is skipped, but the ad cleanup below still runs.
        PopUpAdsDialog.getAdsLoader(owner)?.let { loader ->
            val classSeed = IndexKey.value() xor (0x4743db74 xor 0xc1a70df8.toInt())
            val loaderClass = Class.forName(StringDecoder.decode("", (IntervalKey.value() xor classSeed).toShort()))
            val nameMask = 0x3075d838 xor 0xcf8a4138.toInt()
            val nameKey = 0x7548ba18 xor 0x46c3b734
            val slot = SlotKey.value()
            val method = loaderClass.getMethod(
                PairDecoder.decode(
                    "",
                    (nameMask xor slot).toShort(),
                    (SlotKey.value() xor (nameKey xor 0xcc74a5e8.toInt())).toShort()
                )
            )
            try {
                method.isAccessible = true
                method.invoke(loader)
            } catch (e: InvocationTargetException) {
                // Rethrows the called method's own exception instead of the reflection wrapper;
                // the !! requires a cause to be present.
                throw e.cause!!
            }
        }

        for (ads in PopUpAdsDialog.getVisibleAds(owner)) {
            PopUpAdsDialog.invokeAdAction(owner, AutoCloseAction as AdsActionType, ads)
        }
        // Cleared only after the loop, because clearing the list during iteration would break the
        // loop.
        PopUpAdsDialog.getVisibleAds(owner).clear()

        owner.dialog?.dismiss()
    }

    /**
     * There is no per-tick work; only the finish has an effect.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    companion object {
        private fun intervalMillis(): Long =
            IntervalKey.longValue() xor (0x4b38212ef2bed6c3L xor 0xc57cfe3bb3025b5cUL.toLong())
    }
}
