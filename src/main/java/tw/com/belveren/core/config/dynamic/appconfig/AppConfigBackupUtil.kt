/*
 * Supplies the app configuration bundled as a raw resource, which AppConfigFactory uses as its
 * fallback source. getInputStream opens that resource, getDocument returns a DOM Document, and
 * getAppConfigHelper wraps that document in an AppConfigHelper for url and text lookups.
 */
package tw.com.belveren.core.config.dynamic.appconfig

import android.content.Context
import com.appGuard.andJni.JniLib1708582744
import java.io.InputStream
import org.w3c.dom.Document
import tw.com.belveren.core.R
import tw.com.belveren.core.util.log.Logger

class AppConfigBackupUtil {

    companion object {
        private val logger = Logger(AppConfigBackupUtil::class.java.simpleName)

        /**
         * Each call opens a new stream on the raw resource, and the caller is responsible for
         * closing it.
         */
        fun getInputStream(ctx: Context): InputStream {
            return ctx.resources.openRawResource(R.raw.belveren_sdk_app_config_backup)
        }

        // 由這裡取得helper後，就不用理其他的Utils，透過getUrl, getText取出資料即可
        fun getAppConfigHelper(ctx: Context): AppConfigHelper {
            return getDocument(ctx).run {
                AppConfigHelper(this, ctx)
            }
        }

        fun getDocument(ctx: Context): Document =
            JniLib1708582744.cL(this, ctx, 1859) as Document
    }
}
