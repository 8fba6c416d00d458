/*
 * Holds a button's label text, text color and resource id. It is Serializable so it can sit inside
 * the serializable CameraxConfig. buttonText is lateinit, so reading it before it is assigned
 * throws.
 */
package tw.com.lanrifen.camera

import java.io.Serializable

class CameraxButtonConfig : Serializable {
    lateinit var buttonText: String
    var buttonTextColor = 0
    var buttonResId = 0
}
