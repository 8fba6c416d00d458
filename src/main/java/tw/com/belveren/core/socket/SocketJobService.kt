/*
 * Keeps a Socket.IO connection open from a repeating Android job while an SDK activity is open and
 * the user is logged in. Each onStartJob launches a coroutine that checks the activity count,
 * login state, network and a config switch. If no token is held, it fetches an auth token through
 * the API process. It then creates the socket, wires its listeners, emits the authenticate event
 * and connects. A failed check, a logout notice or a rejected auth ack disconnects, finishes the
 * job and schedules it again, while incoming notifications are converted and passed to the
 * dispatcher.
 */
package tw.com.belveren.core.socket

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context

import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetMID
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.member.LoginStateSubject
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.JobServiceUtil
import tw.com.belveren.core.util.NetworkUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.observable.SimpleObserver

class SocketJobService : JobService() {

    companion object {
        private val logger = Logger(
            SocketJobService::class.java.simpleName,
            false
        )

        /**
         * Interval in milliseconds, passed to JobServiceUtil.createJob together with job id 2.
         */
        private const val CHECK_POINT_INTERVAL = 5000L

        /**
         * Called by finishJobAndReschedule, so each run that ends on a failed check queues the
         * next run.
         */
        fun scheduleJob(context: Context) {
            logger.info("scheduleJob ctx= $context")

            // job id 2 is the socket job
            val builder = JobServiceUtil.createJob(
                context,
                2,
                SocketJobService::class.java,
                CHECK_POINT_INTERVAL
            )

            val jobInfo = builder.build()
            JobServiceUtil.scheduleJob(context, jobInfo)
        }

        /**
         * Must use the same id 2 that scheduleJob uses, or the job will not be found.
         */
        fun cancelJob(context: Context) {
            logger.info("cancelJob ctx= $context")
            JobServiceUtil.cancelJob(context, 2)
        }

        /**
         * Process-wide flag shared by all instances: only the connect listener sets it true, and
         * socketDisconnect sets it false.
         */
        private var socketConnected: Boolean = false

        fun isSocketConnected(): Boolean {
            return socketConnected
        }

        fun setSocketConnected(connected: Boolean) {
            socketConnected = connected
        }


    }

    val connFlow = Logger(LogUtil.genTag(this), true)
    private val serviceLogger = Logger(LogUtil.genTag(this))

    /**
     * Assigned in onStartJob. onStopJob and the connect listener read it, so both assume
     * onStartJob has already run.
     */
    lateinit var job: Job
    private val scope = MainScope()

    private val prefs = PrefsDataSource

    /**
     * Stored so that logoutObserver and onResSocketAuth, which get no params of their own, can
     * still finish the job.
     */
    private lateinit var jobParams: JobParameters

    private var socket: Socket? = null

    private val apiProcess = NetworkApiProcess(this)
    private val dataConverter = SocketDataConverter(this)
    private val notificationDispatcher = SocketNotificationDispatcher(dataConverter)

    /**
     * Empty means no token is held. socketDisconnect and getSocketAuthToken clear it, and
     * onResponseDataSuccess fills it.
     */
    private var socketAuthToken: String = ""

    /**
     * Unregisters itself after any notification, not only logout. onStartJob registers it again on
     * each run that gets past the activity check.
     */
    private val logoutObserver = object : SimpleObserver<String>() {
        override fun onNotify(logoutAction: String) {
            serviceLogger.log("onNotify $logoutAction")
            if (LoginStateSubject.ACTION_LOGOUT == logoutAction) {
                socketDisconnect()
                finishJobAndReschedule(jobParams)
            }
            LoginStateSubject.remove(this)
        }
    }

    /**
     * Returns true because the work goes on in the coroutine. The coroutine runs on Dispatchers.IO
     * even though the scope is MainScope.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        connFlow.info("onStartJob socket= $socket")
        this.jobParams = params

        job = scope.launch(Dispatchers.IO) {
            val hasSdkActivity = BaseActivity.sdkActivityCount.get() > 0
            connFlow.log("hasSdkActivity= $hasSdkActivity")
            // When the count is zero the job finishes without rescheduling, so no socket work
            // happens until scheduleJob is called again.
            if (!hasSdkActivity) {
                // SDK無Activity -> 斷線、清除Socket JobSchedule
                socketDisconnect()
                finishJobAndReschedule(params, false)
                return@launch
            }

            LoginStateSubject.add(logoutObserver)

            val loggedIn = UserInfoUtil.isLoginStatus(prefs)
            val isConnectedToNetwork = NetworkUtil.isConnectedToNetwork(this@SocketJobService)
            val appConfigFactory = AppConfigFactory(this@SocketJobService)
            // The socket is on only when this config text equals "1"; any other value keeps it
            // off.
            val isSocketSwitchOn =
                appConfigFactory.getText("TextSocket002") == "1"
            connFlow.log("isLogin= $loggedIn, isConnectedToNetwork= $isConnectedToNetwork, isSocketSwitchOn= $isSocketSwitchOn")

            if (loggedIn && isConnectedToNetwork && isSocketSwitchOn) {
                //驗證TOken
                if (socketAuthToken.isEmpty()) {
                    getSocketAuthToken()
                }
                connFlow.log("socketAuthToken= $socketAuthToken")

                if (socketAuthToken.isNotEmpty()) {
                    // onStopJob may cancel the job while the token is being fetched; in that case
                    // the code tears down instead of connecting.
                    if (!job.isCancelled) {
                        val helper = SocketHelper(this@SocketJobService, appConfigFactory)
                        // An existing socket is kept as it is, so listeners are attached only
                        // once, when the socket is created.
                        if (socket == null) {

                            socket = helper.newSocket()
                            // The authenticate event is emitted before connect() is called; the
                            // client buffers it and sends it once the connection opens.
                            socket!!.on(
                                Socket.EVENT_CONNECT_ERROR,
                                ConnectErrorListener(this@SocketJobService)
                            ).on(
                                Socket.EVENT_CONNECT,
                                object : Emitter.Listener {
                                    override fun call(vararg args: Any) {
                                        connFlow.log("socket connect: ${LogUtil.toString(*args)}")
                                        // The connect event can arrive after onStopJob has
                                        // cancelled the job. The flag is still set true, but the
                                        // socket is then disconnected at once, which sets it back
                                        // to false.
                                        val isActive = job.isActive
                                        val isCancelled = job.isCancelled
                                        val isCompleted = job.isCompleted
                                        connFlow.log("socket connect: job isActive= $isActive, isCancelled= $isCancelled, isCompleted= $isCompleted")
                                        setSocketConnected(true)
                                        if (job.isCancelled) {
                                            socketDisconnect()
                                        }
                                    }
                                }
                            ).on(
                                Manager.EVENT_RECONNECT,
                                ReconnectListener(this@SocketJobService)
                            )
                                .on(
                                    Socket.EVENT_DISCONNECT,
                                    DisconnectListener(this@SocketJobService, params)
                                ).on(
                                    Manager.EVENT_ERROR,
                                    SocketErrorListener(this@SocketJobService)
                                )
                                .emit(
                                    SocketEvent.getAuthenticate(),
                                    socketAuthToken,
                                    onResSocketAuth
                                )
                                .on(
                                    SocketEvent.getNotification(),
                                    onSocketNotify
                                )

                            socket!!.connect()

                        }
                    } else {
                        socketDisconnect()
                        finishJobAndReschedule(params)
                    }
                } else {
                    socketDisconnect()
                    finishJobAndReschedule(params)
                }
            } else {
                socketDisconnect()
                finishJobAndReschedule(params)
            }

        }

        return true
    }

    /**
     * Per the JobService contract, returning true asks the system to reschedule the job after a
     * stop.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        connFlow.info("onStopJob... socket= $socket")

        job.cancel()
        socketDisconnect()

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        connFlow.info("onDestroy socket= $socket")

        // Cancels any coroutine still running. Rescheduling is unaffected because
        // finishJobAndReschedule launches in a fresh MainScope.
        scope.cancel()
        LoginStateSubject.remove(logoutObserver)
    }

    /**
     * Passes false to jobFinished so the system does no retry of its own. The next run comes only
     * from scheduleJob, which is skipped when isReschedule is false, as in the no-activity case.
     */
    private fun finishJobAndReschedule(params: JobParameters, isReschedule: Boolean = true) {
        connFlow.log("finishJobAndReschedule, isReschedule= $isReschedule")

        jobFinished(params, false)

        if (isReschedule) {
            MainScope().launch {
                scheduleJob(this@SocketJobService)
            }
        }
    }

    fun socketDisconnect() {
        connFlow.log("socketDisconnect socket= $socket")
        socket?.let {
            // off() removes every listener, so a dropped socket's callbacks cannot reach the
            // service after it is released.
            it.disconnect().off()
            socket = null
        }
        // Clearing the token makes the next run fetch a new one before it connects.
        socketAuthToken = ""
        setSocketConnected(false)
    }

    /**
     * Ack for the authenticate emit. A false status tears down and reschedules, while success
     * needs no further action.
     */
    private val onResSocketAuth = Ack { args ->
        val event = SocketEvent.getAuthenticate()
        serviceLogger.log("$event ack: ${LogUtil.toString(*args)}")
        val resAuthenticate = SocketDataConverter.toResAuthenticate(*args)
        val status = resAuthenticate.status
        if (!status) {
            serviceLogger.info("socket auth fail: ${resAuthenticate.err}")
            socketDisconnect()
            finishJobAndReschedule(jobParams)
        }
    }

    private val onSocketNotify = Emitter.Listener { args ->
        val event = SocketEvent.getNotification()
        serviceLogger.log("$event: ${LogUtil.toString(*args)}")
        // Each payload is converted to an encrypted notification object before dispatch; decoding
        // is left to the dispatcher and converter.
        val encNotification = SocketDataConverter.toBaseEncNotification(*args)
        notificationDispatcher.dispatch(encNotification)
    }

    private suspend fun getSocketAuthToken() {
        // Cleared first so that a failed call leaves the token empty. onStartJob then takes its
        // empty-token branch, disconnecting and rescheduling.
        socketAuthToken = ""

        val api = apiProcess.init()
        apiProcess.callApi(api, newApiCallGetMid(), newApiCallbackGetMid())
    }

    private fun newApiCallGetMid(): CommonApiCall {
        return GetMidApiCall()
    }

    private fun newApiCallbackGetMid(): CommonApiCallback<BaseRequest, ResGetMID> {
        return object : CommonApiCallback<BaseRequest, ResGetMID>() {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResGetMID> {
                return ResGetMID::class.java
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetMID) {
                val midStr = resDecObj.token
                socketAuthToken = midStr
            }

            /**
             * Logs the error. The token stays empty because it was cleared before the call.
             */
            override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                logger.exceptionLog(throwable)
                return true
            }

            override fun onFlowFinish() {}

            override fun onFlowStart() {}

        }
    }

}
