/*
 * Wraps an SSLSocketFactory and forwards every call to it. Each socket it creates that turns out
 * to be an SSLSocket gets its enabled protocols set to TLSv1, TLSv1.1 and TLSv1.2. The wrapped
 * factory comes from one of three constructors. The no-argument and trust-manager constructors
 * build a TLS SSLContext, and a null array falls back to the platform's default trust managers.
 * The third constructor simply adopts a factory the caller already has, such as a pinned one.
 */
package com.zalbemex.burn.api.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Allows us to install the latest TLS version on devices earlier than Lollipop
 */
public class TLSSocketFactory extends SSLSocketFactory {

    public static final String PROTOCOL_TLS = "TLS";
    public static final String TLS_V1 = "TLSv1";
    public static final String TLS_V1_1 = "TLSv1.1";
    public static final String TLS_V1_2 = "TLSv1.2";

    /**
     * setEnabledProtocols replaces the socket's whole list, so any protocol not named here, older
     * or newer, is switched off on wrapped sockets.
     */
    private static final String[] SUPPORTED_TLS_PROTOCOLS = new String[]{TLS_V1, TLS_V1_1, TLS_V1_2};

    /**
     * The delegate that does the real work; it is set once in whichever constructor runs.
     */
    private SSLSocketFactory internalSSLSocketFactory;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // The cast picks the TrustManager[] overload, which the null argument alone would not
        // select.
        this((TrustManager[]) null);
    }

    public TLSSocketFactory(@Nullable TrustManager[] defaultTrustManagers) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        SSLContext context = SSLContext.getInstance(PROTOCOL_TLS);

        // Set the trust managers.
        if (defaultTrustManagers == null) {
            // Initializing the default-algorithm factory with a null KeyStore makes it use the
            // system's default trust store.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            defaultTrustManagers = trustManagerFactory.getTrustManagers();
        }

        // No key managers and the default random source; only trust handling differs between the
        // constructors.
        context.init(null, defaultTrustManagers, null);
        internalSSLSocketFactory = context.getSocketFactory();
    }

    /**
     * Keeps the caller's trust setup, for example a pinned factory, and only adds protocol
     * enabling.
     */
    public TLSSocketFactory(@NotNull SSLSocketFactory sslSocketFactory) {
        this.internalSSLSocketFactory = sslSocketFactory;
    }

    /**
     * Cipher suite queries are passed through unchanged; only the enabled protocols are altered by
     * this class.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return internalSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return internalSSLSocketFactory.getSupportedCipherSuites();
    }

    /**
     * This overload layers TLS over an already connected socket; the result is still forced
     * through enableTLSOnSocket.
     */
    @Override
    public Socket createSocket(Socket socket, String hostName, int host, boolean autoClose)
            throws IOException {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(socket, hostName, host, autoClose));
    }

    @Override
    public Socket createSocket(String hostName, int host) throws IOException {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(hostName, host));
    }

    @Override
    public Socket createSocket(String hostName, int host, InetAddress address, int port)
            throws IOException {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(hostName, host, address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Null results and non-SSL sockets are returned unchanged; only SSLSocket instances have their
     * protocols replaced.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(SUPPORTED_TLS_PROTOCOLS);
        }
        return socket;
    }
}
