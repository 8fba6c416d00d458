/*
 * Maps a payment's bonus status to how its bonus switch is shown.
 */
package tw.com.belveren.core.payment.model

/**
 * How the bonus switch of a payment shows: no bonus offered, offered, or offered but not usable
 * for this payment.
 */
enum class BonusShowState {
    HIDE, ENABLE, DISABLE;

    companion object {
        /** BonusStatus 1 means the member may spend the points here. */
        fun of(bonusStatus: Int?): BonusShowState = when (bonusStatus) {
            // No status means no bonus was offered. Any status other than 1 shows the switch as
            // disabled.
            null -> HIDE
            1 -> ENABLE
            else -> DISABLE
        }
    }
}
