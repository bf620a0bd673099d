/*
 * Rejects a null hostname or session outright; otherwise it hands the check to whatever default
 * verifier is currently installed on HttpsURLConnection.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(final String hostname, final SSLSession session) {
		if (hostname == null || session == null) {
			return false;
		}
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
