/*
 * One OkHttp ConnectionPool with default settings, created when the companion object is first
 * accessed.
 */
package tw.com.belveren.core.http

import okhttp3.ConnectionPool

/**
 * The one connection pool that every wallet API client shares.
 */
internal class HttpConnectionPool {
    companion object {
        val instance = ConnectionPool()
    }
}
