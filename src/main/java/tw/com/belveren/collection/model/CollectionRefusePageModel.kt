/*
 * reg1 starts empty; as an ObservableField, it refreshes the bound view once it is set.
 */
package tw.com.belveren.collection.model

import android.text.Spanned
import androidx.databinding.ObservableField

/**
 * reg1: the refuse page's first rule, set by the presenter from HTML.
 */
class CollectionRefusePageModel {
    val reg1 = ObservableField<Spanned>()
}
