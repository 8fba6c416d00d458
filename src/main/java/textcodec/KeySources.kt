// Hidden-string helpers: called where names are decoded at run time, they return a plain number; nothing is decoded.
package textcodec

/**
 * Each value() reads no state and returns a constant, so every call, from any thread, gives the
 * same number.
 */
object KeyBase { @JvmStatic fun value(): Int = 0 }

object KeyDelta { @JvmStatic fun value(): Int = 0 }

object KeyMask { @JvmStatic fun value(): Int = 0 }

object KeyOffset { @JvmStatic fun value(): Int = 0 }

object KeyPivot { @JvmStatic fun value(): Int = 0 }

object KeySalt { @JvmStatic fun value(): Int = 0 }

object KeySeed { @JvmStatic fun value(): Int = 0 }

object KeyShift { @JvmStatic fun value(): Int = 0 }
