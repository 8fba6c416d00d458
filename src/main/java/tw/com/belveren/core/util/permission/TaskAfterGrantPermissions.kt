/*
 * Holds the state for one permission request, identified by the requester's hash code: the task to
 * run once permission is granted, the tasks for a refusal and for opening the app's settings, and
 * the texts shown after a refusal.
 */
package tw.com.belveren.core.util.permission

class TaskAfterGrantPermissions(
        val requesterHashCode: Int,
        var task: Runnable? = null,
        alertMsgAfterRejectGrantPermissions: String = "",
        var taskAfterReject: Runnable? = null,
        var taskGoToAppDetailSettings: Runnable? = null,
        wordingReject: String = "",
        wordingGoToSettings: String = "",
        var isNoContent: Boolean = false
) {

    var alertMsgAfterRejectGrantPermissions: String = alertMsgAfterRejectGrantPermissions
        set(value) {
            field = value
        }

    var wordingReject: String = wordingReject
        set(value) {
            field = value
        }

    var wordingGoToSettings: String = wordingGoToSettings
        set(value) {
            field = value
        }
}
