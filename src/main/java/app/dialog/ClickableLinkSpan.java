/*
 * Makes a stretch of text clickable: a click runs the supplied callback, and the text is drawn in
 * a colour taken from the owner it was built for. Each of the four constructors fixes both the
 * kind (0–3) and the owner's type: login dialog, privacy dialog, VIP fragment or main shell
 * activity. onClick behaves the same for every kind. updateDrawState casts owner back to the type
 * that matches kind, reads a colour resource through it, and turns off the underline.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.module.VipFragment;
import com.yimengai.bulu.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    /**
     * Set only by the constructors, always paired with the matching owner type. updateDrawState
     * relies on this pairing for its casts.
     */
    public final int kind;
    public final Function0 onClick;
    /**
     * Read only in updateDrawState, where it supplies the Context for the colour lookup.
     */
    public final Object owner;

    /**
     * Login dialog links: kind 0, drawn in the brand primary colour.
     */
    public ClickableLinkSpan(LoginDialogFragment loginDialogFragment, Function0 onClick) {
        this.kind = 0;
        this.owner = loginDialogFragment;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
    }

    /**
     * Privacy dialog links: kind 1, drawn in the primary font colour.
     */
    public ClickableLinkSpan(UappPrivacyDialogFragment uappPrivacyDialogFragment, Function0 onClick) {
        this.kind = 1;
        this.owner = uappPrivacyDialogFragment;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                // A null widget throws here, before the callback runs.
                Intrinsics.checkNotNullParameter(widget, "widget");
                this.onClick.invoke();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(widget, "widget");
                this.onClick.invoke();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(widget, "widget");
                this.onClick.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                this.onClick.invoke();
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the span must only be drawn while its owner is attached.
                ds.setColor(((LoginDialogFragment) this.owner).requireContext().getColor(R.color.color_brand_primary));
                // With the underline removed, colour alone marks the link.
                ds.setUnderlineText(false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(((UappPrivacyDialogFragment) this.owner).requireContext().getColor(R.color.color_font_font_primary));
                ds.setUnderlineText(false);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(((VipFragment) this.owner).requireContext().getColor(R.color.color_brand_dress_primary));
                ds.setUnderlineText(false);
                break;
            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(((MainShellActivity) this.owner).getColor(R.color.color_brand_primary));
                ds.setUnderlineText(false);
                break;
        }
    }

    /**
     * VIP fragment links: kind 2, drawn in the dress brand colour. The callback comes before the
     * owner in this signature.
     */
    public ClickableLinkSpan(Function0 onClick, VipFragment vipFragment) {
        this.kind = 2;
        this.onClick = onClick;
        this.owner = vipFragment;
    }

    /**
     * Main shell activity links: kind 3. The activity is itself a Context, so getColor is called
     * on it directly.
     */
    public ClickableLinkSpan(MainShellActivity mainShellActivity, Function0 onClick) {
        this.kind = 3;
        this.owner = mainShellActivity;
        this.onClick = onClick;
    }
}
