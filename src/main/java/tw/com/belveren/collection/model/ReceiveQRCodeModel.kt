/*
 * Shared model whose only field names the page fragment now shown.
 */
package tw.com.belveren.collection.model

/**
 * tagName: the FRAGMENT_TAG_NAME of the page the activity shows now.
 */
class ReceiveQRCodeModel {
    var tagName: String = ""
}
