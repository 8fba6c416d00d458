/*
 * Builds error strings: each overload loads the error's message resource, may append a detail or
 * HTTP status in parentheses, and then calls the string overload, which adds the error code.
 */
package tw.com.belveren.core.internal

import android.content.Context

internal class SdkErrorUtil {
    companion object {
        fun formatErrorMsg(ctx: Context, sdkError: SdkError): String = formatErrorMsg(
                    ctx.getString(sdkError.resIdMsg),
            sdkError
        )


        fun formatErrorMsg(ctx: Context, sdkError: SdkError, msg: String) = formatErrorMsg(
            "${ctx.getString(sdkError.resIdMsg)}($msg)",
            sdkError
        )

        fun formatErrorMsg(ctx: Context, sdkError: SdkError, httpStatusCode: Int) = formatErrorMsg(
            "${ctx.getString(sdkError.resIdMsg)}($httpStatusCode)",
            sdkError
        )

        /**
         * Codes are padded to three digits, so with status 404 and code 12 the status overload
         * yields "Msg(404)(012)".
         */
        fun formatErrorMsg(msg: String, sdkError: SdkError): String =
            String.format("%s(%03d)", msg, sdkError.code)
    }
}
