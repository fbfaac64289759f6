package requests;

/**
 * The certificate pinner of a TLS connection as the pinning check reads it: engine is its
 * certificate chain cleaner (null when none is set).
 */
public final class EngineTask {
    public final com.bumptech.glide.e_2 engine;

    public EngineTask(com.bumptech.glide.e_2 engine) {
        this.engine = engine;
    }
}
