/*
 * Runs an Android countdown whose duration and tick interval are computed from long key sources;
 * ticks are ignored.
 */
package app.ui

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Timer that sets a flag to false after finish.
 */
internal class FlagCountDownTimer internal constructor(
    internal val finished: Ref.BooleanRef
) : CountDownTimer(
    SeedSource.longKey() xor (0x4301a12830a51dd5L xor 0x5dc834c451b2b25cL),
    TokenSource.longKey() xor (0x3eaf70edc59f5276L xor 0x27e24182af68eb88L)
) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        // Writes through the shared Ref, so every holder of the same BooleanRef sees false once
        // the countdown ends.
        finished.element = false
    }
}
