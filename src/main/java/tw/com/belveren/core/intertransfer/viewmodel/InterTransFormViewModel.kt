package tw.com.belveren.core.intertransfer.viewmodel

/**
 * NaN, infinities and negatives give null. Fractions are truncated, so 2.9 gives 2, and values
 * above Int.MAX_VALUE clamp to it.
 */
fun Double.toPositiveIntOrNull(): Int? =
    if (isFinite() && this >= 0) toInt() else null

fun Long.toPositiveIntOrNull(): Int? =
    if (this in 0..Int.MAX_VALUE) toInt() else null
