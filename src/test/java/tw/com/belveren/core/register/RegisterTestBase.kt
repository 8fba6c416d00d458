/*
 * Adds two things to WalletTestBase: a local key sealed before every test, and stopsAt. stopsAt
 * requires that a job ends in a named method, whether the exception reaches the caller or escapes
 * on another thread.
 */
package tw.com.belveren.core.register

import org.junit.Assert.assertTrue
import org.junit.Before
import tw.com.belveren.WalletTestBase

/** The wallet as the host app starts it (WalletTestBase), with the SDK's local key as a set-up device holds it. */
abstract class RegisterTestBase : WalletTestBase() {
    @Before
    fun sealKey() = sealLocalKey()

    /** The job ends in [frame] (a class and method: where a native body's neutral answer fails), thrown or uncaught. */
    fun stopsAt(frame: String, job: () -> Unit) {
        val caught = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is swapped so that an exception thrown off the test thread is
        // recorded rather than lost; finally restores the old handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try {
            job()
            // A job that returns normally must still see a throwable arrive from posted work. If
            // await times out, that error is caught below and then fails the frame check.
            await("$frame to be reached") { caught.isNotEmpty() }
        } catch (e: Throwable) {
            caught += e
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Each throwable's cause chain is walked, so a wrapper whose cause was thrown in the named
        // method still matches.
        val frames = caught.asSequence().flatMap { generateSequence(it) { e -> e.cause } }.flatMap { it.stackTrace.asSequence() }
        assertTrue("$caught", frames.any { "${it.className}.${it.methodName}" == frame })
    }
}
