package com.dorriza.unimini

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorriza.firebase.core.JBFireBase
import com.dorriza.unimini.module.UniActionModule
import com.dorriza.unimini.module.UniLocationModule
import com.dorriza.unimini.module.UniPageRouterModule
import com.dorriza.unimini.module.UniUserModule
import com.dorriza.unimini.module.map.UniMap
import com.dorriza.unimini.module.map.UniMapModule
import com.dorriza.unimini.module.push.UniPush
import com.dorriza.unimini.network.UniRepo
import com.dorriza.unimini.provider.DataProvider
import com.dorriza.unimini.support.InitConfigListener
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView
import io.dcloud.feature.uniapp.UniSDKEngine
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The mini-program SDK: starts the uni-app engine, asks the info API for a mini-program's latest
 * build, downloads and releases its wgt package when the local one is older or missing, and opens it.
 */
object JBUniMini {

    private const val TAG = "JBUniMini"

    private var loggerEnable = false

    private var baseURL = ""

    private var uniStatistics: Class<*>? = null

    internal var softReference: SoftReference<Context>? = null

    internal var spf: SharedPreferences? = null

    /** The host's push service, if it hands one in. */
    internal var uniPush: Class<out UniPush>? = null

    internal val tempUniPush: UniPush? by lazy(TempUniPushFactory)

    /** The host's map search, if it hands one in. */
    private var uniMap: Class<out UniMap>? = null

    /** wgt urls being downloaded. */
    internal val cachingUrls = mutableSetOf<String>()

    /** wgt urls to open once their download ends. */
    internal val shouldOpen = mutableSetOf<String>()

    /** appId -> download progress body. */
    internal val progressBodyMap = mutableMapOf<String, Any?>()

    /** uni appId -> how to open it once released. */
    private val openConfigurations = mutableMapOf<String, UniMPOpenConfiguration>()

    private val scope = MainScope()

    fun init(application: Application, listener: InitConfigListener) {
        softReference = SoftReference(application)
        spf = application.getSharedPreferences("uni", Context.MODE_PRIVATE)
        JBFireBase.init(application)
        val builder = DCSDKInitConfig.Builder()
        listener.config(builder)
        DCUniMPSDK.getInstance().initialize(application, builder.build())
        registerModule(UniActionModule::class.java)
        registerModule(UniPageRouterModule::class.java)
        registerModule(UniUserModule::class.java)
        registerModule(UniLocationModule::class.java)
        registerModule(UniMapModule::class.java)
    }

    fun registerModule(module: Class<out JBUniModule>) {
        UniSDKEngine.registerUniModule(module.simpleName, module)
    }

    fun setLoggerEnable(enable: Boolean) {
        loggerEnable = enable
    }

    fun setBaseURL(url: String) {
        baseURL = url
    }

    fun setUniStatistics(statistics: Class<*>) {
        uniStatistics = statistics
    }

    fun setCustomParam(key: String, value: String) {
        val context = softReference?.get() ?: return
        DataProvider.setCustomParam(context, key, value)
    }

    /** The info API's root: setting unimini.api.url, else what the host set. */
    fun getApiRootUrl(context: Context): String = System.getProperty("unimini.api.url", baseURL)

    fun getUniMap(): Class<out UniMap>? = uniMap

    fun logd(msg: String) {
        if (loggerEnable) Log.d(TAG, msg)
    }

    fun openUniPage(
        activity: FragmentActivity,
        appId: String,
        redirectPath: String? = null,
        arguments: JSONObject? = null,
        splashClass: Class<out IDCUniMPAppSplashView>? = null
    ) {
        openConfigurations[appId] = configuration(redirectPath, arguments, splashClass)
        val version = getUniVersion(appId).first.ifEmpty { null }
        UniRepo(activity).getAppInfo(appId, version)
            .enqueue(RequestRealCallback(activity, activity, RequestUniCallback(appId, activity, true, true)))
    }

    fun openUniPage(
        fragment: Fragment,
        appId: String,
        redirectPath: String? = null,
        arguments: JSONObject? = null,
        splashClass: Class<out IDCUniMPAppSplashView>? = null
    ) = openUniPage(fragment.requireActivity(), appId, redirectPath, arguments, splashClass)

    /** Opens the released mini-program as it is, without asking for a newer build. */
    @Throws(IOException::class, JSONException::class)
    fun toUniPage(
        activity: FragmentActivity,
        appId: String,
        redirectPath: String? = null,
        arguments: JSONObject? = null,
        splashClass: Class<out IDCUniMPAppSplashView>? = null
    ) {
        DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration(redirectPath, arguments, splashClass))
    }

    @Throws(IOException::class, JSONException::class)
    fun toUniPage(
        fragment: Fragment,
        appId: String,
        redirectPath: String? = null,
        arguments: JSONObject? = null,
        splashClass: Class<out IDCUniMPAppSplashView>? = null
    ) = toUniPage(fragment.requireActivity(), appId, redirectPath, arguments, splashClass)

    private fun configuration(
        redirectPath: String?,
        arguments: JSONObject?,
        splashClass: Class<out IDCUniMPAppSplashView>?
    ) = UniMPOpenConfiguration().apply {
        this.redirectPath = redirectPath
        this.arguments = arguments
        this.splashClass = splashClass
    }

    /** Downloads the newer build of each cached mini-program, without opening it. */
    fun upgradeCacheUni(context: Context) {
        File(getUniCacheDir()).list()?.filter { it.endsWith(".wgt") }?.forEach { name ->
            val appId = getUniAppId(name)
            UniRepo(context).getAppInfo(appId, getUniVersion(appId).first.ifEmpty { null })
                .enqueue(RequestRealCallback(context, context, UpgradeRequestCallback(appId, context)))
        }
    }

    /** The released mini-program's version name and code ("", 0 when there is none). */
    fun getUniVersion(appId: String): Pair<String, Int> {
        val info = DCUniMPSDK.getInstance().getAppVersionInfo(appId) ?: return "" to 0
        return info.optString("name") to info.optInt("code")
    }

    fun getUniCacheDir(): String = File(softReference?.get()?.cacheDir, "uniWgt").path

    val uniCacheDir: String
        @JvmName("uniCacheDir") get() = getUniCacheDir()

    /** The wgt file name at the end of its url. */
    fun getWgtNameWithUrl(url: String): String = url.substringBefore('?').substringAfterLast('/')

    /** The uni appId a wgt is named after. */
    fun getUniAppId(url: String): String = getWgtNameWithUrl(url).removeSuffix(".wgt")

    fun downloadUni(
        context: Context,
        config: String,
        isOpen: Boolean = false,
        isShowDialog: Boolean = false,
        url: String
    ) {
        if (url in cachingUrls) {
            if (isOpen) shouldOpen.add(url)
            return
        }
        if (isShowDialog) showProgress(context, config)
        scope.launch {
            context.cacheUniJob(arrayOf(url), config, isOpen, context)
        }
    }

    private fun showProgress(context: Context, appId: String) {
        val activity = context as? Activity ?: return
        val dialog = ProgressDialog(activity)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.max = 100
        dialog.show()
        progressBodyMap[appId] = { progress: Int ->
            activity.runOnUiThread {
                dialog.progress = progress
                if (progress >= 100) dialog.dismiss()
            }
        }
    }

    /** Releases the wgt into the engine's run path and opens it. */
    fun releaseWgt(context: Context, uniAppId: String, wgtPath: String) {
        DCUniMPSDK.getInstance().releaseWgtToRunPath(uniAppId, wgtPath) { code, _ ->
            if (code == 1) {
                try {
                    DCUniMPSDK.getInstance().openUniMP(
                        context, uniAppId, openConfigurations.remove(uniAppId) ?: UniMPOpenConfiguration()
                    )
                } catch (e: Exception) {
                    logd("open $uniAppId failed: $e")
                }
            } else {
                logd("release $uniAppId failed: $code")
                context.showToast(context.getString(R.string.unimini_network_exception))
            }
            null
        }
    }

    fun getCurrentUniAppId(): String = DCUniMPSDK.getInstance().runningAppid ?: ""

    fun clearWgt() {
        File(getUniCacheDir()).deleteRecursively()
    }

    fun quit() {
        DCUniMPSDK.getInstance().closeCurrentApp()
    }

    /** Gives the push service the member's alias and tags. */
    fun setAliasAndTags() {
        RepoFactory()?.getAliasAndTags()?.enqueue(SetAliasAndTagsCallback())
    }
}
