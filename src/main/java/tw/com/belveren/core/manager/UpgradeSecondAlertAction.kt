/*
 * Wraps the second upgrade alert as a () -> Unit callback, asking for Receive competence when
 * isReceive is true and Transfer otherwise.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import tw.com.belveren.core.user.CompetenceType
import tw.com.belveren.core.user.UserPermissions

internal class UpgradeSecondAlertAction(private val isReceive: Boolean, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        val competenceType = if (isReceive) CompetenceType.Receive else CompetenceType.Transfer
        UserPermissions(activity).showUpgradeSecondAlert(competenceType)
    }
}
