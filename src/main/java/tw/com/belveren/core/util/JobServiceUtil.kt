/*
 * Builds JobScheduler job descriptions for a service class and forwards cancel and schedule
 * requests to JniLib1708582744.cV with a fixed selector.
 */
package tw.com.belveren.core.util

import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context

import com.appGuard.andJni.JniLib1708582744

class JobServiceUtil {
    companion object {

        /**
         * 創建有限JobInfo
         */
        fun <T> createJob(
            ctx: Context,
            jobId: Int,
            classOfT: Class<T>,
            interval: Long,
        ): JobInfo.Builder {
            // Minimum latency and override deadline both equal interval, so the job is due exactly
            // interval ms after scheduling. For example, 60000 means about one minute. Retries
            // back off linearly from 10000 ms. The builder is returned unbuilt so callers can add
            // settings.
            return JobInfo.Builder(jobId, ComponentName(ctx, classOfT))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setOverrideDeadline(interval)
                .setMinimumLatency(interval)
                .setBackoffCriteria(10000L, JobInfo.BACKOFF_POLICY_LINEAR)
        }

        /**
         * 根據JobId取消Job
         */
        fun cancelJob(context: Context, jobId: Int) {
            JniLib1708582744.cV(this, context, jobId, 4901)
        }

        /**
         * 調度Job
         */
        fun scheduleJob(context: Context, job: JobInfo) {
            JniLib1708582744.cV(this, context, job, 4902)
        }
    }
}
