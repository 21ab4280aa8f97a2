/*
 * Builds a TLS SSLContext that trusts only the certificates in a BKS keystore bundled as the raw
 * resource keystore. The caller supplies the TrustManagerFactory, and getSSLContext initializes it
 * in place with that keystore. The context carries no key managers. Any keystore, certificate,
 * algorithm or I/O failure is logged through Timber and turns into a null result instead of an
 * exception.
 */
package com.zalbemex.burn.api.security;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalbemex.burn.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import timber.log.Timber;

/**
 * Checks a Key against pinned keystore
 *
 */
public class PinningStrategy {

    private static final String BOUNCY_CASTLE = "BKS";
    private static final String TLS = "TLS";
    /**
     * Must match the password the bundled keystore was saved with; a mismatch makes load throw,
     * and getSSLContext then returns null.
     */
    private static final char[] KEYSTORE_PASSWORD = "zalbemex".toCharArray();

    @Nullable
    public SSLContext getSSLContext(@NonNull Context context, @NonNull TrustManagerFactory trustManagerFactory) {
        SSLContext sslContext = null;
        InputStream keystoreInputStream = context.getResources().openRawResource(R.raw.keystore);
        try {
            // The BKS type has to be available from the runtime's providers; otherwise
            // KeyStoreException is caught below and null is returned.
            KeyStore bouncyCastleKeyStore = KeyStore.getInstance(BOUNCY_CASTLE);
            bouncyCastleKeyStore.load(keystoreInputStream, KEYSTORE_PASSWORD);
            keystoreInputStream.close();

            // This mutates the caller's factory, so after a successful call its trust managers
            // accept only the keystore's entries.
            trustManagerFactory.init(bouncyCastleKeyStore);

            sslContext = SSLContext.getInstance(TLS);
            // No key managers means no client certificate is offered; the null random source lets
            // the platform choose its default.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (CertificateException | KeyStoreException | IOException | KeyManagementException | NoSuchAlgorithmException exception) {
            Timber.e(exception, "Could not create the Keystore instance for pinning");
        }
        // Null whenever any step above threw, because sslContext is assigned only after every
        // earlier step succeeds.
        return sslContext;
    }
}
