/*
 * Encrypts and decrypts strings with AES through the JCE Cipher, carrying ciphertext as Base64
 * text. The one-argument methods delegate with a built-in key string. A round trip works only when
 * both sides use the same key, and any failure becomes an empty string.
 */
package tw.com.eldevan.chat.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
	
	public static final String K = "YOUR_K_KEY";
	
	public static String AES256Encode(String str) {
		return AES256Encode(str, "YOUR_DEFAULT_AES_KEY");
	}
	
	public static String AES256Decode(String str) {
		return AES256Decode(str, "YOUR_DEFAULT_AES_KEY");
	}

	public static String AES256Encode(String str, String key) {
    	try {

            // The key text is UTF-8 encoded, then cut or zero-padded to exactly 32 bytes by
            // Arrays.copyOf, so keys sharing their first 32 bytes act the same.
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes
            		(Charset.forName("UTF-8")),32), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.doFinal((str).getBytes());

            byte[] base64Bytes = Base64.encode(encrypted, Base64.DEFAULT);

            return new String(base64Bytes, "UTF-8");
        } 
        catch (Exception e) {
        	return "";
        }
    }

    public static String AES256Decode(String str, String key) {
    	try {

            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes
            		(Charset.forName("UTF-8")), 32), "AES");

            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] decrypted = cipher.doFinal(Base64.decode(str.getBytes(), Base64.DEFAULT));

            return new String(decrypted, "UTF-8");
        } 
        catch (Exception e) {
        	// A wrong key or bad Base64 also lands here, so "" cannot be told apart from a
        	// decrypted empty string.
        	return "";
        }
    }
}
