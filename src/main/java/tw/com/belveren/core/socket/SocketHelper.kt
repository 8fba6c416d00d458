/*
 * Builds a Socket.IO client. newSocket reads a signing secret from app config and signs a JWT with
 * it. It builds an OkHttp client for the launch environment stored in prefs, then targets that
 * environment's socket URL with the token as a query parameter. The companion helpers work without
 * an instance.
 */
package tw.com.belveren.core.socket

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import io.socket.client.IO
import io.socket.client.Socket

import java.util.Date

import javax.crypto.SecretKey

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import tw.com.belveren.core.config.ServerUrl
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.http.HttpClientFactory
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class SocketHelper(private val ctx: Context, var appConfigFactory: AppConfigFactory) {
  private val logger: Logger = Logger(LogUtil.genTag(this), true)
  private val prefs: PrefsDataSource = PrefsDataSource

  companion object {
    fun genJsonWebToken(signKey: String): String {
      val date: Date = Date()
      val keyBytes = signKey.toByteArray(Charsets.UTF_8)
      // hmacShaKeyFor rejects keys under 256 bits, so signKey needs at least 32 UTF-8 bytes.
      val key: SecretKey = Keys.hmacShaKeyFor(keyBytes)

      // The token holds only the typ header and an issued-at claim, so tokens differ only between
      // calls made in different seconds.
      val jwt = Jwts.builder()
        .setHeaderParam("typ", "JWT")
        .setIssuedAt(date)
        .signWith(key, SignatureAlgorithm.HS256)
        .compact()
      return jwt
    }

    fun createHttpClient(ctx: Context, env: Int): OkHttpClient {
      val factory = HttpClientFactory(env)
      val builder: OkHttpClient.Builder = factory.create()

      val loggingInterceptor =
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
          override fun log(message: String) {
            Log.d(SocketHelper::class.java.simpleName, message)
          }
        }).apply {
          // BODY logs headers and full bodies of every request and response, in debuggable builds only.
          level = if ((ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpLoggingInterceptor.Level.BODY
          } else {
            HttpLoggingInterceptor.Level.NONE
          }
        }

      // As a network interceptor it sees what goes over the wire, including the websocket upgrade
      // request.
      builder.addNetworkInterceptor(loggingInterceptor)
      return builder.build()
    }
  }

  fun newSocket(): Socket {
    val socketAgentConnectSDKToken = appConfigFactory.getText("TextSocket001")

    val jwTToken = genJsonWebToken(socketAgentConnectSDKToken)

    val env: Int = prefs.getLaunchEnv()
    val client: OkHttpClient = createHttpClient(ctx, env)

    val options = IO.Options()
    // Websocket only, with no polling fallback.
    options.transports = arrayOf("websocket")
    options.query = "token=$jwTToken"
    // Both factories share one client, so its settings and interceptors also apply to the
    // websocket.
    options.callFactory = client
    options.webSocketFactory = client

    // The URL comes from the same launch environment as the client, and IO.socket does not
    // connect, so callers must call connect.
    return IO.socket(ServerUrl.getByEnv(env)!!.socket, options)
  }
}
