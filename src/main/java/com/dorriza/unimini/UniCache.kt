/*
 * Looks up wgt packages on disk and downloads them. A lookup gives a path only when a regular file
 * is there. A download streams into a side file named with .part and renames it to the target only
 * after the whole body was read. So the download writes nothing at the target path until the
 * package is complete.
 */
@file:JvmName("UniCache")

package com.dorriza.unimini

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One client, built on first use, serves every download; unlike the API clients it carries no
 * session interceptor.
 */
private val downloadClient by lazy { OkHttpClient() }

/** The cached wgt package's path, or null when it is not there. */
fun Context.getCacheFilePath(dir: String, name: String): String? =
    File(dir, name).takeIf { it.isFile }?.path

/**
 * The extension compiles to the same static signature, so this Java-facing form needs its own
 * name: UniCache.cacheFilePath(context, dir, name).
 */
@JvmName("cacheFilePath")
fun getCacheFilePath(context: Context, dir: String, name: String): String? = context.getCacheFilePath(dir, name)

/**
 * Downloads a wgt package into dir/name and returns its path ("" when it failed), telling progress
 * in percent, or -1 on a timeout.
 */
fun uniCacheSync(context: Context, url: String, dir: String, name: String, progress: (Int) -> Unit): String {
    val target = File(dir, name)
    val part = File(dir, "$name.part")
    try {
        // execute() blocks the calling thread until the answer arrives, so this must run off the
        // main thread.
        downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                JBUniMini.logd("wgt download failed: ${response.code}")
                return ""
            }
            File(dir).mkdirs()
            val total = body.contentLength()
            var done = 0L
            var percent = -1
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // With an unknown length every step gives 0, so progress(0) fires once.
                        // With total 200000 and a first read of 8192 bytes, 819200 / 200000 gives
                        // 4.
                        val now = if (total > 0) (done * 100 / total).toInt() else 0
                        if (now != percent) {
                            percent = now
                            progress(now)
                        }
                    }
                }
            }
            if (!part.renameTo(target)) return ""
            return target.path
        }
    } catch (e: SocketTimeoutException) {
        // This catch sits before IOException, of which a timeout is a subclass, so a timeout
        // reports -1 instead of being logged.
        progress(-1)
    } catch (e: IOException) {
        JBUniMini.logd("wgt download failed: $e")
    }
    // Reached only after an exception; it drops whatever part of the file was written.
    part.delete()
    return ""
}
