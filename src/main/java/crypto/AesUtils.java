package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密: the config body is Base64 text, decrypted with AES/CBC/PKCS5Padding under the given key and iv.
 */
public final class AesUtils {

	/**
	 * @return the plain text, or null when the text, key or iv does not fit (the callers then read no config).
	 * @throws UnsupportedEncodingException when UTF-8 is not available
	 */
	public static String decrypt(String data, String key, String iv) throws UnsupportedEncodingException {
		byte[] keyBytes = key.getBytes("UTF-8");
		byte[] ivBytes = iv.getBytes("UTF-8");
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
			return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}
}
