/*
 * Provides stateless static helpers that turn image bytes and streams into Bitmap objects and
 * back, and convert time, screen units, URLs, hashes and file sizes. The Bitmap helpers delegate
 * to BitmapFactory. Two of them decode once with inJustDecodeBounds to learn the image size, then
 * decode again with a sample size derived from it. Several helpers catch failures and return null
 * or an empty string instead of throwing.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.IOUtils;

public class Converter {

	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream stream	= new ByteArrayOutputStream();
		// JPEG at quality 80 carries no alpha channel, so any transparency in the bitmap is lost.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		byte[] imgData	= stream.toByteArray();
		return imgData;
	}

	public static Bitmap byteArrayToBitmap(byte[] source) {
	    if (source == null) {
	        return null;
	    }
	    
		return BitmapFactory.decodeByteArray(source, 0, source.length);
	}

	public static Bitmap byteArrayToBitmap(byte[] source, int width) {
	    if (source == null) {
	        return null;
	    }
	    
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(source, 0, source.length, options);
		
		// Integer division sets the sample size: 1000 / 300 gives 3. A width larger than the image
		// gives 0, which BitmapFactory treats as no subsampling. A width of 0 throws
		// ArithmeticException.
		float scaleValue	= options.outWidth / width;
		options.inJustDecodeBounds = false;
		options.inSampleSize = (int) scaleValue;
		
		Bitmap image = BitmapFactory.decodeByteArray(source, 0, source.length,
		        options);

		return image;
	}
	
	public static Bitmap inputStreamToBitmap(InputStream is) {
	    return BitmapFactory.decodeStream(is);
	}
	
	public static Bitmap inputStreamToBitmap(InputStream is, BitmapFactory.Options opts) {
	    return BitmapFactory.decodeStream(is, null, opts);
	}
	
	public static Bitmap inputStreamToBitmap(InputStream is, int displaySize) {
	    try {
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        int len = 0;
            byte[] buffer = new byte[1024];
            // The whole stream is copied into memory and read to its end; the caller keeps
            // ownership of is, which is not closed here.
            while((len = is.read(buffer))>-1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            
            // Two separate streams over the same bytes are needed because the bounds-only decode
            // consumes is1.
            InputStream is1 = new ByteArrayInputStream(baos.toByteArray());
            InputStream is2 = new ByteArrayInputStream(baos.toByteArray());
            
            BitmapFactory.Options o1 = new BitmapFactory.Options();
            o1.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is1, null, o1);
            
            //The new size we want to scale to
            final int REQUIRED_SIZE=displaySize;

            //Find the correct scale value. It should be the power of 2.
            int scale=1;
            if(o1.outHeight > REQUIRED_SIZE || o1.outWidth > REQUIRED_SIZE) {
                // This is 2 raised to round(log2(longest side / displaySize)). For 3000 px with
                // displaySize 1000, log2(3) ≈ 1.58 rounds to 2, giving scale 4 and about 750 px.
                // Rounding can leave the result above displaySize: 1400 px gives scale 1.
                scale=(int)Math.pow(2, (int) Math.round(Math.log(REQUIRED_SIZE/(double)Math.max(o1.outHeight, o1.outWidth))/Math.log(0.5)));
            }
                

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize=scale;
            return BitmapFactory.decodeStream(is2, null, o2);
	    } catch(Exception e) {
	        // Any failure, including unreadable or non-image data, yields null.
	        return null;
	    }
	}
	
	
	public static byte[] inputStreamToByteArray(InputStream is) {
		try {
			// IOUtils reads the stream to its end. On failure the exception goes to Logger.e and
			// null is returned, so callers must check for null.
			return IOUtils.toByteArray(is);
		} catch (Exception e) {
			Logger.e(e);
			return null;
		} 
	}

	public static Date timestampToDate(long timestamp) {
		// The Calendar uses the default time zone, but the returned Date holds the same instant
		// regardless.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		return cal.getTime();
	}
	
	public static float convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics	= resources.getDisplayMetrics();
		// densityDpi / 160 is the scale factor: at 480 dpi it is 3, so 10 dp becomes 30 px.
		// convertPixelsToDp divides by the same factor, so the two invert each other.
		float px	= dp * (metrics.densityDpi / 160f);
		return px;
	}
	
	public static float convertPixelsToDp(float px, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp	= px / (metrics.densityDpi / 160f);
		return dp;
	}

	public static String encodeS3Url(String url) {
		// xxx.com/xxx?yyy=xyz&?signature=abcd123
		if ("".equals(url.trim())) {
			return "";
		}
		
		// xxx.com/xxx?yyy=xyz&?signature=
		String signatureBefore	= url.substring(0, url.lastIndexOf("Signature=") + 10);
		// abcd123
		String signatureAfterEncode	= URLEncoder.encode(url.substring(url.lastIndexOf("Signature=") + 10));
		
		url = signatureBefore + signatureAfterEncode;
		
		return url;
	}
	
	public static String convertStringToMD5(String value) {
		try {
			MessageDigest m = MessageDigest.getInstance("MD5");
			m.update(value.getBytes());
			byte[] digest = m.digest();
			
			StringBuffer hexString = new StringBuffer();
			for (int i=0; i<digest.length; ++i) {
				// Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
				// keeping zero padding. Byte 0x0a becomes "10a" and then "0a", so the result is
				// always 32 lowercase hex characters.
				hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
			}
			
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// Reached only when the MD5 algorithm is unavailable.
		return "";
	}
	
	public static String readableFileSize(long size) {
	    if(size <= 0) return "0";
	    final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
	    // digitGroups is the whole power of 1024: for 1536, log10 ratio ≈ 1.06 gives 1, and 1536 /
	    // 1024 formats as "1.5 KB".
	    int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
	    // units stops at TB, so digitGroups must stay below 5, that is, sizes under 1024^5 bytes.
	    return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

}
