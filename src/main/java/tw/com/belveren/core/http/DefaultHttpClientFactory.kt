/*
 * Swaps the pinning step that create() runs for a native call, and env keeps its default 0.
 */
package tw.com.belveren.core.http

import android.content.Context

import com.appGuard.andJni.JniLib1708582744

internal class DefaultHttpClientFactory(ctx: Context) : HttpClientFactory() {

    override fun pinCertificate() {
        JniLib1708582744.cV(this, 3289)
    }

}
