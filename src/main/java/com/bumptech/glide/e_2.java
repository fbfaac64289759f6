package com.bumptech.glide;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * OkHttp's CertificateChainCleaner under the name the pinning check uses: j(host, chain) is
 * clean(chain, host). Its callers are Kotlin-style producers that declare no exceptions, so the
 * SSLPeerUnverifiedException passes through undeclared, as kotlin code throws it.
 */
public abstract class e_2 extends CertificateChainCleaner {
    public final List<Certificate> j(String host, List<? extends Certificate> chain) {
        try {
            return clean(chain, host);
        } catch (SSLPeerUnverifiedException e) {
            throw e_2.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable t) throws T {
        throw (T) t;
    }
}
