/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.ssl.uty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Restricts TLS sockets to the protocols and cipher suites the management software allows:
 * TLS 1.2 and 1.3 only, and only AEAD cipher suites with forward secrecy.
 */
public final class SSLUty {

    /** Allowed protocols, strongest first. */
    private static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

    private SSLUty() {
    }

    /**
     * Enables, of the socket's supported cipher suites, only TLS 1.3 suites and ECDHE/DHE suites with
     * GCM or ChaCha20-Poly1305.
     *
     * @param socket the socket to restrict
     * @throws IllegalArgumentException when the socket supports none of them
     */
    public static void setEnabledCipherSuites(SSLSocket socket) {
        List<String> enabled = new ArrayList<String>();
        for (String suite : socket.getSupportedCipherSuites()) {
            if (isAllowedCipherSuite(suite)) {
                enabled.add(suite);
            }
        }
        if (enabled.isEmpty()) {
            throw new IllegalArgumentException("no allowed cipher suite is supported: "
                    + Arrays.toString(socket.getSupportedCipherSuites()));
        }
        socket.setEnabledCipherSuites(enabled.toArray(new String[enabled.size()]));
    }

    /**
     * Enables, of the socket's supported protocols, only TLS 1.3 and TLS 1.2.
     *
     * @param socket the socket to restrict
     * @throws IllegalArgumentException when the socket supports neither
     */
    public static void setEnabledProtocols(SSLSocket socket) {
        List<String> supported = Arrays.asList(socket.getSupportedProtocols());
        List<String> enabled = new ArrayList<String>();
        for (String protocol : PROTOCOLS) {
            if (supported.contains(protocol)) {
                enabled.add(protocol);
            }
        }
        if (enabled.isEmpty()) {
            throw new IllegalArgumentException("neither TLSv1.3 nor TLSv1.2 is supported: " + supported);
        }
        socket.setEnabledProtocols(enabled.toArray(new String[enabled.size()]));
    }

    private static boolean isAllowedCipherSuite(String suite) {
        if (suite.startsWith("TLS_AES_") || suite.startsWith("TLS_CHACHA20_")) {
            return true; // TLS 1.3 suites
        }
        boolean forwardSecret = suite.startsWith("TLS_ECDHE_") || suite.startsWith("TLS_DHE_");
        boolean aead = suite.contains("_GCM_") || suite.contains("_CHACHA20_POLY1305_");
        boolean weak = suite.contains("_anon_") || suite.contains("_NULL_") || suite.contains("_EXPORT_");
        return forwardSecret && aead && !weak;
    }
}
