/*
 * Zero-argument function that hands back the VoiceCallFragment it was built with; invoke returns
 * that same captured fragment whatever index it holds.
 */
package chatscreen;

import com.ixtabex.carpet.ui.chat.VoiceCallFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same captured fragment for every index.
 */
public final class VoiceFragmentGetter extends Lambda implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ VoiceCallFragment fragment;

    public VoiceFragmentGetter(VoiceCallFragment voiceCallFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = voiceCallFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return the captured fragment, so index never changes the result.
        switch (this.index) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
