// Hidden-string helpers: called where names are decoded at run time, they return a plain number; nothing is decoded.
package decoder

/**
 * value() returns the same constant on every call and keeps no state; the five sources below
 * behave the same way.
 */
object KeySource { @JvmStatic fun value(): Int = 0 }

object MaskSource { @JvmStatic fun value(): Int = 0 }

object NoiseSource { @JvmStatic fun value(): Int = 0 }

object NonceSource { @JvmStatic fun value(): Int = 0 }

object PadSource { @JvmStatic fun value(): Int = 0 }

object SaltSource { @JvmStatic fun value(): Int = 0 }
