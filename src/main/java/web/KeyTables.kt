// Hidden-string helpers: called where names are decoded at run time, they are tables that hold no values; nothing is decoded.
package web

/**
 * values is a zero-length array and, as a val, is never replaced, so any index into it throws.
 */
object KeyTable {
    @JvmField val values = ShortArray(0)
}
