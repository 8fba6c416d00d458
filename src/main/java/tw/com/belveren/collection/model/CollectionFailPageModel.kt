/*
 * Holds the collection info and a styled failure message for a failed-collection page;
 * collectionInfo must be assigned before it is read.
 */
package tw.com.belveren.collection.model

import android.text.Spanned

import androidx.databinding.ObservableField

import tw.com.belveren.core.collection.CollectionInfo

class CollectionFailPageModel {
    /**
     * 收款資訊。
     */
    lateinit var collectionInfo: CollectionInfo

    /**
     * 收款結果失敗的訊息。
     */
    val failStatusMessage = ObservableField<Spanned>()
}
