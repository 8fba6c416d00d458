/*
 * Routes navigation requests to feature modules that may or may not be packaged with the app. Each
 * call looks up the router class named by a ModuleType and creates a fresh instance by reflection.
 * It then forwards to the matching TaskDistribution overload. If the class is missing or can't be
 * instantiated, the error is logged and the call does nothing. checkActivity uses the same lookup
 * and returns false when the module can't be loaded.
 */
package tw.com.belveren.core.router

import android.app.Activity
import android.content.Context

import tw.com.belveren.core.util.log.LogUtil

class Distributor {
    companion object {

        // Instantiates the module's router by reflection; null if it is not available
        private fun getTaskDistribution(moduleType: ModuleType): TaskDistribution? {
            try {
                val c: Class<*> = Class.forName(moduleType.routerClassName)
                // Needs an accessible no-arg constructor; a loaded class that isn't a
                // TaskDistribution throws ClassCastException, which isn't caught here.
                return c.newInstance() as TaskDistribution
            } catch (e: ClassNotFoundException) {
                LogUtil.exceptionLog(e)
            } catch (e: IllegalAccessException) {
                LogUtil.exceptionLog(e)
            } catch (e: InstantiationException) {
                LogUtil.exceptionLog(e)
            }
            return null
        }

        fun turn2Activity(
            context: Context,
            moduleType: ModuleType,
            id: String,
            vararg objects: Any
        ) {
            // objects is passed on as one array, which matches the Array<out Any?> parameter of
            // the generic overload.
            getTaskDistribution(moduleType)?.distribution(context, id, objects)
        }

        fun PaymentActivity(
            activity: Activity,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String,
            isVerifySecurity: Boolean = true
        ) {
            LogUtil.log("付款","barCode = $barCode , additionalButtonTitle = $additionalButtonTitle ," +
                    "isVerifySecurity = $isVerifySecurity")
            // Calls the five-argument overload, whose default body delegates to native cV unless
            // the router overrides it.
            getTaskDistribution(ModuleType.Payment)?.distribution(activity, barCode, additionalButtonTitle,okButtonTitle,isVerifySecurity)
        }

        fun PaymentActivityForResult(
            activity: Activity,
            requestCode: Int,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String,
            isVerifySecurity: Boolean = true
        ) {
            LogUtil.log("付款","PaymentActivity")
            getTaskDistribution(ModuleType.Payment)?.distribution(activity, requestCode, barCode, additionalButtonTitle,okButtonTitle,isVerifySecurity)
        }

        /**
         * 用於取得是否存在功能
         */
        fun checkActivity(moduleType: ModuleType): Boolean {
            // A null from a failed lookup becomes false, so an absent module reads as unavailable.
            return getTaskDistribution(moduleType)?.check() ?: false
        }
    }
}
