// Hidden-string helpers: called where names are decoded at run time, they are tables that hold no values; nothing is decoded.
package decoder

object ShiftTable {
    /**
     * values is empty, so any index into it throws ArrayIndexOutOfBoundsException.
     */
    @JvmField val values = ShortArray(0)
}
