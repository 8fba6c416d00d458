package com.miterio.cgimagerecognitionsdk.ui.detect_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.miterio.cgcameraview.camera_implementation.Camera1;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;

import controller.AlternateDetectController;
import controller.BaseDetectController;
import torsavel.SizeRatio125x88;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "land")
public class DetectActivityTest {

    /**
     * The passport page as SdkController opens it (landscape only): camera box, MRZ band, loading
     * delay and the allowed rotations, up to the frame search, which needs the licence.
     */
    @Test
    public void passportPageSetsUpBoxLoadingAndRotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, DetectActivity.class)
                .putExtra("config", "{\"DetectType\":3,\"Orientation\":0,\"PhotographLoadingTimeout\":2}");
        DetectActivity activity = Robolectric.buildActivity(DetectActivity.class, intent).setup().get();
        BaseDetectController controller = activity.detectController;
        assertTrue(controller instanceof AlternateDetectController);

        // frames are searched only after the loading delay, when the capture button shows
        assertEquals(View.INVISIBLE, activity.takePictureButton.getVisibility());
        assertFalse(controller.detector.ready);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.takePictureButton.getVisibility());
        assertTrue(controller.detector.isReady());

        // the passport box keeps the 125:88 page, centred left of the button panel; the search box
        // is its machine-readable band
        int[] page = ((SizeRatio125x88) controller.boxCalculator).getDetectPoints();
        double w = page[2] - page[0], h = page[5] - page[1];
        assertEquals(125.0 / 88, w / h, 0.01);
        int usable = (int) (controller.layoutWidth * (float) controller.cameraView.getPreviewWidth() / controller.cameraView.getWidth());
        assertEquals(usable - page[2], page[0], 1);
        assertEquals(controller.cameraView.getPreviewHeight() - page[5], page[1], 1);
        TorsaVel band = controller.detector.getTorsaVel();
        assertEquals(w * 114 / 125, band.getTorsaVelWidth(), 1);
        assertEquals(h * 10.65 / 88, band.getTorsaVelHeight(), 1);
        assertEquals(page[1] + h * 72.1 / 88, band.getTorsaVelY(), 1);

        // landscape detection allows only 270 degrees: it turns the buttons and the box
        activity.orientationListener.onOrientationChanged(0);
        assertEquals(270f, activity.takePictureButton.getRotation(), 0);
        assertEquals(270f, controller.rotation, 0);
        assertEquals(270, ((SizeRatio125x88) controller.boxCalculator).rotation);
        Thread.sleep(150);
        activity.orientationListener.onOrientationChanged(90);
        assertEquals(270f, controller.rotation, 0);
    }

    /** Leaving the page before the loading delay ends starts no search on its released controller. */
    @Test
    public void leavingBeforeTheLoadingDelayEndsStartsNoSearch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, DetectActivity.class)
                .putExtra("config", "{\"DetectType\":3,\"Orientation\":0,\"PhotographLoadingTimeout\":2}");
        ActivityController<DetectActivity> page = Robolectric.buildActivity(DetectActivity.class, intent).setup();
        BaseDetectController controller = page.get().detectController;

        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(controller.detector.isReady());
    }

    /** A frame from a camera turned DOWN is turned 270 degrees for the search, not mirrored. */
    @Test
    public void downFrameIsTurnedNotMirrored() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, DetectActivity.class)
                .putExtra("config", "{\"DetectType\":3,\"Orientation\":0}");
        BaseDetectController controller = Robolectric.buildActivity(DetectActivity.class, intent).setup().get().detectController;
        Camera1 camera = new Camera1(controller, controller.cameraView);

        // NV21 4x2: Y rows 1 2 3 4 / 5 6 7 8, one VU row of two pairs (10,11) (20,21)
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 20, 21};
        // a quarter turn counter-clockwise: 2 wide and 4 tall, the VU pairs turned with it
        assertArrayEquals(new byte[]{4, 8, 3, 7, 2, 6, 1, 5, 20, 21, 10, 11},
                camera.rotateYUV420Degree270(frame, 4, 2));
    }

    /** Leaving the page before the detect hint shows stops the hint and its message loop. */
    @Test
    public void leavingThePageStopsTheHintLoop() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, DetectActivity.class)
                .putExtra("config", "{\"DetectType\":3,\"Orientation\":0,\"DetectHintDisplayTimeout\":3}");
        ActivityController<DetectActivity> page = Robolectric.buildActivity(DetectActivity.class, intent).setup();
        TorsaVelView box = page.get().detectController.torsaVelView;

        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(box.handler.hasCallbacks(box.messageDispatcher));
        assertFalse(box.handler.hasCallbacks(box.messageShower));
    }
}
