/*
 * Sorts network-related throwables into small integer codes and reports whether the device has a
 * connected active network.
 */
package tw.com.belveren.core.util

import android.content.Context
import android.net.ConnectivityManager

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 網路工具
 */
class NetworkUtil {
    companion object {
        /**
         * Code 0 means the throwable is none of the four network types below.
         */
        const val NetworkException_Not = 0
        const val NetworkException_SocketTimeoutException = 1
        const val NetworkException_SocketException = 2
        const val NetworkException_UnknownHostException = 3
        const val NetworkException_SSLHandshakeException = 4

        /**
         * 判斷網路例外的類型
         * @param e Throwable
         * @return 網路例外類型代碼
         */
        fun checkNetworkException(e: Throwable): Int {
            e?.let {
                // Only the throwable's own type is tested, so a wrapper exception whose cause is,
                // say, an UnknownHostException still yields NetworkException_Not.
                return when(it) {
                    is SocketTimeoutException -> {

                        NetworkException_SocketTimeoutException
                    }
                    is SSLHandshakeException -> {
                        NetworkException_SSLHandshakeException
                    }
                    is SocketException -> {
                        NetworkException_SocketException
                    }
                    is UnknownHostException -> {
                        NetworkException_UnknownHostException
                    }
                    else -> {
                        NetworkException_Not
                    }
                }
            }
            return NetworkException_Not
        }

        /**
         * 是否有網路狀態
         * @param ctx 環境
         * @return 是否有網路狀態
         */
        fun isConnectedToNetwork(ctx: Context): Boolean {
            // The lookup goes through the application context; the result is false when there is
            // no active network or it is not connected.
            val cm: ConnectivityManager =
                ctx.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            //建立網路資訊，無網路時為null
            val nf = cm.activeNetworkInfo
            //取得目前連線狀態
            return nf?.isConnected == true
        }
    }
}
