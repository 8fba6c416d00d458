/*
 * Turns raw socket event arguments into typed objects. An authentication acknowledgement becomes
 * an SResAuthenticate, and a notification payload is parsed from JSON into a BaseEncNotification.
 * decodeNtfData first decodes an encoded string with the guard from SocketGuardInitTask, then
 * parses it as any requested type. Companion methods need no Context, and every parse builds a
 * fresh Moshi via JsonUtil.
 */
package tw.com.belveren.core.socket

import android.content.Context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import tw.com.belveren.core.socket.component.SocketGuardInitTask
import tw.com.belveren.core.socket.notification.BaseEncNotification
import tw.com.belveren.core.socket.res.SResAuthenticate
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.Logger

class SocketDataConverter(val ctx: Context) {
  companion object {
    private val logger = Logger(SocketDataConverter::class.java.simpleName)

    // The first argument is the success flag; the second carries the error only when it failed.
    fun toResAuthenticate(vararg args: Any?): SResAuthenticate {
      // With no arguments, or a null first one, the result is a failure with a null error.
      var success = false
      var errorMsg: Any? = null

      args.forEachIndexed { index, any ->
        if (any != null) {
          // Index 0 is handled before index 1, so the error is kept only after a false flag:
          // (false, "denied") gives (false, "denied") while (true, "x") gives (true, null), and
          // later arguments are ignored.
          when (index) {
            0 -> {
              success = any as Boolean
            }
            1 -> {
              if (!success) {
                errorMsg = any
              }
            }
            else -> {}
          }
        }
      }

      return SResAuthenticate(success, errorMsg)
    }

    fun toBaseEncNotification(vararg args: Any?): BaseEncNotification {
      val data = args[0]!!.toString()
      return if (data.isNullOrEmpty()) {
        null
      } else {
        val moshi: Moshi = JsonUtil.newMoshi()
        val adapter: JsonAdapter<BaseEncNotification> =
          moshi.adapter<BaseEncNotification>(BaseEncNotification::class.java)
        // A null parse result throws at the trailing !! rather than being returned.
        adapter.fromJson(data)
      }!!
    }
  }

  @Throws(
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
  )
  /**
   * Reified T lets T::class.java resolve at each inlined call site, though any type arguments of T
   * are lost.
   */
  internal inline fun <reified T> decodeNtfData(encData: String): T? {
    val decodeData =
      SocketGuardInitTask().newOrGetSocketGuard(ctx).decodeNotification(encData)
    return if (decodeData.isNullOrEmpty()) {
      null
    } else {
      val moshi: Moshi = JsonUtil.newMoshi()
      val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
      adapter.fromJson(decodeData)
    }
  }
}
