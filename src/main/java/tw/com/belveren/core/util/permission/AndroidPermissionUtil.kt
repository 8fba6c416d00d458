/*
 * Checks Android runtime permissions for an Activity or a Fragment, then either asks the system
 * for the missing ones or shows a dialog that leads to the app's settings page. The dialog is
 * chosen when a missing permission was already requested earlier in this process and the system no
 * longer offers a rationale. Callbacks for the user's answer travel in a TaskAfterGrantPermissions
 * that checkPermissions stores in a shared map keyed by the host's hashCode. The matching
 * onRequestPermissionsResult overload removes that entry and runs either its grant task or its
 * reject task, so callers must forward the host's own result callback here. The
 * requested-permission set lives in the companion for the whole process, so its effect carries
 * across hosts and calls.
 */
package tw.com.belveren.core.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.Logger

/**
 * Holds no instance state; all behaviour sits in the companion.
 */
class AndroidPermissionUtil {

    companion object {
        /**
         * The key is the hashCode of the Activity or Fragment passed to checkPermissions, so one
         * host holds at most one pending entry and a later check for the same host replaces it.
         * Entries are written only when some permission is missing and a task was given. They are
         * removed by the dialog branch or by onRequestPermissionsResult.
         */
        val taskAfterGrantPermissionsMap = HashMap<Int, TaskAfterGrantPermissions>()
        private val logger = Logger("AndroidPermissionUtil", true)

        /**
         * Permissions this process has requested. shouldShowRequestPermissionRationale is false both
         * before the first request and after "don't ask again"; only the second is one requested here.
         */
        private val requestedPermissions = HashSet<String>()

        /**
         * Context 檢查權限
         */
        fun checkPermissions(
            context: Context,
            permissions: Array<out String>
        ): Boolean {
            val tagName = "permission_${context.javaClass.simpleName}"
            // Starts true, so an empty permissions array returns true; any status other than
            // PERMISSION_GRANTED turns it false. This overload only reads status: it neither
            // requests permissions nor stores a task.
            var isGrantAllPermissions = true
            val needRequestPermissions: Array<Int?> = arrayOfNulls(permissions.size)
            for (i in permissions.indices) {
                needRequestPermissions[i] = ContextCompat.checkSelfPermission(
                    context,
                    permissions[i]
                )
                if (needRequestPermissions[i] != PackageManager.PERMISSION_GRANTED) {
                    isGrantAllPermissions = false
                }
            }
            logger.log(tagName, "isGrantAllPermissions= $isGrantAllPermissions")
            return isGrantAllPermissions
        }

        /**
         * Activity 檢查權限
         */
        fun checkPermissions(
            activity: Activity,
            permissions: Array<String>,
            taskAfterGrantPermissions: Runnable?
        ): Boolean {
            // Wraps the Runnable with the activity's hashCode, the same key the map uses, so only
            // a grant task is attached, with no reject message or reject task.
            val task: TaskAfterGrantPermissions? = if (taskAfterGrantPermissions != null)
                TaskAfterGrantPermissions(activity.hashCode(), taskAfterGrantPermissions)
            else null
            return checkPermissions(activity, permissions, task)
        }

        /**
         * Activity 檢查權限
         */
        fun checkPermissions(
            activity: Activity,
            permissions: Array<String>,
            taskAfterGrantPermissions: Runnable?,
            alertMsgAfterRejectGrantPermissions: String?,
            taskAfterReject: Runnable? = null
        ): Boolean {
            // With nothing to attach, the explicit cast picks the TaskAfterGrantPermissions?
            // overload, since a bare null would also fit the Runnable? one; passing null means no
            // map entry is written.
            if (taskAfterGrantPermissions == null
                && TextUtils.isEmpty(alertMsgAfterRejectGrantPermissions)
                && taskAfterReject == null) {
                return checkPermissions(activity, permissions, null as TaskAfterGrantPermissions?)
            }
            val task = TaskAfterGrantPermissions(activity.hashCode())
            task.task = taskAfterGrantPermissions
            // A null message is kept as an empty string; the dialog branch treats empty as absent
            // and builds the default message from the permission names.
            task.alertMsgAfterRejectGrantPermissions = alertMsgAfterRejectGrantPermissions ?: ""
            task.taskAfterReject = taskAfterReject
            return checkPermissions(activity, permissions, task)
        }

        /**
         * Activity 檢查權限
         */
        fun checkPermissions(
            activity: Activity,
            permissions: Array<String>,
            task: TaskAfterGrantPermissions?
        ): Boolean {
            // Ends in one of three outcomes. If all permissions are granted, it returns true with
            // no side effect. If every missing permission may still be asked, the system prompt is
            // shown. If at least one was requested before and gives no rationale, a settings
            // dialog is shown instead. Both non-granted outcomes return false, and the real answer
            // comes later through the callbacks.
            val tagName = "permission_activity"
            val context: Context = activity

            // 是否已經獲取權限
            var isGrantAllPermissions = true

            // 各權限的授權狀態
            val needRequestPermissions: Array<Int?> = arrayOfNulls(permissions.size)

            // 需要再次提醒，所以在 setting 開啟權限的列表
            val permitMeOnSettings: ArrayList<String> = ArrayList()
            for (i in permissions.indices) {

                // 該權限已被賦予？
                val permission = permissions[i]
                needRequestPermissions[i] = ContextCompat.checkSelfPermission(context, permission)

                // 權限尚未取得
                if (needRequestPermissions[i] != PackageManager.PERMISSION_GRANTED) {

                    // record 任務
                    if (task != null) {
                        // Written once per missing permission with the same object, so the entry
                        // always equals task; a null task leaves any older entry for this hash in
                        // place.
                        taskAfterGrantPermissionsMap[activity.hashCode()] = task
                    }

                    // 取得權限之前使用者是否曾經拒絕，是否要提示此權限功用
                    // 可請求權限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        // True means the user denied this permission before but may still be
                        // asked, so it stays off the settings list and the prompt can go ahead.
                        logger.log(tagName, "shouldShowRequestPermissionRationale: true $permission")
                    }
                    // 已請求過權限，且使用者已勾選 "不再詢問"
                    else {
                        logger.log(tagName, "shouldShowRequestPermissionRationale: false $permission")
                        // 要加這個判斷
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission in requestedPermissions) {
                            // A permission not yet requested is asked below; below API 23 nothing
                            // is collected, so the request is always made there.
                            permitMeOnSettings.add(permission)
                        }
                    }

                    // 權限設定狀態
                    isGrantAllPermissions = false
                }
            }

            // 是否還有任何 "尚被拒絕" 權限
            val needRequestAmount: Int = ArrayList<Int?>().apply {
                // Counts the same non-granted statuses the loop found; the number is only logged
                // and does not steer the branch below.
                for (i in needRequestPermissions.indices) {
                    if (needRequestPermissions[i] != PackageManager.PERMISSION_GRANTED) {
                        add(needRequestPermissions[i])
                    }
                }
            }.size

            logger.log(tagName, "isGrantAllPermissions= $isGrantAllPermissions, needAmount= $needRequestAmount")

            // 有需要拒絕過的權限，才顯示引導至 setting
            if (permitMeOnSettings.isEmpty() && !isGrantAllPermissions) {

                // 請求權限
                logger.log(tagName, "now request permissions: " + permissions.joinToString(separator = "\n\n\t", prefix = "\n\t", postfix = "\n___"))
                // The request is made when no missing permission was denied for good: each is
                // either not yet requested or answers true (denied once, may be asked again). If
                // any was, the settings dialog below is shown instead.
                requestedPermissions.addAll(permissions)
                // The whole array is passed, including permissions already granted, and every one
                // was just added to requestedPermissions. The answer arrives at the activity's
                // onRequestPermissionsResult with code 777, which must be forwarded to the
                // overload below.
                ActivityCompat.requestPermissions(activity, permissions,
                    ACTIVITY_REQUEST_ANDROID_PERMISSIONS
                )
            } else if (!isGrantAllPermissions) {

                // 顯示 alert dialog
                val taskResult = taskAfterGrantPermissionsMap.remove(activity.hashCode())
                // taskResult is the entry stored above when task is non-null; with a null task it
                // is whatever an earlier call left for this hash, or null. Removing it here means
                // no later result can run its tasks. A null or empty message falls back to
                // getPermissionRequestMsg.
                val msg = if (TextUtils.isEmpty(taskResult?.alertMsgAfterRejectGrantPermissions)) getPermissionRequestMsg(context, permissions)
                else taskResult!!.alertMsgAfterRejectGrantPermissions!!
                // Without a reject task the dialog offers only the settings button; with one it
                // adds a not-allowed button that runs taskAfterReject. Neither button rechecks
                // permissions, so the check after returning from settings is left to the caller,
                // through request code 778.
                if (taskResult?.taskAfterReject == null) {
                    AlertUtil.show(
                        context,
                        context.getString(R.string.belveren_sdk_default_alert_title),
                        msg,
                        null,
                        null,
                        null,
                        DialogInterface.OnClickListener { _, _ -> goToAppDetailSettings(activity) },
                        context.getString(R.string.belveren_sdk_default_btn_good),
                        null
                    )
                } else {
                    AlertUtil.show(
                        context,
                        context.getString(R.string.belveren_sdk_default_alert_title),
                        msg,
                        DialogInterface.OnClickListener { _, _ -> taskResult.taskAfterReject?.run() },
                        context.getString(R.string.belveren_sdk_default_btn_not_allowed),
                        null,
                        DialogInterface.OnClickListener { _, _ -> goToAppDetailSettings(activity) },
                        context.getString(R.string.belveren_sdk_default_btn_good),
                        null
                    )
                }
            }
            return isGrantAllPermissions
        }

        /**
         * 要接的 onRequestPermissionsResult()
         */
        fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            val tagName = "permission_activity"

            var hasConsume = false

            // 權限回傳
            if (requestCode == ACTIVITY_REQUEST_ANDROID_PERMISSIONS) {
                // Both request constants are 777, so this test cannot tell an activity request
                // from a fragment request; true tells the caller the result was handled here.
                hasConsume = true
                // An empty grantResults, which the platform delivers when the request was
                // interrupted, is still consumed but runs no task and leaves the map entry in
                // place.
                if (grantResults.isNotEmpty()) {

                    // 是否全部允許
                    val needRequestPermissions: ArrayList<String> = ArrayList()

                    // 回傳值
                    for (i in permissions.indices) {
                        // grantResults is read by the indices of permissions, so the two arrays
                        // are taken as parallel and of equal length.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            logger.log(tagName, "permission was granted: " + permissions[i])
                        } else {
                            logger.log(tagName, "permission denied: " + permissions[i])
                            needRequestPermissions.add(permissions[i])
                        }
                    }
                    // The entry is removed before either task runs, so each stored entry fires at
                    // most once. Example: CAMERA granted and READ_EXTERNAL_STORAGE denied make the
                    // list size 1, so only taskAfterReject runs; task runs only when every entry
                    // is granted.
                    val task = taskAfterGrantPermissionsMap.remove(activity.hashCode())
                    if (needRequestPermissions.size > 0) {
                        // 有被拒絕
                        task?.taskAfterReject?.run()
                    } else {
                        logger.log(tagName, "All permissions were granted.")
                        task?.task?.run()
                    }
                }
            }
            logger.log(tagName, "hasConsume= $hasConsume")
            return hasConsume
        }

        /**
         * Fragment 檢查權限
         */
        fun checkPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            taskAfterGrantPermissions: Runnable?
        ): Boolean {
            // Same as the activity wrapper but keyed by the fragment's hashCode.
            val task: TaskAfterGrantPermissions? = if (taskAfterGrantPermissions != null)
                TaskAfterGrantPermissions(fragment.hashCode(), taskAfterGrantPermissions)
            else null
            return checkPermissions(fragment, permissions, task)
        }

        /**
         * Fragment 檢查權限
         */
        fun checkPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            taskAfterGrantPermissions: Runnable?,
            alertMsgAfterRejectGrantPermissions: String?,
            taskAfterReject: Runnable? = null,
            taskGoToAppDetailSettings: Runnable? = null,
            wordingReject: String = "",
            wordingGoToSettings: String = "",
            isNoContent: Boolean = false
        ): Boolean {
            if (taskAfterGrantPermissions == null
                && TextUtils.isEmpty(alertMsgAfterRejectGrantPermissions)
                && taskAfterReject == null) {
                // Same shortcut as the activity overload, and the extra dialog settings are
                // dropped with it: a taskGoToAppDetailSettings or wording given alone is ignored
                // and the dialog uses defaults.
                return checkPermissions(fragment, permissions, null as TaskAfterGrantPermissions?)
            }
            val task = TaskAfterGrantPermissions(fragment.hashCode())
            task.task = taskAfterGrantPermissions
            task.alertMsgAfterRejectGrantPermissions = alertMsgAfterRejectGrantPermissions ?: ""
            task.taskAfterReject = taskAfterReject
            // These four fields are read only by the fragment dialog branch; the activity
            // overloads have no equivalent.
            task.taskGoToAppDetailSettings = taskGoToAppDetailSettings
            task.wordingReject = wordingReject
            task.wordingGoToSettings = wordingGoToSettings
            task.isNoContent = isNoContent
            return checkPermissions(fragment, permissions, task)
        }

        /**
         * Fragment 檢查權限
         */
        fun checkPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            task: TaskAfterGrantPermissions?
        ): Boolean {
            val tagName = "permission_fragment"
            // Throws if the fragment is not attached, since its context is null then.
            val context: Context = fragment.context!!

            // 是否已經獲取權限
            var isGrantAllPermissions = true

            // 各權限的授權狀態
            val needRequestPermissions: Array<Int?> = arrayOfNulls(permissions.size)

            // 需要再次提醒，所以在 setting 開啟權限的列表
            val permitMeOnSettings: ArrayList<String> = ArrayList()
            for (i in permissions.indices) {
                // 該權限已被賦予？
                val permission = permissions[i]
                needRequestPermissions[i] = ContextCompat.checkSelfPermission(context, permission)

                // 權限尚未取得
                if (needRequestPermissions[i] != PackageManager.PERMISSION_GRANTED) {

                    // record 任務
                    if (task != null) {
                        // Same object for every missing permission; a null task leaves any older
                        // entry for this hash untouched.
                        taskAfterGrantPermissionsMap[fragment.hashCode()] = task
                    }

                    // 取得權限之前使用者是否曾經拒絕，是否要提示此權限功用
                    // 可請求權限
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        logger.log(tagName, "shouldShowRequestPermissionRationale: true $permission")
                    }
                    // 已請求過權限，且使用者已勾選 "不再詢問"
                    else {
                        logger.log(tagName, "shouldShowRequestPermissionRationale: false $permission")
                        // 要加這個判斷
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission in requestedPermissions) {
                            permitMeOnSettings.add(permission)
                        }
                    }

                    // 權限設定狀態
                    isGrantAllPermissions = false
                }
            }

            // 是否還有任何 "尚被拒絕" 權限
            val needRequestAmount: Int = ArrayList<Int?>().apply {
                for (i in needRequestPermissions.indices) {
                    if (needRequestPermissions[i] != PackageManager.PERMISSION_GRANTED) {
                        add(needRequestPermissions[i])
                    }
                }
            }.size

            logger.log(tagName, "isGrantAllPermissions= $isGrantAllPermissions, needAmount= $needRequestAmount")

            // 有需要拒絕過的權限，才顯示引導至 setting
            if (permitMeOnSettings.isEmpty() && !isGrantAllPermissions) {
                // 請求權限
                logger.log(tagName, "now request permissions: " + permissions.joinToString(separator = "\n\n\t", prefix = "\n\t", postfix = "\n___"))
                requestedPermissions.addAll(permissions)
                // Fragment.requestPermissions sends the answer to the fragment's
                // onRequestPermissionsResult, which must call the fragment overload below.
                fragment.requestPermissions(permissions, FRAGMENT_REQUEST_ANDROID_PERMISSIONS)
            } else if (!isGrantAllPermissions) {
                // 顯示 alert dialog
                // 之前沒給 taskAfterGrantPermissions，所以不會被 record
                val taskResult = taskAfterGrantPermissionsMap.remove(fragment.hashCode())
                val msg = if (TextUtils.isEmpty(taskResult?.alertMsgAfterRejectGrantPermissions)) getPermissionRequestMsg(context, permissions)
                else taskResult!!.alertMsgAfterRejectGrantPermissions!!
                // isNoContent and both wordings are read from the task argument, not from
                // taskResult, so with a null task the defaults apply even if an older entry
                // existed.
                val isNoContent: Boolean = task != null && task.isNoContent
                // 無內文時訊息放在標題，否則標題留空、訊息放在內文
                val title: String = if (isNoContent) msg else {
                    context.getString(R.string.belveren_sdk_default_alert_title)
                    ""
                }
                // Example: with isNoContent true and message M, the title is M and the content is
                // empty; otherwise the title is empty and the content is M.
                val content: String = if (isNoContent) "" else msg
                // Null or blank wording falls back to the default button text; the !! is reached
                // only when task is non-null with non-blank wording.
                val wordingGotoSetting: String = if (task?.wordingGoToSettings.isNullOrBlank()) context.getString(R.string.belveren_sdk_default_btn_good) else task?.wordingGoToSettings!!
                // The settings button runs taskGoToAppDetailSettings when one is stored, so the
                // caller can replace the default jump to the system app details page.
                if (taskResult?.taskAfterReject == null) {
                    AlertUtil.show(
                        context,
                        title,
                        content,
                        null,
                        null,
                        null,
                        DialogInterface.OnClickListener { _, _ ->
                            val taskGoToSettings = taskResult?.taskGoToAppDetailSettings
                            if (taskGoToSettings != null) taskGoToSettings.run() else goToAppDetailSettings(fragment)
                        },
                        wordingGotoSetting,
                        null
                    )
                } else {
                    AlertUtil.show(
                        context,
                        title,
                        content,
                        DialogInterface.OnClickListener { _, _ -> taskResult.taskAfterReject?.run() },
                        if (task?.wordingReject.isNullOrBlank()) context.getString(R.string.belveren_sdk_default_btn_not_allowed) else task?.wordingReject,
                        null,
                        DialogInterface.OnClickListener { _, _ ->
                            val taskGoToSettings = taskResult.taskGoToAppDetailSettings
                            if (taskGoToSettings != null) taskGoToSettings.run() else goToAppDetailSettings(fragment)
                        },
                        wordingGotoSetting,
                        null
                    )
                }
            }
            return isGrantAllPermissions
        }

        /**
         * 要接的 onRequestPermissionResult()
         */
        fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            val tagName = "permission_fragment"
            // Throws when the fragment has no context, before the request code is even checked.
            fragment.context!!
            var hasConsume = false

            // 權限回傳
            if (requestCode == FRAGMENT_REQUEST_ANDROID_PERMISSIONS) {
                // The fragment and activity codes share the value 777, so this accepts a result
                // carrying either.
                hasConsume = true
                if (grantResults.isNotEmpty()) {

                    // 是否全部允許
                    val needRequestPermissions: ArrayList<String> = ArrayList()

                    // 回傳值
                    for (i in permissions.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            logger.log(tagName, "permission was granted: " + permissions[i])
                        } else {
                            logger.log(tagName, "permission denied: " + permissions[i])
                            needRequestPermissions.add(permissions[i])
                        }
                    }

                    // 後續處理
                    val task = taskAfterGrantPermissionsMap.remove(fragment.hashCode())
                    if (needRequestPermissions.size>0) {
                        task?.taskAfterReject?.run()
                    } else {
                        logger.log(tagName, "All permissions were granted.")
                        task?.task?.run()
                    }
                }
            }
            logger.log(tagName, "hasConsume= $hasConsume")
            return hasConsume
        }

        /**
         * 組合權限請求訊息
         */
        fun getPermissionRequestMsg(ctx: Context, permissions: Array<String>): String {
            // Example: for [CAMERA, READ_EXTERNAL_STORAGE] the loop appends "相機、讀取外部檔案空間、" to the
            // prefix; the last "、" is then cut and "。" appended.
            var msg = "執行後續功能需要開啟下列權限:\n"

            // 組合權限訊息
            for (i in permissions.indices) {
                msg += getPermissionRequestName(permissions[i]) + "、"
            }

            // 截掉尾巴
            msg = msg.substring(0, msg.length - 1)
            // The cut above drops the final separator; with an empty array nothing was appended,
            // so it drops the prefix's trailing newline instead.
            msg += "。"
            return msg
        }

        /**
         * 取得權限名稱
         */
        fun getPermissionRequestName(permissions: String?): String {
            // Names exist only for the three permissions below; any other value, or null, gives an
            // empty string.
            var ret = ""
            when (permissions) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> ret = "存取外部檔案空間"
                Manifest.permission.READ_EXTERNAL_STORAGE -> ret = "讀取外部檔案空間"
                Manifest.permission.CAMERA -> ret = "相機"
                else -> {}
            }
            return ret
        }

        /**
         * 跳至手機設定
         */
        fun goToAppDetailSettings(fragment: Fragment) {
            // Opens the system app details page for this package through a package URI. The result
            // returns to the fragment's onActivityResult with request code 778, where the caller
            // can check permissions again. Throws if the fragment has no context.
            val context: Context? = fragment.context
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context!!.packageName, null)
            intent.data = uri
            fragment.startActivityForResult(
                intent,
                REQUEST_ANDROID_PERMISSIONS_FROM_APPLICATION_DETAILS_SETTINGS
            )
        }

        /**
         * 跳至手機設定
         */
        fun goToAppDetailSettings(activity: Activity) {
            // Same settings jump for an activity; its result comes to the activity's
            // onActivityResult with request code 778.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(
                intent,
                REQUEST_ANDROID_PERMISSIONS_FROM_APPLICATION_DETAILS_SETTINGS
            )
        }

        //////////////////////////////////////////////////////////////////////////////////
        // ------------------------- constant
        //////////////////////////////////////////////////////////////////////////////////
        // 從手機設定頁返回的 requestCode
        const val REQUEST_ANDROID_PERMISSIONS_FROM_APPLICATION_DETAILS_SETTINGS = 778
        // requestPermissions requestCode
        const val FRAGMENT_REQUEST_ANDROID_PERMISSIONS = 777
        /**
         * Equal to the fragment code, so either onRequestPermissionsResult overload accepts a
         * result with this value.
         */
        const val ACTIVITY_REQUEST_ANDROID_PERMISSIONS = 777
    }
}
