package requests;

import okhttp3.Address;

/**
 * The address of a TLS connection as the pinning check reads it: job.key is the host name.
 */
public final class DecodeRequest {
    public final Host job;

    public DecodeRequest(Address address) {
        this.job = new Host(address.url().host());
    }

    /** The host the connection goes to. */
    public static final class Host {
        public final String key;

        public Host(String key) {
            this.key = key;
        }
    }
}
