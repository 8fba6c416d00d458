/*
 * Starts a view intent limited to this app's own package, with the default and browsable
 * categories; FLAG_ACTIVITY_CLEAR_TOP finishes any screens above a matching activity that is
 * already in the task.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

class ActivityStarter {
    companion object {
        /**
         * 前往 app 主畫面
         * @param ctx Context 可以是 Activity
         */
        fun goToAppMainPage(ctx: Context) {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("")).apply {
                setPackage(ctx.packageName)
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }
}
