/*
 * Hashes strings two ways: SHA-1 rendered through Base64Coder, and MD5 rendered as lowercase hex.
 * Both hash the string's bytes in the platform default charset.
 */
package tw.com.eldevan.chat.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

	private static byte[] createSHA1(String original) {
		byte[] sha1sum = null;
		MessageDigest md = null;
		try {
			// If no SHA1 provider exists, md stays null and the method returns null instead of
			// throwing.
			md = MessageDigest.getInstance("SHA1");
		} catch (NoSuchAlgorithmException e) {
			md = null;
		}
		if (md != null) {
			md.update(original.getBytes());
			sha1sum = md.digest();
		}

		return sha1sum;
	}

	public static String toSHA1String(String original) {
		return Base64Coder.encode(createSHA1(original)).trim();
	}

	public static String toMd5(String src) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(src.getBytes());
			byte b[] = md.digest();
			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Maps the signed byte into 0..255. Values under 16 get a leading zero through i +
				// 256: 10 becomes "10a", then "0a". Every byte therefore gives exactly two hex
				// digits, 32 in all.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append(Integer.toString(i + 256, 16).substring(1));
				else
					buf.append(Integer.toHexString(i));
			}
			result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}

}
