/*
 * Hands out the single shared OkHostnameVerifier.INSTANCE, so every caller gets the same verifier
 * object.
 */
package app.network2;

import javax.net.ssl.HostnameVerifier;

import app.tls.OkHostnameVerifier;

/**
 * TLS settings shared by the HTTP clients of this package.
 */
public class SslConfig {

    /**
     * Checks that the server certificate was issued for the host that was asked for (RFC 2818).
     */
    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
