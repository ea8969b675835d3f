/*
 * Builds an SSLSocketFactory that checks server certificates against the keystore file named by
 * system property KEY_SNBASE_KEYSTORE. It wraps that factory so every socket method forwards to
 * it. getDefault does all the setup: it loads the JKS keystore, gives it to a TrustManagerFactory,
 * initialises a TLS SSLContext and wraps the context's socket factory. The instance methods add
 * nothing of their own, so socket behaviour is that of the JDK TLS factory built from the
 * keystore.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 外部認証サーバ（LDAPS、StartTLS）への SSL ソケットのファクトリ。<br>
 * サーバ証明書は外部認証のキーストア（システムプロパティ KEY_SNBASE_KEYSTORE のファイル）で検証する。
 * JNDI の "java.naming.ldap.factory.socket" から {@link #getDefault()} で使われる。<br>
 * キーストアのパスワードはコードに持たない値（プレースホルダ）のまま。
 */
public class SJbaseCustomSocketFactory extends SSLSocketFactory {

    /** キーストアのファイルを与えるシステムプロパティ */
    public static final String KEY_KEYSTORE = "KEY_SNBASE_KEYSTORE";

    /**
     * Password passed to KeyStore.load. If the keystore was stored with another password, the load
     * fails and getDefault turns that into IllegalStateException.
     */
    private static final char[] STORE_PASS = "<KEYSTORE_PASSWORD>".toCharArray();

    /**
     * Inner factory taken from the TLS context built in getDefault. Only the private constructor
     * sets it, so instances come only from getDefault.
     */
    private final SSLSocketFactory delegate;

    private SJbaseCustomSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * 外部認証のキーストアを信頼するファクトリを返す。
     * @return ファクトリ
     */
    public static SSLSocketFactory getDefault() {
        // Each call reads the property and loads the keystore again, so a changed file or property
        // takes effect on the next call. If the property is unset, path is null and replace throws
        // NullPointerException; the catch below reports that like any other setup failure.
        try {
            String path = System.getProperty(KEY_KEYSTORE);
            KeyStore ks = KeyStore.getInstance("JKS");
            // Backslashes become the platform separator, so a value such as conf\ext.jks opens
            // conf/ext.jks on Unix and is unchanged on Windows.
            InputStream in = new FileInputStream(path.replace('\\', java.io.File.separatorChar));
            try {
                ks.load(in, STORE_PASS);
            } finally {
                // Closed in finally, so the file handle is released even when load throws for a
                // wrong password or a corrupt file.
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // There are no key managers and the random source is null, so the client presents no
            // certificate of its own and the JDK default SecureRandom is used.
            ctx.init(null, tmf.getTrustManagers(), null);
            return new SJbaseCustomSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            // getDefault has no throws clause, so every failure here (missing file, wrong
            // password, unknown algorithm) is rethrown unchecked, with the original exception
            // chained as the cause.
            throw new IllegalStateException("External authentication keystore not usable.", e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
        throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
