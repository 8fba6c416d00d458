// Robolectric host shim: Retrofit picks its platform by the VM's name; on a device ("Dalvik") it hands each call's
// result to the main thread, as the app's callbacks expect (they show dialogs, touch views). Named in
// robolectric.properties for every run: the VM is named so only while Retrofit's platform is set up, as other libraries
// (OkHttp) read the name too and must keep to the JVM.
package tw.com.eldevan.www.familymark;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static void __staticInitializer__() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Shadow.directInitialize(Class.forName("retrofit2.Platform", false, ShadowRetrofitPlatform.class.getClassLoader()));
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
