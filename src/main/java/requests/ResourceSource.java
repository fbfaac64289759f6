package requests;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

/**
 * A TLS handshake as the pinning check reads it: sources() is the peer's certificates.
 */
public final class ResourceSource {
    public final Handshake handshake;

    public ResourceSource(Handshake handshake) {
        this.handshake = handshake;
    }

    public List<Certificate> sources() {
        return this.handshake.peerCertificates();
    }
}
