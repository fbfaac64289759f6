/*
 * Converts one of two fixed dp sizes to pixels using the fragment's display density: index 0 gives
 * 8 dp, and any other index gives 88 dp.
 */
package app.chat2;

import androidx.fragment.app.Fragment;

import com.ixtabex.carpet.ui.chat.VoiceCallFragment;

import kotlin.jvm.functions.Function0;

public final class DpToPxLambda implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ VoiceCallFragment fragment;

    public DpToPxLambda(VoiceCallFragment voiceCallFragment, int index) {
        this.index = index;
        this.fragment = voiceCallFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Fragment baseFragment = this.fragment;
        switch (index) {
            case 0:
                int initialState = VoiceCallFragment.INITIAL_STATE;
                // The product is truncated, not rounded. At density 2.75, 8 dp gives 22 and 88 dp
                // gives 242, while at 1.33, 8 dp gives 10.64, which is stored as 10. The fragment
                // must be attached so that its resources can be reached.
                return Integer.valueOf((int) (8 * baseFragment.getResources().getDisplayMetrics().density));
            default:
                int initialState2 = VoiceCallFragment.INITIAL_STATE;
                return Integer.valueOf((int) (88 * baseFragment.getResources().getDisplayMetrics().density));
        }
    }
}
