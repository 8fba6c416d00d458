/*
 * Holds the SDK-wide configuration, detect callback and rotation-hint drawable as static state,
 * and builds per-page configurations. SdkController writes config and callBack, and its
 * updateDetectConfig calls toSdkConfig to lay a PageConfig's set values over a new SDKConfig made
 * from config.
 */
package config;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.miterio.cgimagerecognitionsdk.model.PageConfig;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.cgimagerecognitionsdk.sdk.DetectCallBack;
import com.miterio.loggercore.CGLogger;

import java.lang.reflect.Method;
import viewutil.ViewUtils;


public class ConfigHolder {

    public static DetectCallBack callBack;
    public static Drawable drawable;
    /**
     * Starts as a default SDKConfig and is replaced wholesale by SdkController.loadConfig.
     */
    public static SDKConfig config = new SDKConfig();

    public static Drawable getDrawable(Activity activity) {
        if (drawable == null) {
            // With no drawable set, the resource named rotate_smartphone_90 is looked up by name
            // and loaded on every call; the result is not stored.
            return activity.getDrawable(ViewUtils.getResourceId(activity, "drawable", "rotate_smartphone_90"));
        } else return drawable;
    }

    public static void setDrawable(Drawable drawable) {
        ConfigHolder.drawable = drawable;
    }

    public static void resetDrawable(Drawable drawable) {

    }

    // Copies every set page getter value onto the matching SDKConfig setter; -999 marks an unset integer
    public static SDKConfig toSdkConfig(PageConfig pageConfig) {
        // Setters run on this new object rather than on config itself.
        SDKConfig result = new SDKConfig(config);
        Method[] pageMethods = pageConfig.getClass().getDeclaredMethods();
        for (Method method : pageMethods) {
            try {
                // Only names starting with "get" qualify, so "is" getters are not copied, and
                // names containing "Index" are skipped so the page's own index is left out; the
                // setter is found by turning "get" into "set" and must take the getter's exact
                // return type.
                if (method.getName().startsWith("get") && !method.getName().contains("Index")) {
                    if (method.invoke(pageConfig) instanceof Integer) {
                        if ((int) method.invoke(pageConfig) != -999) {
                            SDKConfig.class.getMethod(
                                    method.getName().replace("get", "set"),
                                    method.getReturnType()
                            ).invoke(result, method.invoke(pageConfig));
                        }
                    } else if (method.invoke(pageConfig) != null) {
                        SDKConfig.class.getMethod(
                                method.getName().replace("get", "set"),
                                method.getReturnType()
                        ).invoke(result, method.invoke(pageConfig));
                    }


                }
            } catch (Exception e) {
                // A missing setter or a failing call only logs and moves on, so one bad field does
                // not stop the rest.
                CGLogger.e("Update sdk from page fail: " + e.getMessage());

            }
        }
        return result;
    }


}
