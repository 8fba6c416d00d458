// Hidden-string helpers: called where names are decoded at run time, they are tables that hold no values; nothing is decoded.
package app.ui

object CipherTable {
    @JvmField val keys = ShortArray(0)
}

/**
 * KeyTable's eleven arrays are separate instances: all empty, yet == between any two is false.
 */
object KeyTable {
    @JvmField val KEYS = ShortArray(0)
    @JvmField val VALUES = ShortArray(0)
    @JvmField val codes = ShortArray(0)
    @JvmField val entries = ShortArray(0)
    @JvmField val key = ShortArray(0)
    @JvmField val keys = ShortArray(0)
    @JvmField val offsets = ShortArray(0)
    @JvmField val shifts = ShortArray(0)
    @JvmField val shorts = ShortArray(0)
    @JvmField val table = ShortArray(0)
    @JvmField val values = ShortArray(0)
}

/**
 * keys and values here are two distinct empty arrays.
 */
object ShiftTable {
    @JvmField val keys = ShortArray(0)
    @JvmField val values = ShortArray(0)
}

object ShortKeyTable {
    @JvmField val keys = ShortArray(0)
}

object ShortKeys {
    @JvmField val table = ShortArray(0)
}

object ShortTask {
    @JvmField val values = ShortArray(0)
}

object XorTable {
    @JvmField val keys = ShortArray(0)
}

/**
 * aO.kk is a field holding an array, unlike the kk() methods of the short-named objects.
 */
object aO { @JvmField val kk = ShortArray(0) }
