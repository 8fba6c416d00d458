/*
 * Two named integer result codes, compiled inline wherever they are used.
 */
package app.ui

object ResultCodes {
    const val CODE_OK = 1
    const val CODE_ERROR = 2
}
