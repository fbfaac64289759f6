/*
 * Resolves the view-model store owner held in a kotlin Lazy and returns that owner's default
 * ViewModelProvider.Factory, or the fragment's own default factory when the owner supplies none.
 */
package chatscreen;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixtabex.carpet.ui.chat.VoiceCallFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a ViewModelProvider.Factory for VoiceCallFragment. Both index values run the same code, so
 * index never changes the result.
 */
public final class VoiceCreationExtrasLambda extends Lambda implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ VoiceCallFragment fragment;
    /**
     * Kept as Object and cast back to kotlin.Lazy in invoke; reading its value creates the owner
     * on first access.
     */
    public final /* synthetic */ Object ownerLazy;

    public VoiceCreationExtrasLambda(VoiceCallFragment voiceCallFragment, Lazy ownerLazy, int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.fragment = voiceCallFragment;
        this.ownerLazy = ownerLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Lazy lazyOwner = (Lazy) this.ownerLazy;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                // An owner that is only a ViewModelStoreOwner has no default factory, so it
                // becomes null and skips to the fallback.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls through rather than being returned.
                    if (factory != null) {
                        return factory;
                    }
                }
                // Fallback: the fragment's own default factory.
                return this.fragment.getDefaultViewModelProviderFactory();
            default:
                Lazy lazyOwner2 = (Lazy) this.ownerLazy;
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) lazyOwner2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                if (factoryOwner2 != null) {
                    ViewModelProvider.Factory factory2 = factoryOwner2.getDefaultViewModelProviderFactory();
                    if (factory2 != null) {
                        return factory2;
                    }
                }
                // Same fallback as index 0, so both paths give one result for one owner.
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
