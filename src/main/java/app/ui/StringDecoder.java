/*
 * Decodes one fixed hex string into text. Hex pairs become bytes, the first byte is XORed with one
 * key, and each later byte is XORed with k and the previous decoded byte.
 */
package app.ui;

public final class StringDecoder {
	
	public static String decode() {
		try {
			// decode the hex string with a rolling XOR
			String result = "72524d";
			final int k = 82;
			final int length = result.length() / 2;
			final char[] toCharArray = result.toCharArray();
			final byte[] array = new byte[length];
			for (int i = 0; i < length; ++i) {
				final int n2 = i * 2;
				array[i] = (byte) ((Character.digit(toCharArray[n2], 16) << 4) | Character
						.digit(toCharArray[n2 + 1], 16));
			}
			array[0] = (byte) (0x21 ^ array[0]);
			for (int i = 1; i < length; ++i) {
				array[i] = (byte) (k ^ array[i] ^ array[i - 1]);
			}
			result = new String(array, "UTF-8");
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure prints the stack trace and yields an empty string.
			return "";
		}
	}
	
}
