/*
 * Wraps a ChatFragment as a no-argument function that returns that same fragment; the index is
 * stored, but both branches return the fragment, so its value does not change the result.
 */
package app.chat2;

import com.ixtabex.carpet.ui.chat.ChatFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatFragmentGetter extends Lambda implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ChatFragment fragment;

    public ChatFragmentGetter(ChatFragment chatFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
