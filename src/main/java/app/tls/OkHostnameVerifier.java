package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Verifies TLS certificates against host names.
 *
 * <p>This extends {@link javax.net.ssl.HostnameVerifier} with APIs to verify based on an already
 * established {@link SSLSession} and on an unverified {@link X509Certificate}.
 */
public final class OkHostnameVerifier implements HostnameVerifier {

    /** A HostnameVerifier consistent with <em>RFC 2818</em>. */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    // Subject alternative name types.
    public static final int ALT_DNS_NAME = 2;
    /**
     * These are the GeneralName tag numbers that getSubjectAlternativeNames reports: 2 for dNSName
     * and 7 for iPAddress.
     */
    public static final int ALT_IPA_NAME = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Element 0 is the peer's own certificate. SSLPeerUnverifiedException is an
            // SSLException, so an unverified session yields false.
            Certificate[] certificates = session.getPeerCertificates();
            return verifyCertificate(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyCertificate(String host, X509Certificate certificate) {
        // IP literals are checked only against IP names, and host names only against DNS names.
        // The subject common name is never consulted.
        return Util.verifyAsIpAddress(host)
            ? verifyIpAddresses(host, certificate)
            : verifyDnsNames(host, certificate);
    }

    public final boolean verifyIpAddresses(String ipAddress, X509Certificate certificate) {
        List<String> altNames = subjectAltNamesOfType(certificate, ALT_IPA_NAME);
        for (int i = 0, size = altNames.size(); i < size; i++) {
            // The comparison is textual and ignores case, so hex digits in IPv6 addresses match in
            // either case.
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyDnsNames(String host, X509Certificate certificate) {
        // Locale.US keeps locale-specific case rules from altering ASCII letters. The pattern is
        // lowercased later, in matchesHostname.
        String hostLowerCase = host.toLowerCase(Locale.US);
        for (String altName : subjectAltNamesOfType(certificate, ALT_DNS_NAME)) {
            if (matchesHostname(hostLowerCase, altName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * IP names come first in the result, followed by DNS names.
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = subjectAltNamesOfType(certificate, ALT_IPA_NAME);
        List<String> altDnsNames = subjectAltNamesOfType(certificate, ALT_DNS_NAME);
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    public static List<String> subjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // A certificate without the extension has no names, so both verify methods return
                // false.
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Malformed entries are skipped rather than failing the whole certificate.
                if (entry == null || entry.size() < 2) continue;
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null || altNameType != type) continue;
                // For types 2 and 7 the value is supplied as a String.
                String altName = (String) entry.get(1);
                if (altName != null) result.add(altName);
            }
            return result;
        } catch (CertificateParsingException e) {
            // An extension that cannot be parsed is treated as having no names.
            return Collections.emptyList();
        }
    }

    /** Returns true if {@code hostname} matches the domain name {@code pattern}. */
    public boolean matchesHostname(String hostname, String pattern) {
        // Basic sanity checks
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".")
            || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
            || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain
        // names if they are not yet absolute.
        if (!hostname.endsWith(".")) {
            // The trailing dot makes "example.com" and "example.com." compare equal.
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute domain names.

        pattern = pattern.toLowerCase(Locale.US);
        // pattern is now in lower case.

        if (!pattern.contains("*")) {
            // Not a wildcard pattern (i.e., a pattern without stars),
            // we can do direct (and cheaper) comparison of hostname and pattern.
            return hostname.equals(pattern);
        }

        // We have a wildcard pattern
        //
        // We only support a single wildcard in the left-most label.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            // Asterisk(s) is not in the left-most label or more than one asterisk
            // was found in the pattern.
            return false;
        }

        // The hostname must be at least as long as the pattern.
        if (hostname.length() < pattern.length()) {
            // This also forces '*' to cover at least one character. "example.com." (12 characters)
            // is rejected for "*.example.com." (14 characters).
            return false;
        }

        // A wildcard without a domain ("*.") matches nothing.
        if ("*.".equals(pattern)) {
            return false;
        }

        // The hostname must end with the part of the pattern after the '*'.
        String suffix = pattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            // Hostname does not end with pattern.
            return false;
        }

        // make sure the part of the host matched by the '*' does not contain another '.' character
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        // The part before the suffix must hold no dot. With suffix ".example.com." (13
        // characters), "a.example.com." starts the suffix at 1 and has no dot before it, so it
        // matches. "a.b.example.com." starts at 3 and has a dot at 1, so it does not.
        return suffixStartIndexInHostname <= 0
                || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
    }
}
