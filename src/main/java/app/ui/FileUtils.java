/*
 * Creates a directory path along with any missing parents, and reports the absolute path of the
 * external storage root.
 */
package app.ui;

public final class FileUtils {

	public static void ensureDirectory(String path) {
		if (!new java.io.File(path).exists()) {
			new java.io.File(path).mkdirs();
		}
	}
	public static String getExternalPath() {
		return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
