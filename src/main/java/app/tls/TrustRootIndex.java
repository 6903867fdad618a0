package app.tls;

import java.security.cert.X509Certificate;

/**
 * Finds, among the trusted CA certificates, the one that signed a certificate.
 */
public interface TrustRootIndex {
    /**
     * Returns the trusted CA certificate that signed {@code cert}, or null if none did.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
