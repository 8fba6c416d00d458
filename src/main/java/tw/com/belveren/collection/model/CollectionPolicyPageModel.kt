/*
 * memberTermsVer is a plain var, not observable, so the layout is not told when it changes;
 * checkPolicy starts false.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

/**
 * checkPolicy: the agree box (two-way bound); memberTermsVer: the terms version GetMemberTerms
 * returned, sent back when the member agrees.
 */
class CollectionPolicyPageModel {
    val checkPolicy = ObservableField(false)
    var memberTermsVer: String? = null
}
