/*
 * Routes a collection request by the member's verification status. UserPermissions is built from
 * the given ResGetVerifyStatus. Members without transfer rights get the upgrade alert. Transfer
 * members without collection rights go to the collection status and setting screen. Members with
 * both go to the screen that collectionType picks.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.main.presenter.CollectionType
import tw.com.belveren.core.user.CompetenceType
import tw.com.belveren.core.user.UserPermissions

internal class GoToCollectionFunction(
    private val activity: BaseActivity,
    private val resGetVerifyStatus: ResGetVerifyStatus,
    private val collectionType: CollectionType
) : () -> Unit {
    override fun invoke() {
        val permissions = UserPermissions(
            activity
        ).init().setVerifyStatus(resGetVerifyStatus)
        // 判斷是否為轉帳會員
        when {
            !permissions.isTransfer() -> permissions.showUpgradeSecondAlert(CompetenceType.Collection)
            // The setting screen is opened with the same permissions object used for these checks.
            !permissions.isCollection() -> BelverenFunctionEntry.goToCollectionStatusAndSetting(activity, resGetVerifyStatus, permissions)
            else ->
                when (collectionType) {
                    CollectionType.receiveQrcode ->
                        BelverenFunctionEntry.goToCollectionReceiveQRcode(activity)
                    CollectionType.setting ->
                        BelverenFunctionEntry.goToCollectionStatusAndSetting(activity, resGetVerifyStatus, permissions)
                    else -> {}
                }
        }
    }
}
