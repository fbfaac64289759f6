package app.webview.compat;

import com.bumptech.glide.GlideExperiments;

/**
 * The Glide context's experiment flags, kept as Glide built them.
 */
public final class CompatAdapter {
    public final GlideExperiments experiments;

    public CompatAdapter(GlideExperiments experiments) {
        this.experiments = experiments;
    }
}
