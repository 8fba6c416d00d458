/*
 * Turns a launch URI string into an AppScheme after checking its scheme against the pattern for
 * the launch environment stored in preferences. parserSchemeData parses the string with Uri and
 * validates the scheme through checkEnvScheme. It then upper-cases the host and takes the
 * AppSchemeType whose string equals it, reading either that type's query parameters or the text
 * after the host. A URI that fails a check, names an unknown host or lacks a required parameter
 * yields null. An exception thrown while parsing is logged and also yields null.
 */
package tw.com.belveren.core.scheme

import android.content.Context
import android.net.Uri
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.log.LogUtil

class AppSchemeUtil
{

    companion object
    {

        // Builds the URI scheme pattern for a launch environment. Env 1 accepts belveren-abc but
        // rejects belveren-abc-sit, since hyphens fall outside the character class; env 2 requires
        // the -sit suffix and env 0 requires -uat.
        fun createEnvSchemeRegExp(env: Int): String
        {
            // Any env value other than 0, 1 or 2 produces an empty pattern string.
            return when (env)
            {
                1 -> {
                    "^belveren-[a-zA-Z0-9]+" + "$"
                }
                2 -> {
                    "^belveren-[a-zA-Z0-9]+" + "-sit$"
                }
                0 -> {
                    "^belveren-[a-zA-Z0-9]+" + "-uat$"
                }
                else -> {
                    ""
                }
            }
        }

        // The environment is read from preferences on every call, so a changed launch environment
        // applies to the next parse.
        private fun createEnvSchemeRegExp(context: Context): String
        {
            val env = PrefsUtil.getLaunchEnv(context)
            return createEnvSchemeRegExp(env)
        }

        private fun checkEnvScheme(context: Context, scheme: String): Boolean
        {
            // Only the current environment's pattern is passed, so a scheme built for another
            // environment is not matched by it.
            return RegExpUtil.check(scheme, arrayOf(createEnvSchemeRegExp(context)))
        }

        fun parserSchemeData(context: Context, schemeData: String?): AppScheme?
        {
            if (schemeData != null)
            {
                try
                {
                    val uri = Uri.parse(schemeData)
                    if (uri.scheme != null)
                    {
                        val scheme = uri.scheme!!
                        // A URI with a matching scheme but no authority part, such as
                        // belveren-abc:foo, has a null host and yields null.
                        if (uri.host != null && checkEnvScheme(context, scheme))
                        {
                            // Upper-casing lets bindcard, BindCard and BINDCARD all reach the same
                            // branch, because every AppSchemeType string is upper case.
                            val host = StringUtil.toUpperCase(uri.host!!)
                            when
                            {
                                host == AppSchemeType.bindCard.scheme -> {

                                    val data = uri.getQueryParameter(AppSchemeQueryParameter.Data.paramName)

                                    // A missing data parameter ends the when without a return, so
                                    // the call falls through to null instead of trying the later
                                    // branches.
                                    if (data != null)
                                    {
                                        return AppScheme(AppSchemeType.bindCard, data)
                                    }
                                }
                                host == AppSchemeType.aclComplete.scheme -> {
                                    LogUtil.log("付款","AppSchemeType.aclComplete1 = ${AppSchemeType.aclComplete}")

                                    // Only status is required here; message, level-update flag and
                                    // bank message default to empty strings when absent.
                                    val status = uri.getQueryParameter(AppSchemeQueryParameter.Status.paramName)
                                    if (status != null)
                                    {
                                        val message = uri.getQueryParameter(AppSchemeQueryParameter.Message.paramName) ?: ""
                                        val isLevelIDUpdate = uri.getQueryParameter(AppSchemeQueryParameter.IsLevelIDUpdate.paramName) ?: ""
                                        val bankMessage = uri.getQueryParameter(AppSchemeQueryParameter.BankMessage.paramName) ?: ""
                                        return AppScheme(AppSchemeType.aclComplete, status, message, isLevelIDUpdate, bankMessage)
                                    }
                                }
                                host == AppSchemeType.onlineOrder.scheme -> {
                                    val data = uri.getQueryParameter(AppSchemeQueryParameter.Data.paramName)
                                    if (data != null)
                                    {
                                        return AppScheme(AppSchemeType.onlineOrder, data)
                                    }
                                }
                                host == AppSchemeType.SUBSCRIPTION.scheme -> {
                                    val data = uri.getQueryParameter(AppSchemeQueryParameter.Data.paramName)
                                    if (data != null)
                                    {
                                        return AppScheme(AppSchemeType.SUBSCRIPTION, data)
                                    }
                                }
                                host == AppSchemeType.MICRO_FIN_SERVICE.scheme -> {
                                    val result = uri.toString().substringAfter(uri.host ?: "")
                                    return AppScheme(AppSchemeType.MICRO_FIN_SERVICE, result)
                                }
                                // These two types carry no payload, so their data is an empty
                                // string rather than null.
                                host == AppSchemeType.ESUN_ACL.scheme -> {
                                    return AppScheme(AppSchemeType.ESUN_ACL, "")
                                }
                                host == AppSchemeType.CONVENIENCE.scheme -> {
                                    return AppScheme(AppSchemeType.CONVENIENCE, "")
                                }
                                host == AppSchemeType.TRAVEL.scheme -> {
                                    val result = uri.toString().substringAfter(uri.host ?: "")
                                    return AppScheme(AppSchemeType.TRAVEL, result)
                                }
                                host == AppSchemeType.HOME_PAGE.scheme -> {
                                    val result = uri.toString().substringAfter(uri.host ?: "")
                                    return AppScheme(AppSchemeType.HOME_PAGE, result)
                                }
                                host == AppSchemeType.CARBON_CREDIT.scheme -> {
                                    val result = uri.toString().substringAfter(uri.host ?: "")
                                    return AppScheme(AppSchemeType.CARBON_CREDIT, result)
                                }
                            }
                        }
                    }
                }
                catch (e: Exception)
                {
                    // The exception is swallowed after logging, so the caller cannot tell a
                    // parsing failure from an unrecognised URI.
                    LogUtil.exceptionLog(e)
                }

            }
            return null
        }
    }

}
