/*
 * Turns an incoming share intent into one string: a plain-text ACTION_SEND gives back the shared
 * text, and any other typed ACTION_SEND resolves its EXTRA_STREAM Uri to either the Uri string or
 * a local file path. Stream Uris that don't already end in .jpg or .png are copied into app
 * storage and the copy's path is returned. Below Android R that copy is made by
 * getFilePathFromURI; from R on it is made by uriToFileApiQ. Failure paths give back an empty
 * string, except getFileName, which can return null.
 */
package tw.com.eldevan.chat.sharing;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ParseIntent {

    /**
     * Boolean extra written onto the caller's intent when a text/plain share carries no
     * EXTRA_TEXT.
     */
    public static final String IS_FILE = "isfile";

    /**
     * Only ACTION_SEND with a non-null MIME type is handled; anything else returns "". Every type
     * other than text/plain goes down the stream path, not only images.
     */
    public static String parseIntent(Context context, Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String text = handleSendText(context, intent); // Handle text being sent
                return text;
            } else {
                String filepath = handleSendImage(context, intent); // Handle single image being sent
                return filepath;
            }
        }
        return "";
    }

    /**
     * A text/plain share may carry a stream instead of text; the intent is then tagged with
     * IS_FILE before falling back to the stream handler, so the caller's Intent object is changed
     * as a side effect.
     */
    private static String handleSendText(Context context, Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            return sharedText;
        } else {
            intent.putExtra(IS_FILE, true);
            String url = handleSendImage(context, intent);
            return url;
        }
    }

    private static String handleSendImage(Context context, Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            // Uris whose path already ends in .jpg or .png come back as their string form without
            // any copy.
            if (imageUri.getPath().endsWith(".jpg") || imageUri.getPath().endsWith(".png")) {
                return imageUri.toString();
            }
            String filepath = null;
            // Below R the copy goes to filesDir/shared, named after the Uri's last path segment;
            // from R on it goes to the cache directory, named from the provider's display name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                filepath = getFilePathFromURI(context ,imageUri);
            } else {
                filepath = uriToFileApiQ(context, imageUri);
            }
            return filepath;
        }
        return "";
    }


    public static String uriToFileApiQ(Context context, Uri uri) {
        if(uri == null) return "";
        File file = null;
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());

        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            // Fallback name when the provider gives none: current millis plus a rounded value from
            // 1000 to 2000, added as numbers, then a dot and the extension mapped from the MIME
            // type; e.g. 1700000000000 + 1500 with image/png gives "1700000000001500.png".
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));

            try {
                Cursor cursor = contentResolver.query(uri, null, null, null, null);

                if (cursor.moveToFirst()) {
                    @SuppressLint("Range") String newdisplayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    // Only the last name component is kept, and an empty name, "." or ".." is
                    // rejected, so the copy lands directly inside the cache directory.
                    String baseName = newdisplayName == null ? null : new File(newdisplayName).getName();
                    if (!TextUtils.isEmpty(baseName) && !".".equals(baseName) && !"..".equals(baseName)) {
                        displayName = baseName;
                    }
                }

                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                FileUtils.copy(is, fos);
                file = cache;
                fos.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // file stays null for schemes other than file and content, or when the copy throws, and
        // then "" is returned.
        if(file != null) {
            return file.getPath();
        }
        return "";
    }


    public static String getFilePathFromURI(Context context, Uri uri) {
        if(uri == null) return "";
        File file = null;
        // A null or empty name from getFileName is caught by the isEmpty check and yields "".
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            File sharedDir = new File(context.getFilesDir(), "shared");
            sharedDir.mkdirs();
            File copyFile = new File(sharedDir, fileName);
            copy(context, uri, copyFile);
            file = copyFile;
            String absolutePath = file.getAbsolutePath();
            if(!TextUtils.isEmpty(absolutePath)) {
                return absolutePath;
            }
        }
        return "";
    }

    public static String getFileName(Uri uri) {
        if(uri == null) return "";
        String result = null;
        String path = uri.getPath();
        if(!TextUtils.isEmpty(path)) {
            // Takes everything after the last '/', so "/a/b/c.pdf" gives "c.pdf"; a path with no
            // slash gives null.
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                result = path.substring(cut + 1);
            }
        }
        return result;
    }

    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            // When the resolver yields no stream, the destination file is never created.
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            IOUtils.copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取真实的文件路径
     * @param contentUri  uri
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {

        Cursor cursor = null;
        try {
            // Reads the MediaStore DATA column of the first result row; the cursor is closed in
            // finally even when the query or the column lookup throws.
            String[] proj = {MediaStore.Images.Media.DATA};
            Uri.Builder builder = contentUri.buildUpon();
            cursor = context.getContentResolver().query(
                    builder.build(), proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}
