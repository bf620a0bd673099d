/*
 * An X509TrustManager that hands every check to the platform's default X509 trust manager, which
 * it looks up afresh on each call.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager
{
	// certificate checks are delegated to the platform's default trust manager
	private static X509TrustManager platformManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached when the factory offers no X509 manager. Lookup failures surface as
		// CertificateException, so callers see the chain as rejected.
		throw new CertificateException("No default X509TrustManager");
	}
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {platformManager().checkClientTrusted(chain, authType);}
	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {platformManager().checkServerTrusted(chain, authType);}
	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		try {
			return platformManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// getAcceptedIssuers cannot throw a checked exception, so a failed lookup yields an
			// empty issuer list.
			return new X509Certificate[0];
		}
	}
}
