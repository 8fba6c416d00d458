/*
 * Gives callers a single entry point for an error's text; the formatting itself is the error's own
 * formatMsg.
 */
package tw.com.belveren.core.util

import android.content.Context
import tw.com.belveren.core.internal.SdkError

/**
 * The text shown for an SDK error.
 */
object ErrorMessageUtil {
    fun formatSDKErrorMsg(ctx: Context, sdkError: SdkError): String = sdkError.formatMsg(ctx)
}
