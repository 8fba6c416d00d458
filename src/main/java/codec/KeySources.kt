// Hidden-string helpers: called where names are decoded at run time, they return a plain number; nothing is decoded.
package codec

object KeySource { @JvmStatic fun nextInt(): Int = 0 }

object NoiseSource { @JvmStatic fun nextInt(): Int = 0 }

object SaltSource { @JvmStatic fun nextInt(): Int = 0 }
