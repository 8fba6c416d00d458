/*
 * Fixed string keys for the config, photo quantity, photo type and result. Writer and reader must
 * agree on the stored string values, not on the constant names.
 */
package tw.com.lanrifen.camera

class CameraxField {

    companion object {

        const val FIELD_CONFIG = "field_config"
        const val FIELD_PHOTO_QUANTITY = "firld_photo_quantity"
        const val FIELD_PHOTO_TYPE = "firld_photo_type"
        const val FIELD_RESULT = "firld_result"
    }
}
