/*
 * Follows the SDK's launch through LaunchSdkActivity and NextStepPageActivity, and its socket job,
 * asserting where each stops. Building the API services fails in ApiServiceType.getUrl, which is
 * found by walking every cause's stack trace. The next step fails with a NullPointerException in
 * getDocumentFromPrefs. Tests that reach SDK preferences call sealLocalKey first. The last test
 * checks that the API key's public key string and a client signature are both empty before any key
 * exists.
 */
package tw.com.belveren.core.api

import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.internal.LaunchSdkActivity
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.register.view.NextStepPageActivity
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SystemKeyStore
import tw.com.belveren.core.security.api.key.ClientRsa
import tw.com.belveren.core.socket.SocketJobService
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType

/** The SDK's front door (LaunchSdkActivity's handshake) and its socket job, up to where each stops. */
class HandshakeTest : WalletTestBase() {
    @Test
    fun launchOpensTheFrontDoorWhoseHandshakeStopsAtTheServerAddress() {
        sealLocalKey()
        BelveRenManager.launchSdk(host(), LaunchUtil.creadtLaunchData(EntranceType.Payment))
        // started() skips any other started intents until LaunchSdkActivity opens.
        val intent = started(LaunchSdkActivity::class.java)
        // the host's entrance type becomes the SDK's launch type
        assertEquals(LaunchType.BarcodePayment, (intent.getSerializableExtra(LaunchSdkActivity.FIELD_LAUNCH_DATA) as LaunchData).launchType)
        // the handshake's API services (ApiServiceGetter) are built for the launch environment's server, which
        // ServerUrl.getByEnv (native) gives: null, so SyncSystemTimestampApi, KeyExchange and LaunchApi never run
        assertBuildingApiServicesFails(assertThrows(LinkageError::class.java) { Robolectric.buildActivity(LaunchSdkActivity::class.java, intent).create() })
        // the next step (after the handshake) stops at the SDK's app config, whose stored document is native
        val next = Robolectric.buildActivity(NextStepPageActivity::class.java, intent)
        val npe = assertThrows(NullPointerException::class.java) { next.create() }
        // A NullPointerException from anywhere else would fail this check.
        assertTrue(npe.stackTrace.any { it.methodName == "getDocumentFromPrefs" })
    }

    @Test
    fun socketJobStopsBeforeItRuns() {
        sealLocalKey()
        // the socket job (id 2) is built, but handing it to the JobScheduler (JobServiceUtil.scheduleJob) is native
        SocketJobService.scheduleJob(app)
        // getPendingJob returns null when nothing is scheduled under id 2.
        assertNull((app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(2))
        // and the service the system would start cannot be made: its API process builds the same API services
        assertBuildingApiServicesFails(assertThrows(LinkageError::class.java) { Robolectric.buildService(SocketJobService::class.java) })
    }

    @Test
    fun beforeTheApiKeyIsMadeItsPublicKeyAndTheClientSignatureAreEmpty() {
        // the key exchange sends the API key's public half, and each request is signed with the key: neither is made yet
        assertEquals("", SystemKeyStore.getPublicKeyString(KeyStoreKey.apiKey))
        assertEquals("", ClientRsa().sign("{}".toByteArray()))
    }

    /** ApiServiceType.getUrl takes the server of ServerUrl.getByEnv with `!!`: native, null. */
    private fun assertBuildingApiServicesFails(e: Throwable) = assertTrue(generateSequence(e) { it.cause }
        .any { c -> c.stackTrace.any { "${it.className}.${it.methodName}" == "tw.com.belveren.core.api.ApiServiceType.getUrl" } })
}
