/*
 * Indexes trusted CA certificates by subject name so that a certificate's issuer can be looked up,
 * then confirms the match by checking the signature with each candidate's key. The map is filled
 * once in the constructor and read by findIssuer, equals and hashCode.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A {@link TrustRootIndex} that indexes an array of trusted certificates by subject to find
 * issuers.
 */
public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Several certificates may share one subject, for example a CA reissued with a new key, so
     * each subject maps to a set kept in insertion order.
     */
    public final Map<X500Principal, Set<X509Certificate>> trustedCerts = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = trustedCerts.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                trustedCerts.put(subject, subjectCerts);
            }
            // A set ignores a certificate equal to one already added, so duplicate arguments
            // collapse.
            subjectCerts.add(caCert);
        }
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        // The lookup uses the certificate's issuer name, which must equal a trusted subject
        // exactly.
        Set<X509Certificate> subjectCerts = trustedCerts.get(issuer);
        if (subjectCerts == null) return null;

        // Only consider trust roots whose public key is successfully able to confirm the signature
        // of the provided cert.
        for (X509Certificate caCert : subjectCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            // Any failure, whether a wrong key or an unsupported algorithm, just moves on to the
            // next candidate; the first one that verifies is returned, in constructor order.
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        // Null means no trusted root with that subject could verify the signature.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).trustedCerts.equals(trustedCerts);
    }

    @Override
    public int hashCode() {
        return trustedCerts.hashCode();
    }
}
