/*
 * Declares a class with an empty companion object and no members.
 */
package tw.com.belveren.core.ui.crop

class CropUtil {
    companion object
}
