/*
 * Four Emitter listeners for a SocketJobService's socket. Each one logs its arguments to the
 * service's connFlow log. The connect-error and disconnect listeners also clear the shared
 * connected flag through SocketJobService.setSocketConnected(false). DisconnectListener also logs
 * the id of the job it was created for.
 */
package tw.com.belveren.core.socket

import android.app.job.JobParameters
import io.socket.emitter.Emitter
import tw.com.belveren.core.util.log.LogUtil

/**
 * The socket's connection events: each is logged; a connect error or a disconnect marks the socket
 * as not connected.
 */
class ConnectErrorListener(private val service: SocketJobService) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        service.connFlow.log("socket connect error: ${LogUtil.toString(*args)}")
        // Called on the class rather than on this service, so the flag is not tied to this
        // instance.
        SocketJobService.setSocketConnected(false)
    }
}

class ReconnectListener(private val service: SocketJobService) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        // A reconnect only logs; the connected flag is left unchanged here.
        service.connFlow.log("socket reconnect: ${LogUtil.toString(*args)}")
    }
}

class DisconnectListener(private val service: SocketJobService, private val params: JobParameters) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        service.connFlow.log("socket disconnect: ${LogUtil.toString(*args)}, job= ${params.jobId}")
        SocketJobService.setSocketConnected(false)
    }
}

class SocketErrorListener(private val service: SocketJobService) : Emitter.Listener {
    /**
     * A socket error only logs and does not touch the connected flag.
     */
    override fun call(vararg args: Any?) {
        service.connFlow.log("socket error: ${LogUtil.toString(*args)}")
    }
}
