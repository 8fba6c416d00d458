/*
 * Checks the Tracker's report flow against a local StubServer. An unknown app gets no uccu, and a
 * report sent before any uccu is held is refused. Once "FamilyMark" has its uccu, a screen tag and
 * error reports are recorded under that uccu, and the test reads them back through the server's
 * TrackingApi.
 */
package com.belveren.trackingsdk

import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.TrackingApi
import v1.Beagle

/** The tracking SDK's reports (encrypted protobuf) reach the tracking stand-in once the app holds a uccu. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // TrackingURL reads its setting once: a later server takes the port the SDK already uses.
        // (another server started since may have moved the setting: take TrackingURL's own port)
        server = StubServer.start(if (System.getProperty("wallet.tracking.url") == null) 0 else URI(TrackingURL.PROD.url).port)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tagAndErrorReportsAreStoredForTheAppsUccu() = runBlocking {
        // an app the server does not know gets no uccu, and reports are then dropped before any request
        assertNotEquals(1, Tracker.getUCCURequest("NoSuchApp", TrackingURL.PROD).status)
        // Status 2 is the result for a report refused because no uccu is held. Status 1, asserted
        // below, is the result for a delivered one.
        assertEquals(2, Tracker.errorReport("early", "dropped").status)

        val uccu = Tracker.getUCCURequest("FamilyMark", TrackingURL.PROD)
        assertEquals(1, uccu.status)
        assertEquals(1, Tracker.tagReportRequest(screenTag = Beagle.ScreenTag.S2S).status)
        assertEquals(1, Tracker.errorReport(IllegalStateException("token mismatch")).status)

        val api = server.api(TrackingApi::class.java)
        // single() fails unless exactly one tag was recorded, which also shows the refused report
        // never reached the server.
        val tag = api.tags().single().asJsonObject
        assertEquals(uccu.uccu, tag["uccu"].asLong)
        assertEquals("FamilyMark", tag["app"].asString)
        assertEquals("screen", tag["kind"].asString)
        // The stored value is the ScreenTag's protobuf enum number.
        assertEquals(Beagle.ScreenTag.S2S.number.toLong(), tag["value"].asLong)
        val error = api.errors().single().asJsonObject
        // The error title is the exception's simple class name, and the content carries its
        // message.
        assertEquals("IllegalStateException", error["title"].asString)
        assertEquals(true, error["content"].asString.contains("token mismatch"))

        // a report without title or content goes out with empty ones
        assertEquals(1, Tracker.errorReport(null, null).status)
        // Index 1 is the report just sent; index 0 is the IllegalStateException report.
        assertEquals("", api.errors()[1].asJsonObject["title"].asString)
    }
}
