// Robolectric host shim: Android creates the manifest's content providers (Firebase's and ML Kit's init providers)
// before Application.onCreate; Robolectric does not (robolectric#8461), so FamilyApplication.onCreate does it first here.
// A device also has an ANDROID_ID, which Robolectric leaves unset: one is given here.
package tw.com.eldevan.www.familymark;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric uses this shadow in place of FamilyApplication's own methods; isInAndroidSdk is
 * false because the shadowed class belongs to the app.
 */
@Implements(value = FamilyApplication.class, isInAndroidSdk = false)
public class ShadowFamilyApplication extends org.robolectric.shadows.ShadowApplication {
    /**
     * The real application instance this shadow stands for, injected by Robolectric.
     */
    @RealObject private FamilyApplication realApplication;

    /**
     * Replaces onCreate. The id and the providers are set up first, and only then does the real
     * onCreate run.
     */
    @Implementation
    protected void onCreate() throws Exception {
        // Written only when unset, so a value already present is kept.
        if (Settings.Secure.getString(realApplication.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(realApplication.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
        ProviderInfo[] providers = realApplication.getPackageManager()
                .getPackageInfo(realApplication.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            // Higher initOrder goes first, the order Android uses for providers in one process.
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo info : providers) {
                // Each provider is built through its no-argument constructor; attachInfo then runs
                // its onCreate.
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                try {
                    provider.attachInfo(realApplication, info);
                } catch (IllegalStateException alreadyDone) {
                    // a library's process-wide state (e.g. MlKitContext) outlives Robolectric's reset between tests
                }
            }
        }
        // @Direct calls FamilyApplication's own onCreate and skips this shadow; an ordinary call
        // would come back into this method.
        reflector(FamilyApplicationReflector.class, realApplication).onCreate();
    }

    @ForType(FamilyApplication.class)
    interface FamilyApplicationReflector {
        @Direct
        void onCreate();
    }
}
