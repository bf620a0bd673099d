/*
 * When the class is first initialized, it sets value to zero and runs decode on two fixed strings.
 */
package app.ui;

public final class Bootstrap {
	
	public static final int value;
	
	static {
		value = 0;
		decode("17734267635f47");
		decode("1751594a5c4e594b5155584d405558564c5e");
	}
	
	// decodes a hex string with a rolling XOR; the result is not kept
	public static void decode(String encoded) {
		try {
			// An odd trailing hex digit is ignored. An empty string makes array[0] fail, and the
			// catch only prints that failure.
			int n = encoded.length() / 2;
			char[] toCharArray = encoded.toCharArray();
			byte[] array = new byte[n];
			for (int i = 0; i < n; ++i) {
				int n2 = i * 2;
				array[i] = (byte) ((Character.digit(toCharArray[n2], 16) << 4) | Character
						.digit(toCharArray[n2 + 1], 16));
			}
			array[0] = (byte) (86 ^ array[0]);
			for (int i = 1; i < n; ++i) {
				array[i] = (byte) (66 ^ array[i] ^ array[i - 1]);
			}
			new String(array, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
