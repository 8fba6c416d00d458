// The program's start (README): runs the app in Robolectric, its host here, against the stand-in server - the
// manifest's application and launcher, then each screen the app opens, until one opens no other (the home
// screen). Prints what each screen shows and saves a PNG of it under target/screens/.
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android environment. NATIVE graphics mode makes draw() paint real
 * pixels into the bitmaps. The qualifiers fix the screen at 360x640 dp at xhdpi (2x), which is
 * 720x1280 px, the same size show() falls back to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {
    /**
     * The path is relative to the working directory the program is started from.
     */
    private static final File OUT = new File("target/screens");

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, so the real address is printed for anyone
        // following along.
        StubServer server = StubServer.start(0);
        System.out.println("stand-in server at " + server.url());
        // JUnitCore runs the class's single @Test under the Robolectric runner. Each failure's
        // trace goes to stderr. The server stops before exit, and the exit code is 0 only when the
        // test passed.
        Result result = new JUnitCore().run(ProgramStart.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher intent, or null when there is none, in which case the
        // loop body never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most 10 screens are walked, so screens that keep opening one another cannot loop
        // forever. n prefixes each saved name, e.g. "1-MainActivity", then "2-…".
        for (int n = 1; intent != null && n <= 10; n++) {
            // The component's class is loaded by name. asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and makes the window visible, so
            // the decor view has content to draw.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(activity);
            show(n + "-" + type.getSimpleName(), activity.getWindow().getDecorView());
            // Only a dialog that is still showing is saved, named after the screen with a
            // "-dialog" suffix.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(n + "-" + type.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            // This takes the oldest start request not yet consumed. Further requests stay queued
            // for later rounds, and null ends the walk.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Runs the main looper until the screen has opened another or stayed quiet for two seconds. The looper's clock
     * moves with the real one, so that delayed work (a picture loader's batched results, a timer) comes due.
     */
    private static void settle(Activity activity) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        // Quiet time is measured from quietSince. The 30-second cap ends settling even if work
        // never stops arriving.
        long end = quietSince + 30_000;
        while (System.currentTimeMillis() < end) {
            // Any pending task restarts the two-second quiet window.
            if (!looper.isIdle()) quietSince = System.currentTimeMillis();
            // idleFor advances the looper clock 50 ms and runs what comes due. Together with the
            // 50 ms real sleep below, the two clocks advance together.
            looper.idleFor(Duration.ofMillis(50));
            // If the last task runs at 1.2 s, settle returns at about 3.2 s. A finishing activity
            // ends settling at once, since it has handed over to the next screen.
            if (activity.isFinishing() || System.currentTimeMillis() - quietSince > 2_000) return;
            Thread.sleep(50);
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " ==");
        print(root, "  ");
        // A view that was never laid out reports width 0, so the 720x1280 fallback is used.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap is filled white first, so areas the views leave transparent come out white in
        // the PNG rather than transparent.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // A file of the same name from an earlier run is overwritten.
        File png = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [saved " + png + "]");
    }

    /** The texts and images a person sees on the screen, in view order. */
    private static void print(View v, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields extend TextView, so their labels print here as well.
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // Texts that are empty or only whitespace are skipped. Newlines become spaces, so each
            // text stays on one output line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            }
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            System.out.println(indent + "[image " + v.getResources().getResourceEntryName(v.getId()) + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The indent is passed down unchanged, so output is a flat list in depth-first order.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }
}
