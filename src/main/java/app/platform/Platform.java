/*
 * Eagerly created singleton whose only job here is to build a certificate chain cleaner.
 */
package app.platform;

import javax.net.ssl.X509TrustManager;

import app.tls.BasicCertificateChainCleaner;
import app.tls.BasicTrustRootIndex;
import app.tls.CertificateChainCleaner;

/**
 * The platform the TLS code runs on. The default one trusts the issuers the trust manager accepts.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // The trust root index is built from the issuers the trust manager reports at call time,
        // so each call makes a new cleaner.
        return new BasicCertificateChainCleaner(new BasicTrustRootIndex(trustManager.getAcceptedIssuers()));
    }
}
