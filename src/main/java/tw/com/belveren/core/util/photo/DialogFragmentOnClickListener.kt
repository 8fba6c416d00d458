/*
 * Click callback for one dialog button; as a fun interface it can be written as a lambda.
 */
package tw.com.belveren.core.util.photo

/**
 * One button of the photo-select dialog (take a picture / pick from the album).
 */
fun interface DialogFragmentOnClickListener {
    fun onClick()
}
