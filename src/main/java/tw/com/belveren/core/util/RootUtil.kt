/*
 * Answers one yes-or-no question from the build tags and a fixed list of file paths.
 */
package tw.com.belveren.core.util

import android.os.Build
import java.io.File

/**
 * Signs that the device is rooted: a test-keys build or an su binary on the usual paths.
 */
object RootUtil {
    private val SU_PATHS = listOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su"
    )

    /**
     * A null TAGS counts as no test-keys; the file checks stop at the first path that exists.
     */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
