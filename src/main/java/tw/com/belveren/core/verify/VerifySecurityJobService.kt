/*
 * Runs a repeating background check for whether security verification must be shown, and passes
 * the result to in-app listeners. scheduleJob registers job id 1. Each run initializes
 * PrefsDataSource, asks CheckNeedSecurityVerification, posts an action string to the shared
 * subject when needed, finishes, and schedules itself again. The chain therefore continues until
 * cancelJob is called.
 */
package tw.com.belveren.core.verify

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.JobServiceUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.observable.LifecycleAwareObserver
import tw.com.belveren.core.util.observable.LifecycleAwareSubject

class VerifySecurityJobService : JobService() {

    private val tagLogger = Logger(LogUtil.genTag(this), false)

    private val prefs = PrefsDataSource

    companion object {
        private val logger = Logger(VerifySecurityJobService::class.java.simpleName, false)

        /**
         * Kept in the companion so every service instance posts to the same subject that screens
         * subscribed to; it starts out holding null.
         */
        private val subject = LifecycleAwareSubject<String?>(null)

        private const val CHECK_POINT_INTERVAL: Long = 3000

        fun scheduleJob(context: Context) {
            logger.info("scheduleJob ctx= $context")
            // Id 1 must match the id in cancelJob, or cancelling would miss this job.
            // CHECK_POINT_INTERVAL (3000) is passed to JobServiceUtil as the timing value.
            val builder: JobInfo.Builder = JobServiceUtil.createJob(context, 1, VerifySecurityJobService::class.java , CHECK_POINT_INTERVAL)
            JobServiceUtil.scheduleJob(context, builder.build())
        }

        fun cancelJob(context: Context) {
            logger.info("cancelJob ctx= $context")
            JobServiceUtil.cancelJob(context, 1)
        }

        fun subscribeVerifySecurityBroadcast(
            owner: LifecycleOwner,
            observer: LifecycleAwareObserver<String?>
        ) {
            subject.add(owner, observer)
        }

        fun unsubscribeVerifySecurityBroadcast(
            observer: LifecycleAwareObserver<String?>
        ) {
            subject.remove(observer)
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        tagLogger.info("onStartJob")

        // The work runs off the main thread, so onStartJob returns true to tell the system the job
        // is still running until jobFinished is called.
        MainScope().launch(Dispatchers.IO) {
            prefs.init(this@VerifySecurityJobService.application)
            if (CheckNeedSecurityVerification(prefs).isNeed()) {
                broadcastCheckShowSecurityVerification()
            }
            // Passing false asks the system not to retry; the next run comes from the explicit
            // scheduleJob call that follows.
            jobFinished(params, false)
            withContext(Dispatchers.Main) {
                // Queue the next check
                scheduleJob(this@VerifySecurityJobService)
            }
        }

        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        tagLogger.info("onStopJob")
        // Returning true asks the system to reschedule the job if it is stopped before jobFinished
        // runs.
        return true
    }

    private fun broadcastCheckShowSecurityVerification() {
        subject.postValue(VerifySecurityBroadcastObserver.ACTION_CHECK_SHOW_SECURITY_VERIFICATION)
    }
}
