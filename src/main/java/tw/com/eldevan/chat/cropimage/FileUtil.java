/*
 * Writes a bitmap as a PNG file after creating any missing parent folders; a write failure comes
 * back as false rather than as an exception.
 */
package tw.com.eldevan.chat.cropimage;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Read once, when the class loads.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * Writes the bitmap as PNG; returns false when it cannot be written.
     */
    public static boolean writeImage(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The mkdirs result is not checked; if the folder is still missing, opening the stream
            // throws and the method returns false.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
