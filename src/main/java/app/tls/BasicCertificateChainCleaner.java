package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that uses the certificates in a {@link TrustRootIndex} to establish
 * the chain from the presented certificate to a trusted certificate.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    /**
     * Upper bound on walk steps. Each step adds at most one certificate to the result. A walk that
     * keeps finding issuers, such as trusted intermediates that lead to further intermediates, is
     * stopped here and rejected.
     */
    public static final int MAX_CHAIN_LENGTH = 9;

    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // Works on a copy, so the caller's list is never modified. An empty chain makes
        // removeFirst throw NoSuchElementException before any check runs.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first certificate is the peer's own and always stays first in the result, even
        // though nothing has verified it yet.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        chain_walk:
        for (int c = 0; c < MAX_CHAIN_LENGTH; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
            // to the end of the chain unless it's already present. (That would happen if the first
            // certificate in the chain is itself self-signed and it's signed by the same root CA
            // as another certificate.)
            X509Certificate trustedCert = trustRootIndex.findIssuer(toVerify);
            if (trustedCert != null) {
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result; // The self-signed cert is a root CA. We're done.
                }
                // A trusted certificate that is not self-signed was reached. Keep walking from it
                // toward a root. If no further signer turns up, the chain is still accepted.
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the chain that signed this certificate. This is
            // typically the next element in the chain, but it could be any element.
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignedBy(toVerify, signingCert)) {
                    // Removing the signer means each presented certificate is used at most once,
                    // so the walk cannot cycle through the peer's chain.
                    i.remove();
                    result.add(signingCert);
                    continue chain_walk;
                }
            }

            // We've reached the end of the chain we were given and no more signing certificates
            // have been found. Accept the chain only if a trusted certificate was found earlier.
            if (foundTrustedCertificate) {
                return result;
            }

            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }

        // Reached only when every step found another signer and no self-signed trusted root was
        // ever hit.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Returns true if {@code signingCert} signed {@code toVerify}.
     */
    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // This cheap name comparison skips the costly signature check for certificates that cannot
        // be the issuer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            // Any signature or key failure counts as "not signed by", never as an error.
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Two cleaners are equal exactly when their trust indexes are equal.
        return other instanceof BasicCertificateChainCleaner
                && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
