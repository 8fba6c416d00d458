/*
 * Static helpers for SDK screens: resource and color lookup, immersive fullscreen, error reporting
 * through ConfigHolder.callBack, and saving a debug crop image to shared storage.
 * finishAndShowError finishes the activity before handing the error to showError. saveDebugImage
 * runs only when the SDKConfig enables it. It then checks the image, the bitmap and the write
 * permission, and stores the bitmap with insertImage below Android Q or through a pending
 * MediaStore row from Q on, logging failures instead of throwing.
 */
package viewutil;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;

import config.ConfigHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;

public class ViewUtils {

    /**
     * Resolves a resource by name, with type giving the resource type such as "drawable". The
     * result is 0 when nothing matches, so callers must check it.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources()
                .getIdentifier(name, type, context.getPackageName());
    }

    public static int parseColor(String colorStr) {
        int color;
        // Any parse failure is logged and replaced by Color.RED, so a color always comes back. For
        // example, "#FF0000" parses to 0xFFFF0000, while "12", neither a #-prefixed hex value nor
        // a color name, yields RED.
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            CGLogger.e("Parse color[" + colorStr + "] error:" + e.getMessage() + "\nuse RED color for default");
            color = Color.RED;
        }
        return color;
    }

    public static void showError(int error, String message) {
        // callBack is read at call time, so it must be assigned before any error is reported, or
        // this throws NullPointerException.
        ConfigHolder.callBack.error(error, message);
    }

    public static void setImmersiveMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The listener is registered before the flags are applied. It restores them only when
        // FULLSCREEN has been cleared, so other visibility changes leave them untouched.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // restore immersive mode once the fullscreen flag has been cleared
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void finishAndShowError(Activity activity, int error, String message) {
        // A null or already finishing activity is skipped, but the error is reported in every
        // case.
        if (activity != null && !activity.isFinishing())
            activity.finish();

        showError(error, message);
    }

    public static void saveDebugImage(Activity activity, SDKConfig config, CGImageDebug cgImage) {
        if (!config.isSaveImage()) {
            return;
        }
        // errorInfo is set on the paths that fall through to the single log call at the end. Paths
        // that return early log on their own or, below Q after a save, not at all.
        String errorInfo;
        if (cgImage == null) {
            errorInfo = "save debug image, but CGImage is null";
        } else {
            Bitmap bitmap = cgImage.getCropBitmap();
            if (bitmap == null) {
                errorInfo = "save debug image, but origin bitmap is null";
            } else if (bitmap.isRecycled()) {
                errorInfo = "save debug image, but origin bitmap was recycled";
            } else {
                // The permission is checked on every SDK level, including Q and up; when it is
                // missing, the bitmap is recycled and nothing is saved.
                int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    CGLogger.e("Save debug image, but permission not granted");
                    bitmap.recycle();
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.insertImage(activity.getApplicationContext().getContentResolver(), bitmap, "", "");
                    bitmap.recycle();
                    return;
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // The row stays pending while the bytes are written and is switched back to 0
                    // after the write.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);

                    ContentResolver resolver = activity.getContentResolver();
                    Set<String> volumes = MediaStore.getExternalVolumeNames(activity);
                    // With no external volume there is nowhere to insert, so this path logs and
                    // returns without recycling the bitmap.
                    if (volumes.isEmpty()) {
                        errorInfo = "Can't save debug image: can't get volume name";
                        CGLogger.e(errorInfo);
                        return;
                    }
                    // This takes the first element of the set's array; a Set has no fixed order,
                    // so with several volumes any one may be used.
                    Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri((String) volumes.toArray()[0]), values);
                    if (uri != null) {
                        try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w", null)) {
                            if (parcelFileDescriptor == null) {
                                CGLogger.e("Can't save debug image: open fileDescriptor failed");
                                return;
                            }
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            try (FileOutputStream out = new FileOutputStream(fileDescriptor)) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // The image is compressed fully into memory and then written in
                                // one call; PNG is lossless, so quality 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                byte[] bytes = byteArrayOutputStream.toByteArray();
                                out.write(bytes);
                            }
                        } catch (IOException e) {
                            // The error is only logged; control still reaches the IS_PENDING reset
                            // and the recycle below.
                            CGLogger.e("Can't save debug image: " + e.getMessage());
                        }
                        // clear the pending state so the image becomes visible to other apps
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                        bitmap.recycle();
                        return;
                    }
                    // Reached only when resolver.insert returns null; the bitmap is not recycled
                    // on this path.
                    errorInfo = "Can't save debug image: resolver insert failed";
                }
            }
        }
        CGLogger.e(errorInfo);
    }
}
