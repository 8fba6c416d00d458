/*
 * Decides which money features a signed-in member may use, and shows the dialogs that lead them to
 * upgrade. A UserPermissions wraps an Activity: init() reads the stored UserInfo, and
 * setVerifyStatus() attaches a verification response. The checks read only these two snapshots, so
 * every check returns false until init() has run, and isCollection also stays false without a
 * verify status. Tier checks compare the parsed memberClass against MemberClass thresholds. The
 * alert methods read fresh verification state through UserInfoUtil, show AlertUtil dialogs, send
 * Beagle tracking tags and start the competence or upgrade activity, for a result when a request
 * code is given.
 */
package tw.com.belveren.core.user

import android.app.Activity
import android.content.Context
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.collection.CollectionUtil
import tw.com.belveren.core.member.MemberClass
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.view.UserCompetenceActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.upgrade.view.UserUpgradeActivity
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.IntUtil
import v1.Beagle

/**
 * 此類別專門處理使用者有關 Permission 的功能
 *
 */
class UserPermissions(var activity: Activity) {
    /**
     * Snapshot taken by init(). It is not refreshed afterwards, so a member class change needs
     * another init() call before the checks see it.
     */
    private var userInfo: UserInfo? = null
    /**
     * Only isCollection reads this. While it is null, collection is refused even for top members.
     */
    private var verifyStatus: ResGetVerifyStatus? = null

    /** Whether the member has a nickname (the accessible page records it from the payment info). */
    var hasNickName = false

    /** What the member may use, by the checks below: pay (electronic payment identity), receive, transfer. */
    enum class PaymentStatus { CanUse, CanNotUse }
    enum class CollectionStatus { CanUse, CanNotUse }
    enum class TransactionStatus { CanUse, CanNotUse }

    /**
     * These are getters, so each read re-runs the check against the current userInfo and
     * verifyStatus.
     */
    val paymentStatus get() = if (isElectronicPaymentIdentity()) PaymentStatus.CanUse else PaymentStatus.CanNotUse
    val collectionStatus get() = if (isCollection()) CollectionStatus.CanUse else CollectionStatus.CanNotUse
    val transactionStatus get() = if (isTransfer()) TransactionStatus.CanUse else TransactionStatus.CanNotUse

    /**
     * Returns this so calls can chain, e.g.
     * UserPermissions(activity).init().setVerifyStatus(status).
     */
    fun init(): UserPermissions {
        userInfo = UserInfoUtil.getUserInfo(activity)
        return this
    }

    fun setVerifyStatus(verifyStatus: ResGetVerifyStatus?): UserPermissions {
        this.verifyStatus = verifyStatus
        return this
    }


    /**
     * True only when famiMember is neither null nor empty, so it is false before init().
     */
    fun isBindFamiMember(): Boolean = !userInfo?.famiMember.isNullOrEmpty()

    fun isCarbonAllowListMember(): Boolean {
        return userInfo?.isCarbonAllowlist ?: false
    }

    fun isElectronicPaymentIdentity(): Boolean {
        // Elvis binds tighter than >=, so this is (memberClass as int, or 0) >= THIRD threshold.
        // The IntUtil.isInt guard short-circuits first, so toInt is reached only for values it
        // accepts.
        return userInfo != null && IntUtil.isInt(userInfo?.memberClass) && userInfo?.memberClass?.toInt() ?: 0 >= MemberClass.THIRD.getMemberClassByInt()
    }

    fun isTransfer(): Boolean {
        // Same shape as the payment check, but against the SECOND threshold.
        return userInfo != null && IntUtil.isInt(userInfo?.memberClass) && userInfo?.memberClass?.toInt() ?: 0 >= MemberClass.SECOND.getMemberClassByInt()
    }

    fun isCollection(): Boolean {
        // Order matters here. A top member passes without the verify status being inspected.
        // Otherwise a member who passes isTransfer still needs CollectionUtil to approve
        // verifyStatus, and anyone else is refused.
        return if (userInfo != null && IntUtil.isInt(userInfo?.memberClass) && verifyStatus != null) {
            if (isTopMember()) true
            else if (isTransfer()) {
                // The !! holds because the outer condition already tested verifyStatus for null.
                CollectionUtil.checkCollectionStatus(verifyStatus!!).collectionStatus.check
            } else false
        } else false
    }

    /**
     * 是否為頂等會員
     */
    fun isTopMember(): Boolean {
        return userInfo != null && IntUtil.isInt(userInfo?.memberClass) && userInfo?.memberClass?.toInt() ?: 0 >= MemberClass.FIRST.getMemberClassByInt()
    }

    /**
     * 彈出升級到第三等會員的提示
     *
     * @param reqCode
     *            會用 ${reqCode} call startActivityForResult
     */
    fun showUpgradeToThirdMemberAlert(reqCode: Int = -1) {
        // Opens the competence flow in Upgrade mode. The default reqCode of -1 means a plain
        // start; any other value starts it for result with that code.
        val data = Runnable {
            if (reqCode == -1) {
                UserCompetenceActivity.onStartActivity(
                    activity,
                    NextStepFlowType.Upgrade
                )
            } else {
                UserCompetenceActivity.startActivityForResult(
                    activity,
                    reqCode,
                    NextStepFlowType.Upgrade
                )
            }
        }
        // A missing nextStep becomes 0, which is not in the list. When nextStep is 9, 10, 11 or
        // 12, the flow opens straight away without a dialog.
        if (
            arrayOf(9, 10, 11, 12).contains(
                if (UserInfoUtil.getCheckVerifyStatus(activity)?.nextStep != null)
                    UserInfoUtil.getCheckVerifyStatus(activity)?.nextStep
                else 0
            )
        ) {
            data.run()
            return
        }

        // Reached only when nextStep did not match. While the auth ID is being checked, only an
        // information dialog appears and nothing is launched.
        if (UserInfoUtil.getCheckVerifyStatus(activity)?.isAuthIdStatusChecking() == true) {
            showCheckingUserAuthIdAlert(activity)
            return
        }

        // Cancel does nothing; the confirm button runs the same launch as the early path above.
        AlertUtil.show(
            activity,
            activity.getString(R.string.belveren_sdk_user_permissions_upgrade_first_message),
            { dialog, which -> },
            activity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            { dialog, which -> data.run() },
            activity.getString(R.string.belveren_sdk_user_permissions_collection_upgrade_second_button_determine)
        )
    }

    fun showUpgradeSecondAlert(competenceType: CompetenceType, reqCode: Int = -1) {
        if (competenceType == CompetenceType.Collection) {
            // Only the Collection branch sends a screen-shown tag. Both branches tag S4004E on
            // close, plus A4009 for cancel or A4008 for confirm.
            Beagle.ScreenTag.S4004S.tag()
            AlertUtil.show(
                activity,
                activity.getString(R.string.belveren_sdk_user_permissions_collection_upgrade_second_title),
                activity.getString(R.string.belveren_sdk_user_permissions_collection_upgrade_second_message),
                { dialog, which ->
                    Beagle.ScreenTag.S4004E.tag()
                    Beagle.ActionTag.A4009.tag()
                },
                activity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                { dialog, which ->
                    if (reqCode == -1) {
                        // A reqCode of -1 means a plain start; any other code starts the upgrade
                        // screen for result with that code.
                        UserUpgradeActivity.onStartActivity(
                            activity,
                            NextStepFlowType.Upgrade
                        )
                    } else {
                        UserUpgradeActivity.startActivityForResult(
                            activity,
                            reqCode,
                            NextStepFlowType.Upgrade
                        )
                    }
                    Beagle.ScreenTag.S4004E.tag()
                    Beagle.ActionTag.A4008.tag()
                },
                activity.getString(R.string.belveren_sdk_user_permissions_collection_upgrade_second_button_determine),
                null
            )
        } else {
            // Receive gets its own message, and every other non-Collection type shares the generic
            // one under the same title.
            val message = if (competenceType== CompetenceType.Receive) {
                activity.getString(R.string.belveren_sdk_user_permissions_upgrade_receive_second_message)
            } else {
                activity.getString(R.string.belveren_sdk_user_permissions_upgrade_second_message)
            }
            AlertUtil.show(
                activity,
                activity.getString(R.string.belveren_sdk_user_permissions_upgrade_second_title),
                message,
                { dialog, which ->
                    Beagle.ScreenTag.S4004E.tag()
                    Beagle.ActionTag.A4009.tag()
                },
                activity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                { dialog, which ->
                    if (reqCode == -1) {
                        UserUpgradeActivity.onStartActivity(
                            activity,
                            NextStepFlowType.Upgrade
                        )
                    } else {
                        UserUpgradeActivity.startActivityForResult(
                            activity,
                            reqCode,
                            NextStepFlowType.Upgrade
                        )
                    }
                    Beagle.ScreenTag.S4004E.tag()
                    Beagle.ActionTag.A4008.tag()
                },
                activity.getString(R.string.belveren_sdk_user_permissions_collection_upgrade_second_button_determine),
                null
            )
        }
    }

    /**
     * Single-button notice; nothing runs when it is dismissed.
     */
    fun showCollectionUpgradeThirdReviewAlert() {
        AlertUtil.show(
            activity,
            activity.getString(R.string.belveren_sdk_user_permissions_upgrade_third_review_title),
            activity.getString(R.string.belveren_sdk_user_permissions_upgrade_third_review_message),
            { dialog, which -> },
            activity.getString(R.string.belveren_sdk_user_permissions_upgrade_third_review_button_determine)
        )
    }

    /**
     * Reached only from showUpgradeToThirdMemberAlert. It uses the default title and a single
     * acknowledge button.
     */
    private fun showCheckingUserAuthIdAlert(context: Context) {
        AlertUtil.show(
            context,
            context.getString(R.string.belveren_sdk_default_alert_title),
            context.getString(R.string.belveren_sdk_user_permissions_auth_id_checking),
            { dialog, which -> },
            context.getString(R.string.belveren_sdk_default_known)
        )
    }
}
