/*
 * Computes the folder paths once, when the class loads, creates named files in those folders, and
 * writes JPEG images to the pictures folder. createFile is the shared step: it makes the folder,
 * creates the file if it is absent, and returns null only when creation throws. Callers turn that
 * null into a null path or into false.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chat's folders on shared storage and the files saved into them.
 */
public class FileHelper {
    public static final String DIRECTORY_APP_DOCUMENTS = Environment.getExternalStorageDirectory() + "/FamilyChat";
    public static final String DIRECTORY_PICTURE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    public static final String DIRECTORY_VIDEO = DIRECTORY_APP_DOCUMENTS + "/video";
    /**
     * Files from 200 MB on are not sent.
     */
    private static final long MAX_FILE_SIZE = 209715200;

    public static boolean isFileToBig(String path) {
        // A missing file has length 0 and passes. A file of exactly 209715200 bytes is rejected,
        // because the check is >=.
        return new File(path).length() >= MAX_FILE_SIZE;
    }

    public static String createFileNameWithTime(String suffix) {
        // The stamp has second resolution only, so two calls in the same second with the same
        // suffix give the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + suffix;
    }

    /**
     * Creates the folder when needed; returns null when the file cannot be created.
     */
    public static File createFile(String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try {
            // When the file already exists, createNewFile returns false and that same file is
            // returned, so saving again overwrites it.
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public static String createVideoFile() {
        File file = createFile(DIRECTORY_VIDEO, createFileNameWithTime(".mp4"));
        return file == null ? null : file.getPath();
    }

    /**
     * A path for a voice recording in the app's cache, or null when the folder cannot be made.
     */
    public static String createAudioFileName(Context context, String fileName) {
        // Uses the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null.
        File folder = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "audio");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        return new File(folder, fileName).getPath();
    }

    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, String fileId) {
        File file = createFile(DIRECTORY_PICTURE, fileId + ".jpg");
        if (file == null || bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality; compress returns false when encoding fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitmapToFile(Context context, byte[] bytes, String fileId) {
        File file = createFile(DIRECTORY_PICTURE, fileId + ".jpg");
        if (file == null || bytes == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are written exactly as given, with no check that they hold JPEG data.
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
