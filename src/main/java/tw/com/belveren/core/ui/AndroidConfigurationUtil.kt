/*
 * Pins the font scale of a context's configuration to 1, so text sizes ignore the system font size
 * setting, and pins WebView text zoom to 100 percent. onAttachBaseContext picks the path by API
 * level. From API 17, a copy of the configuration is changed and a new configuration context is
 * returned. Before that, the copy is written back into the context's resources, which change in
 * place, and the same context is returned. setFontScale does the shared work for both paths.
 */
package tw.com.belveren.core.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.toHexString

class AndroidConfigurationUtil {
    companion object {
        private val logger: Logger = Logger("AndroidConfigurationUtil", false)
        private const val isFontScale = true
        /** 預設字體大小 */
        const val DEFAULT_FONT_SCALE = 1f

        /**
         * Callers must use the returned context; on API 17 and later the argument itself keeps its
         * original font scale.
         */
        fun onAttachBaseContext(ctx: Context): Context {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                updateResources(ctx)
            } else {
                updateResourcesLegacy(ctx)
            }
        }

        // override support api 17+
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        private fun updateResources(ctx: Context): Context {
            val resources = ctx.resources
            // A copy, so setFontScale does not change the resources' live configuration.
            var configuration = Configuration(resources.configuration)
            var displayMetrics = resources.displayMetrics
            logger.log(
                "updateResources\n," +
                        " conf hash= ${configuration.hashCode().toHexString()}" +
                        "\n" +
                        ", configuration= $configuration" +
                        "\n" +
                        ", displayMetrics= $displayMetrics"
            )
            // Mutates configuration and refills the same metrics object it returns; here the
            // result is only logged.
            displayMetrics = setFontScale(
                ctx,
                configuration,
                displayMetrics,
                AndroidConfigurationUtil.DEFAULT_FONT_SCALE
            )
            logger.log(
                "updateResources after" +
                        "\n," +
                        " conf hash= ${configuration.hashCode().toHexString()}" +
                        "\n" +
                        ", configuration= $configuration" +
                        "\n" +
                        ", displayMetrics= $displayMetrics"
            )
            // The new context carries the copied configuration; ctx and its resources are left as
            // they were.
            return ctx.createConfigurationContext(configuration)
        }

        @Suppress("DEPRECATION")
        @SuppressLint("ObsoleteSdkInt")
        private fun updateResourcesLegacy(ctx: Context): Context {
            val resources = ctx.resources
            var configuration = Configuration(resources.configuration)
            var displayMetrics = resources.displayMetrics
            logger.log(
                "updateResourcesLegacy\n," +
                        " conf hash= ${configuration.hashCode().toHexString()}" +
                        "\n" +
                        ", configuration= $configuration" +
                        "\n" +
                        ", displayMetrics= $displayMetrics"
            )
            displayMetrics = setFontScale(
                ctx,
                configuration,
                displayMetrics,
                AndroidConfigurationUtil.DEFAULT_FONT_SCALE
            )
            // Writes the changed copy back into the resources of ctx, so every user of those
            // resources sees font scale 1.
            resources.updateConfiguration(configuration, displayMetrics)
            logger.log("updateResourcesLegacy after\n, configuration= $configuration")
            return ctx
        }

        private fun setFontScale(
            ctx: Context,
            conf: Configuration,
            metrics: DisplayMetrics,
            fontScale: Float
        ): DisplayMetrics {
            // Exact float compare: if the scale is already 1.0, the metrics are returned untouched
            // and nothing is logged.
            if (conf.fontScale == fontScale) {
                return metrics
            }
            // Changes the caller's configuration object, which both update paths then apply.
            conf.fontScale = fontScale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A context not bound to a display (an application's or a service's) throws here;
                // its display is then taken as null and the metrics keep their previous values.
                val display = try { ctx.display } catch (e: UnsupportedOperationException) { null }
                display?.getRealMetrics(metrics)
            } else {
                val wm = (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                wm.defaultDisplay.getMetrics(metrics)
            }
            // scaledDensity turns sp into pixels; e.g. density 2.75 with scale 1 gives 2.75, where
            // a system scale of 1.3 would have given 3.575.
            metrics.scaledDensity = conf.fontScale * metrics.density
            logger.log("setFontScale displayMetrics= $metrics")
            return metrics
        }

        fun webViewTextZoom(webSettings: WebSettings) {
            try {
                // textZoom is a percentage, so 100 shows page text at its normal size whatever the
                // system font setting; failures are only logged.
                webSettings.textZoom = 100
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
        }
    }
}
