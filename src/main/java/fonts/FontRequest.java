package fonts;

import java.util.List;

/**
 * A request for a font from a font provider; holds androidx.core's FontRequest, which is final.
 */
public final class FontRequest {
    public final androidx.core.provider.FontRequest request;

    /** The two trailing arguments are unused. */
    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates, Object unused, Object unused2) {
        this.request = new androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
