/*
 * A single navigation step: a tapped term opens ServiceTermsActivity from the given activity,
 * carrying that Term.
 */
package tw.com.belveren.core.main.view

import android.app.Activity
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.register.view.ServiceTermsActivity

/** Where the terms list leads. */
object ServiceTermsListPathway {
    fun gotoServiceTermDetail(activity: Activity, term: Term) = ServiceTermsActivity.onStartActivity(activity, term)
}
