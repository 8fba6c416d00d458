/*
 * Holds one CameraxConfig; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package tw.com.lanrifen.camera.model

import tw.com.lanrifen.camera.CameraxConfig

class CameraxModel {

    lateinit var cameraxConfig: CameraxConfig

}
