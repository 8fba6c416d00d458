/*
 * Static helpers that turn image bytes, streams, files, URLs and videos into Android Bitmaps, then
 * resize, rotate, round, frame, watermark or re-encode them. Most decode paths read the image
 * twice: first a bounds-only decode (inJustDecodeBounds) to learn outWidth/outHeight, then a real
 * decode with an inSampleSize picked by one of the sample-size helpers lower in the class. Network
 * paths fetch bytes through NativeJNI.getFileByURL or HttpURLConnection and, given a cache key,
 * hand bytes or bitmaps to ImageCacheHelper. The one piece of shared mutable state is
 * loadingImageUrlSet, a static set of URLs marked as in flight.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.commons.io.output.ByteArrayOutputStream;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.NativeJNI;

public class ImageHelper {

    public static final int UPLOAD_IMAGE_SIZE = 1280;
    public static final int UPLOAD_IMAGE_COPMRESS_ORIGINAL_RATIO = 70;
    public static final int UPLOAD_IMAGE_COPMRESS_THUMB_RATIO = 40;

    public static final int VIEW_PAGER_IMAGE_SIZE = 1920;
    public static final String THUMBNAIL = "tn";
    public static final String ORIGINAL = "og";

    public static final int AVATAR_LOCAL_ORIGNAL_SIZE = 1280;
    public static final int AVATAR_LOCAL_SIZE = 200;

    /**
     * Target longest side for thumbnails decoded in getBitmapFromJNIHttpsURL.
     */
    public static final int TALK_IMAGE_THUMB_SIZE = 500;

    public static final int TALK_UPLOAD_IMAGE_COPMRESS_THUMB_RATIO = 80;

    public static final int IMAGE_CHAT_THUMB_SIZE = 200;
    public static final int IMAGE_THUMB_SIZE = 1280;

    /**
     * URLs of images currently being loaded
     */
    public static HashSet<String> loadingImageUrlSet = new HashSet<String>();

    /**
     * Writers lock on the set itself. isLoadingUrl and getLoadingSet take no lock, so code
     * iterating the returned live set must synchronize on it to coordinate with these writers.
     */
    public static void putLoadingUrl(String url) {
        synchronized (loadingImageUrlSet) {
            // Being a set, adding the same URL twice keeps one entry, so a single removeLoadingUrl
            // clears it.
            loadingImageUrlSet.add(url);
        }
    }
    public static void removeLoadingUrl(String url) {
        synchronized (loadingImageUrlSet) {
            loadingImageUrlSet.remove(url);
        }
    }
    public static boolean isLoadingUrl(String url) {
        return loadingImageUrlSet.contains(url);
    }
    public static HashSet<String> getLoadingSet() {
        return loadingImageUrlSet;
    }

    /**
     * placeholder runnable; run() does nothing
     */
    private static Runnable emptyRunnable = new Runnable() {
        private Bitmap bitmap;
        private String photoPath;

        public void setPath(String path) {
            photoPath = path;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public void run() {
        }
    };

    /**
     * Returns null for null or empty input and also when decoding throws, since the exception is
     * only logged.
     */
    public static Bitmap decodeBitmapFromByteArray(byte[] img, int sampleSize) {
        if (null == img || img.length == 0) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            // The sample size is the longest side divided by sampleSize, e.g. 4000 px against 500
            // gives 8. It is 0 for images smaller than the target, which BitmapFactory treats like
            // 1.
            opt.inSampleSize = ImageHelper.autoComputeSampleSizeByBytearray(img, sampleSize);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(img), null, opt);
        } catch (Exception e) {
            Logger.e(e);
        }
        return bitmap;
    }

    /**
     * Reads the stream to its end without closing it, so the caller keeps ownership of input. Any
     * exception yields null.
     */
    public static Bitmap decodeFromInputStream(InputStream input) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = input.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();

            // A stream can be consumed only once, so the bytes are buffered and wrapped twice: one
            // copy for the bounds pass and one for the real decode.
            InputStream baosInputStream = new ByteArrayInputStream(baos.toByteArray());
            InputStream imagePart1 = new ByteArrayInputStream(baos.toByteArray());

            BitmapFactory.Options bfo = new BitmapFactory.Options();
            bfo.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(baosInputStream, null, bfo);
            System.out.println("h:" + bfo.outHeight + " w:" + bfo.outWidth);
            int scale = 1;
            // The scale is 2 to the power round(log2(longest / 400)). For example, longest 1000
            // gives log2 2.5 ≈ 1.32, so 2; longest 3000 gives log2 7.5 ≈ 2.9, so 8 (375 px).
            if (bfo.outHeight > 400 || bfo.outWidth > 400) {
                scale = (int) Math.pow(
                        2,
                        (int) Math.round(Math.log(400 / (double) Math
                                .max(bfo.outHeight, bfo.outWidth))
                                / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(imagePart1, null, o2);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shrinks only, keeping aspect ratio, so the longest side becomes maxSize; e.g. 2000x1000 at
     * 1280 gives 1280x640. Squares take the width branch. The input is returned as is when already
     * small enough and is never recycled.
     */
    public static Bitmap resize(Bitmap bm, int maxSize) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width > maxSize && width >= height) {
            height = (int) ((float) maxSize * ((float) height / (float) width));
            width = maxSize;
            Bitmap resizeBitmap = Bitmap.createScaledBitmap(bm, width, height, true);
            bm = resizeBitmap;
        } else if (height > maxSize && height > width) {
            width = (int) ((float) maxSize * ((float) width / (float) height));
            height = maxSize;
            Bitmap resizeBitmap = Bitmap.createScaledBitmap(bm, width, height, true);
            bm = resizeBitmap;
        }
        return bm;
    }

    /**
     * Produces an RGB_565 bitmap of the computed target size by sampling on decode and then
     * drawing through a scale matrix. Any throwable from a failed decode propagates, as the method
     * declares throws Exception.
     */
    public static Bitmap resize(String imagePath, int maxSize) throws Exception {
        int width = 0;
        int height = 0;
        BitmapFactory.Options sizeCheckOptions = new BitmapFactory.Options();
        sizeCheckOptions.inJustDecodeBounds = true;
        Bitmap checkSize = BitmapFactory.decodeFile(imagePath, sizeCheckOptions);
        // A bounds-only decode returns null even when it succeeds, so this branch always runs and
        // fills outWidth/outHeight again from a FileInputStream.
        if (checkSize == null) {
            InputStream iStream;
            try {
                iStream = new FileInputStream(imagePath);
                BitmapFactory.decodeStream(iStream, null, sizeCheckOptions);
                iStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        height = sizeCheckOptions.outHeight;
        width = sizeCheckOptions.outWidth;
        // The out fields are -1 when bounds decoding fails. A full decode then supplies the size,
        // and a null result there makes this method throw.
        if (width < 0 || height < 0) {
            checkSize = BitmapFactory.decodeFile(imagePath);
            width = checkSize.getWidth();
            height = checkSize.getHeight();
        }

        // calculate the new width/height
        int newWidth;
        int newHeight;
        boolean isRawBitmap = false;

        float aspectRatio = (float) width / (float) height;
        if (height > maxSize || width > maxSize) {
            // Very wide or tall images (ratio above 5 or below 0.2) are not fitted to maxSize.
            // Files over 300000 bytes are divided by 2, or by 4 when a side exceeds 20000; smaller
            // files keep full size. E.g. a 2 MB 12000x1500 image becomes 6000x750.
            if (aspectRatio > 5.0f || aspectRatio < 0.2) {
                File file = NativeJNI.getFile(imagePath);
                if (file.length() > 300000) {
                    int ratio = 1;
                    if (height > 20000 || width > 20000) {
                        ratio = 4;
                    } else {
                        ratio = 2;
                    }
                    newHeight = height / ratio;
                    newWidth = width / ratio;
                } else {
                    isRawBitmap = true;
                    newHeight = height;
                    newWidth = width;
                }
            } else {
                // The width is pinned to maxSize whatever the orientation. E.g. 4000x3000 at 1280
                // gives 1280x960, and 3000x4000 gives 1280x1706.
                newWidth = maxSize;
                newHeight = (int) (newWidth / (float) width * height);
            }
        } else {
            newWidth = width;
            newHeight = height;
        }

        if (isRawBitmap) {
            sizeCheckOptions.inSampleSize = 1;
        } else {
            sizeCheckOptions.inSampleSize = calculateInSampleSize(sizeCheckOptions, newWidth, newHeight);
        }

        sizeCheckOptions.inJustDecodeBounds = false;

        // Both flags are ignored from API 21 on; the 16 KB array is the decoder's scratch buffer.
        sizeCheckOptions.inPurgeable = true;
        sizeCheckOptions.inInputShareable = true;
        sizeCheckOptions.inTempStorage = new byte[16 * 1024];
        Bitmap rawBitmap = null;
        try {
            rawBitmap = BitmapFactory.decodeFile(imagePath, sizeCheckOptions);
            if (rawBitmap == null) {
                InputStream iStream;
                try {

                    iStream = new FileInputStream(imagePath);
                    rawBitmap = BitmapFactory.decodeStream(iStream, null, sizeCheckOptions);
                    iStream.close();
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap resizedBitmap = null;

        try {
            // The destination is allocated at exactly newWidth x newHeight. The decoded bitmap is
            // only roughly that size because sampling is coarse.
            resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        float destWidth = newWidth;
        float destHeight = newHeight;

        // After a real decode, outWidth/outHeight describe the sampled bitmap, so these ratios
        // stretch it exactly onto the destination. E.g. a 2000-wide decode drawn into 1280 gives
        // ratioX 0.64.
        float ratioX = destWidth / sizeCheckOptions.outWidth;
        float ratioY = destHeight / sizeCheckOptions.outHeight;
        Matrix m = new Matrix();
        m.setScale(ratioX, ratioY, 0, 0);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(m);
        // FILTER_BITMAP_FLAG enables bilinear filtering while the matrix scales.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(rawBitmap, 0, 0, paint);
        return resizedBitmap;
    }

    /**
     * Samples coarsely, then fits the longest side to imageWidth via resize(Bitmap, int). Sampling
     * applies only when a side exceeds twice imageWidth. E.g. 4000x3000 with 1000 gives rounded
     * ratios 4 and 3, so sample 4, then a 1000x750 result.
     */
    public static Bitmap resize(String path, int imageWidth, int imageHeight, int displayWidth) throws Exception {
        int width = 0;
        int height = 0;
        BitmapFactory.Options sizeCheckOptions = new BitmapFactory.Options();
        sizeCheckOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, sizeCheckOptions);
        width = sizeCheckOptions.outWidth;
        height = sizeCheckOptions.outHeight;

        int sampleSize = 1;
        if (imageWidth > 1) {
            if (width > 2 * imageWidth || height > 2 * imageWidth) {
                final int widthRatio = Math.round((float) width / (float) imageWidth);
                final int heightRatio = Math.round((float) height / (float) imageWidth);
                sampleSize = Math.max(widthRatio, heightRatio);
            }
        }

        sizeCheckOptions.inSampleSize = sampleSize;
        sizeCheckOptions.inJustDecodeBounds = false;
        // A null decode passes through resize, which returns null.
        return resize(BitmapFactory.decodeFile(path, sizeCheckOptions), imageWidth);
    }

    /**
     * Decodes with a sample size only, with no final exact scaling, so the result can still exceed
     * the requested box. E.g. 4000x3000 into 1000x1000 gives ratios 4 and 3, so sample 4, decoding
     * about 1000x750.
     */
    public static Bitmap resize(String path, int imageWidth, int imageHeight) {
        int width = 0;
        int height = 0;
        BitmapFactory.Options sizeCheckOptions = new BitmapFactory.Options();
        sizeCheckOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, sizeCheckOptions);
        width = sizeCheckOptions.outWidth;
        height = sizeCheckOptions.outHeight;

        int sampleSize = 1;
        if (imageWidth > 1 || imageHeight > 1) {
            if (width > imageWidth) {
                final int widthRatio = Math.round((float) width / (float) imageWidth);
                final int heightRatio = Math.round((float) height / (float) imageHeight);
                sampleSize = Math.max(widthRatio, heightRatio);
            }
        }

        sizeCheckOptions.inSampleSize = sampleSize;
        sizeCheckOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, sizeCheckOptions);
    }

    /**
     * Scales by an integer divisor chosen like a sample size. The result is nearest-neighbour
     * scaled because the filter flag is false. E.g. 3000x2000 into 1000x1000 gives 3 and 2, so
     * divisor 3 and 1000x666.
     */
    public static Bitmap resize(Bitmap bitmap, int imageWidth, int imageHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int sampleSize = 1;
        if (imageWidth > 1 || imageHeight > 1) {
            if (width > imageWidth) {
                // integer ratios
                final int widthRatio = Math.round(width / imageWidth);
                final int heightRatio = Math.round(height / imageHeight);
                sampleSize = Math.max(widthRatio, heightRatio);
            }
        }
        return Bitmap.createScaledBitmap(bitmap, width / sampleSize, height / sampleSize, false);
    }

    /**
     * Always returns a new bitmap. For 90 or 270 degrees, width and height swap; createBitmap
     * offsets the rotated result so it starts at the origin.
     */
    public static Bitmap rotate(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 取得照相的bitmap旋轉角度
     *
     * @param context
     * @param path
     * @return rotation in degrees (0, 90, 180 or 270)
     */
    public static int getCameraPhotoOrientation(Context context, String path) {
        // Returns 0 whenever EXIF data cannot be read.
        int rotate = 0;
        ExifInterface exif = null;

        try {
            // This first attempt treats path as a filesystem path exposed through the app's
            // FileProvider authority (package name plus .fileprovider). Any exception, e.g. a path
            // outside the provider's roots or a content URI string, falls through to the URI
            // handling below.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", NativeJNI.getFile(path));
            context.getContentResolver().notifyChange(uri, null);
            exif = new ExifInterface(path);
        } catch (Exception e) {
            try {
                Uri imageUri = Uri.parse(path);
                // ExifInterface(InputStream) exists from API 24, which allows content URIs. Older
                // versions can only read the URI's file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                    exif = new ExifInterface(inputStream);
                    try {
                        inputStream.close();
                    } catch (Exception ee) {
                    }
                } else {
                    exif = new ExifInterface(imageUri.getPath());
                }
            } catch (Exception ee) {
            }

        }
        if (exif == null) {
            return 0;
        }
        try {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle. Mirrored or transposed orientations,
            // and missing tags, leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            return 0;
        }
        return rotate;
    }

    /**
     * Returns the same bitmap when no rotation is needed. Otherwise it returns a new rotated
     * bitmap and leaves the original unrecycled for the caller to release.
     */
    public static Bitmap fixBitmapRotate(Context context, String path, Bitmap photo) {
        int rotate = getCameraPhotoOrientation(context, path);
        Logger.e("fixBitmapRotate=" + rotate);
        if (rotate != 0) {
            photo = rotate(photo, rotate);
        }
        return photo;
    }

    /**
     * RGB channels are averaged weighted by alpha; alpha is a plain average. E.g. opaque red plus
     * fully transparent blue gives mixR 255, mixB 0 and alpha 255/2 = 127. The array must be
     * non-empty, since an empty one makes the alpha division throw ArithmeticException.
     */
    public static int blendColor(int[] _color) {
        int index = 0;
        int aColor;
        long sumA = 0;
        long sumR = 0;
        long sumG = 0;
        long sumB = 0;
        for (index = 0; index < _color.length; index++) {
            aColor = _color[index];
            // 以非透明度為權重累加各顏色值

            sumA += Color.alpha(aColor);
            sumR += Color.alpha(aColor) * Color.red(aColor);
            sumG += Color.green(aColor) * Color.alpha(aColor);
            sumB += Color.blue(aColor) * Color.alpha(aColor);
        }

        // When every color is fully transparent, the RGB sums are also 0. Replacing sumA with 1
        // avoids the division by zero and yields 0x00000000.
        if (sumA == 0) {
            sumA = 1;
        }

        long mixR = sumR / sumA;
        long mixG = sumG / sumA;
        long mixB = sumB / sumA;
        sumA /= _color.length;

        return Color.argb((int) sumA, (int) mixR, (int) mixG, (int) mixB);
    }

    /**
     * The empty key means nothing is written to the cache.
     */
    public static Bitmap getBitmapFromHttpsURL(String urlPath) {
        return getBitmapFromHttpsURL(urlPath, "");
    }

    /**
     * Any URL containing "http" passes the check, including https ones. The raw bytes are cached
     * before decoding, so undecodable data is still stored under a non-empty key. The bitmap is
     * decoded at full resolution.
     */
    public static Bitmap getBitmapFromHttpsURL(String urlPath, final String cacheKey) {
        if (StringUtils.isEmpty(urlPath) || !urlPath.contains("http")) {
            return null;
        }
        Bitmap bitmap = null;

        try {

            //解析网络图片获取数据流
            byte[] imgData = NativeJNI.getFileByURL(urlPath);
            if (imgData != null) {
                if (!StringUtils.isEmpty(cacheKey)) {
                    ImageCacheHelper.putCacheImageToDir(cacheKey, imgData);
                }
                bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
            }

        } catch (Exception e) {
            Logger.e("url=" + urlPath);
            Logger.e(e);
            return null;
        }
        return bitmap;
    }

    /**
     * Unlike getBitmapFromHttpsURL, there is no URL check here. Fetch exceptions become null, and
     * the decode is sampled toward TALK_IMAGE_THUMB_SIZE in RGB_565. Nothing is cached unless
     * decoding succeeds.
     */
    public static Bitmap getBitmapFromJNIHttpsURL(String urlPath, final String cacheKey) {
        byte[] imgData = null;
        try {

            //解析网络图片获取数据流
            imgData = NativeJNI.getFileByURL(urlPath);
        } catch (Exception e) {
            imgData = null;
        }
        if (imgData == null || imgData.length == 0) {
            return null;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = ImageHelper.autoComputeSampleSizeByBytearray(imgData, TALK_IMAGE_THUMB_SIZE);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imgData), null, opt);

        if (bitmap == null) {
            return null;
        }
        // The decoded bitmap goes to ImageCacheHelper.putBitmap with whatever key was given, while
        // bytes are written to the cache directory only for a non-empty key.
        ImageCacheHelper.putBitmap(cacheKey, bitmap);
        if (!StringUtils.isEmpty(cacheKey)) {
            ImageCacheHelper.putCacheImageToDir(cacheKey, imgData);
        }

        return bitmap;
    }

    /**
     * Plain HttpURLConnection download buffered fully in memory, then decoded at full resolution.
     * Any exception is logged with the URL and yields null; the stream is closed in finally on
     * every path.
     */
    public static Bitmap getBitmapFromHttpURL(String urlPath) {

        Bitmap bitmap = null;
        InputStream is = null;

        try {
            URL url = new URL(urlPath);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setDoInput(true);

            // Bounds only the connect phase, in milliseconds; reads use the connection's own read
            // timeout.
            conn.setConnectTimeout(5000);

            conn.connect();

            //解析网络图片获取数据流
            is = conn.getInputStream();

            //把输入流转换成字节数组
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];

            int length = -1;

            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, length);
            }

            baos.flush();

            //把字节数组转换成bitmap
            byte[] arrays = baos.toByteArray();

            bitmap = BitmapFactory.decodeByteArray(arrays, 0, arrays.length);

            return bitmap;

        } catch (Exception e) {
            Logger.e("url=" + urlPath);
            Logger.e(e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * 取得本地照片檔
     *
     * @param filePath
     * @return
     */
    public static Bitmap getBitmapFromPath(String filePath) {
        // Decodes at full size as ARGB_8888. BitmapFactory returns null when the file is missing
        // or cannot be decoded.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, option);
    }

    /**
     * bitmap圓角處理
     *
     * @param bitmap
     * @return
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // The opaque rounded rectangle acts as an alpha mask. Under SRC_IN, the bitmap's pixels
        // survive only where the mask was drawn, so corners outside a 12 px radius stay
        // transparent. ARGB_8888 is needed to hold that transparency.
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        final float roundPx = 12;

        paint.setAntiAlias(true);
        // The canvas starts fully transparent, so only the rounded shape gets any coverage.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundCornerBitmap;
    }

    /**
     * Same masking as the fixed 12 px version, but with a caller-supplied corner radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundCornerBitmap;
    }

    /**
     * Outputs a bitmap 2 px larger on each axis. It fills a light gray rounded rectangle, then
     * draws the image offset by 1 px, leaving a 1 px gray border; e.g. 100x100 gives 102x102.
     */
    public static Bitmap getRoundedFrameBitmap(Bitmap bitmap, int pixels) {
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth() + 2, bitmap.getHeight() + 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth() + 2, bitmap.getHeight() + 2);

        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int color = Color.parseColor("#FFD8D8D8");
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        canvas.drawBitmap(bitmap, 1, 1, paint);

        // DST_ATOP takes the rounded rectangle's alpha and keeps the existing pixels inside it.
        // Everything outside the rounded outline, including the image's square corners, becomes
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        return roundCornerBitmap;
    }

    /**
     * Same masking as getRoundedCornerBitmap(bitmap, pixels), with the result set on the view.
     * Because it touches an ImageView, it belongs on the UI thread.
     */
    public static void setViewToRoundedCornerBitmap(ImageView imageView, Bitmap bitmap, int pixels) {
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        imageView.setImageBitmap(roundCornerBitmap);
    }

    /**
     * Reads the whole file into a byte array.
     *
     * @param path image path
     * @return byte array, or null if the file could not be opened
     * @throws FileNotFoundException exception if file is not exist or not found
     * @throws IOException           input stream error
     */
    public static byte[] getByteArrayFromImage(String path) throws FileNotFoundException, IOException {
        File originalpicture = new File(path);
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        try {
            in = new FileInputStream(originalpicture);
            bos = new ByteArrayOutputStream();
            byte[] block = new byte[1024];
            int len;
            while ((len = in.read(block)) != -1) {
                bos.write(block, 0, len);
            }
        } catch (IOException e) {
            Logger.d("error", "error");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            try {
                if (bos != null) {
                    // Closing a commons-io ByteArrayOutputStream has no effect, so toByteArray
                    // still works afterwards.
                    bos.close();
                }
            } catch (IOException e) {
            }
        }

        return bos != null ? bos.toByteArray() : null;
    }

    /**
     * Starts from the smaller of the two rounded side ratios, then raises the value until the
     * sampled pixel count is at most twice the requested area. E.g. 4000x1000 for 1000x1000:
     * ratios 1 and 4 give 1, but 4,000,000 pixels exceeds 2,000,000, so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(halfHeight, halfWidth);
        }

        // keep increasing until the decoded pixel count is at most twice the requested area
        final float totalPixels = width * height;
        final float totalReqPixalCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixalCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * A value of -1 disables either constraint. lowerBound satisfies the pixel cap and upperBound
     * keeps both sides at least minSideLength. E.g. 4000x3000 with minSide 1000 and cap 1,000,000:
     * lower ceil(√12) = 4, upper min(4, 3) = 3, so 4 is returned.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        final double w = options.outWidth;
        final double h = options.outHeight;

        final int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound;
        if (minSideLength == -1) {
            upperBound = 128;
        } else {
            upperBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        }

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Values up to 8 round up to a power of two (3→4, 5→8); larger values round up to a multiple
     * of 8 (9→16, 17→24).
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Returns the longest side divided by imageWidth with integer division, e.g. 3000/1280 = 2. It
     * returns 0 when the image is smaller, including an unreadable file whose bounds are -1.
     */
    public static int autoComputeSampleSize(String path, int imageWidth) {
        BitmapFactory.Options sizeCheckOptions = new BitmapFactory.Options();
        sizeCheckOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, sizeCheckOptions);

        int size = 0;
        if (sizeCheckOptions.outWidth > sizeCheckOptions.outHeight) {
            size = sizeCheckOptions.outWidth;
        } else {
            size = sizeCheckOptions.outHeight;
        }

        if (size < imageWidth) {
            return 0;
        } else {
            return size / imageWidth;
        }

    }

    /**
     * Same rule as autoComputeSampleSize, applied to in-memory bytes; null or empty input returns
     * 0.
     */
    public static int autoComputeSampleSizeByBytearray(byte[] img, int imageWidth) {
        if (null == img || img.length == 0) {
            return 0;
        }

        BitmapFactory.Options sizeCheckOptions = new BitmapFactory.Options();
        sizeCheckOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(img, 0, img.length, sizeCheckOptions);

        int size = 0;
        if (sizeCheckOptions.outWidth > sizeCheckOptions.outHeight) {
            size = sizeCheckOptions.outWidth;
        } else {
            size = sizeCheckOptions.outHeight;
        }

        if (size < imageWidth) {
            return 0;
        } else {
            return size / imageWidth;
        }
    }

    /**
     * Returns a copy of src in src's own config, with white text at alpha 70 of 255 and 24 px
     * size. The text's baseline starts at (100, 100), so it may be clipped on small images.
     */
    public static Bitmap addWateMark(Bitmap src, String water) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, src.getConfig());// 建立一個相同大小的新畫板
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null);// 在 0，0座標開始畫入src

        // 水印的風格
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(70);
        paint.setTextSize(24);
        paint.setAntiAlias(true);

        // 水印位置
        canvas.drawText(water, 100, 100, paint);

        return newb;
    }

    /**
     * Fetches the platform default verifier on every verify call, so a later change to
     * HttpsURLConnection's default is picked up.
     */
    public static HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hv = new HostnameVerifier() {
            @Override
            public boolean verify(String urlHostName, SSLSession session) {
                // checks the session against the requested host
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHostName, session);
            }
        };
        return hv;
    }

    /**
     * Asks MediaStore for the MINI_KIND thumbnail of the given media id. If that returns null, it
     * builds one from the file path instead.
     */
    public static Bitmap getVideoThumbnail(Context context, String videoPath, int videoId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), (long) videoId, MediaStore.Video.Thumbnails.MINI_KIND, options);
        if (bitmap == null) {
            bitmap = getVideoThumbnail(context, videoPath);
        }

        return bitmap;
    }

    /**
     * Kind 1 is the value of MINI_KIND. extractThumbnail then centre-crops to a square sized by
     * the PXP140_PX dimension, truncated to int, and recycles the intermediate frame. A null frame
     * gives a null result.
     */
    private static Bitmap getVideoThumbnail(Context context, String filePath) {

        int iMicroKindWidth = (int) context.getResources().getDimension(R.dimen.PXP140_PX);
        int iMicroKindHeight = (int) context.getResources().getDimension(R.dimen.PXP140_PX);
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 1);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, iMicroKindWidth, iMicroKindHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return bitmap;
    }

    /**
     * Square images count as vertical. An unreadable file leaves both bounds at -1, so the result
     * is also true.
     */
    public static boolean isPhotoOrientationVertical(String path) {
        boolean result = true;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth > o.outHeight) {
                result = false;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * An unreadable file leaves both bounds at -1, which compare equal, so it reports true.
     */
    public static boolean isPhotoOrientationSquare(String path) {
        boolean result = true;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth != o.outHeight) {
                result = false;
            }
        } catch (Exception e) {
        }
        return result;
    }

    // 取得照片方向："h"、"v" 或 "s"
    public static String getPhotoOrientationVertical(Context context, String path) {
        String result = "h";
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(path).submit(5, 5).get();
            if (bitmap.getWidth() < bitmap.getHeight()) {
                result = "v";
            } else if (bitmap.getWidth() == bitmap.getHeight()) {
                result = "s";
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Encodes as JPEG at quality 100, dropping any alpha. Any exception, such as a null bitmap,
     * returns null.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        byte[] bitmapdata = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bitmapdata = bos.toByteArray();
        } catch (Exception e) {
        }
        return bitmapdata;
    }
}
