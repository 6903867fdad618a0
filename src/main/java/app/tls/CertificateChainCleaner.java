package app.tls;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import app.platform.Platform;

/** Strategy to determine trusted CA certificates and build a ordered chain. */
public abstract class CertificateChainCleaner {
    /**
     * Which cleaner suits a trust manager is left to the current Platform.
     */
    public static CertificateChainCleaner fromTrustManager(X509TrustManager trustRootIndex) {
      return Platform.get().buildCertificateChainCleaner(trustRootIndex);
    }

    /**
     * The given certificates become the only trust roots. With none, every clean call throws,
     * because no issuer can ever be found in the index.
     */
    public static CertificateChainCleaner fromCertificates(X509Certificate... certificates) {
      return new BasicCertificateChainCleaner(new BasicTrustRootIndex(certificates));
    }

    /**
     * Given the raw certificate chain provided by the peer, returns a chain to one of the locally
     * trusted roots. Along the way this may add trusted certificates or remove untrusted
     * certificates.
     *
     * @throws SSLPeerUnverifiedException if a trusted ca certificate cannot be found.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
        throws SSLPeerUnverifiedException;
}
