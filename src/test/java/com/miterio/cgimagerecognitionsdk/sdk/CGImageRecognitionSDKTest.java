/*
 * Checks that once readConfig has taken a config, startDetect reports a licence failure through
 * the callback's error method. It also checks that detectResult is never called and that the host
 * starts no activity.
 */
package com.miterio.cgimagerecognitionsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.miterio.cgimagerecognitioncore.control.CGImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CGImageRecognitionSDKTest {

    /** A host starts recognition; no licence ships, so the licence check refuses and no detect page opens. */
    @Test
    public void startDetectStopsAtTheLicenceCheck() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous callback write results that the test reads
        // afterwards.
        final int[] code = {0};
        final String[] message = {null};
        CGImageRecognitionSDK.getInstance().readConfig("{\"DetectCore\":1,\"DetectType\":1,\"Mode\":0,\"DetectPageSize\":1}");
        CGImageRecognitionSDK.getInstance().startDetect(host, new DetectCallBack() {
            @Override
            public void detectResult(CGImage[] images) {
                fail("no image can be detected without a licence");
            }

            @Override
            public void error(int errorCode, String msg) {
                code[0] = errorCode;
                message[0] = msg;
            }
        });
        // These asserts run right after startDetect returns, so they pass only if the error is
        // reported during that call; otherwise code stays 0.
        assertEquals(25130, code[0]);
        // The message is also passed as the assertion text, so a failure shows the actual wording.
        assertTrue(message[0], message[0].startsWith("License is not working"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
