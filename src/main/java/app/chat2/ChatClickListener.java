/*
 * Handles clicks on the voice call screen, with one class serving three buttons: the index given
 * at construction picks the branch in onClick. Branch 0 ends the call by stopping the
 * conversation, ending the call session, switching voice input and playback off and popping the
 * navigation back stack. Branch 1 flips playback, and any other index opens a confirm dialog on
 * the hosting shell activity. The first two branches act through the fragment's voice view model.
 */
package app.chat2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.FloatingConfirmDialog;
import app.main.ShellViewProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.repository.ChatRepository;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the dialog branch.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ VoiceCallFragment fragment;

    public /* synthetic */ ChatClickListener(VoiceCallFragment voiceCallFragment, int index) {
        this.index = index;
        this.fragment = voiceCallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        VoiceCallFragment voiceCallFragment = this.fragment;
        switch (index) {
            case 0:
                int initialState = VoiceCallFragment.INITIAL_STATE;
                ChatRepository chatRepository = voiceCallFragment.getVoiceViewModel().chatRepository;
                chatRepository.stopConversation();
                ChatSessionViewModel voiceViewModel = voiceCallFragment.getVoiceViewModel();
                voiceViewModel.callSession.end();
                // Both flags are cleared so that neither voice input nor playback stays on once
                // the screen leaves the back stack.
                voiceViewModel.chatRepository.setVoiceInputActive(false);
                voiceViewModel.chatRepository.setPlaybackState(false);
                NavHostFragment.findNavController(voiceCallFragment).popBackStack();
                return;
            case 1:
                int initialState2 = VoiceCallFragment.INITIAL_STATE;
                ChatSessionViewModel voiceViewModel2 = voiceCallFragment.getVoiceViewModel();
                // Writes the negation of the current playback value, so true becomes false and
                // false becomes true; the value must be a non-null Boolean, or the unboxing
                // throws.
                voiceViewModel2.chatRepository.setPlaybackState(!((Boolean) voiceViewModel2.playbackState.getValue()).booleanValue());
                return;
            default:
                int initialState3 = VoiceCallFragment.INITIAL_STATE;
                FragmentActivity activity = voiceCallFragment.getActivity();
                // A detached fragment or a different host activity gives null here, and the click
                // then does nothing.
                MainShellActivity mainShellActivity = activity instanceof MainShellActivity ? (MainShellActivity) activity : null;
                if (mainShellActivity != null) {
                    mainShellActivity.pendingFlag = false;
                    FloatingConfirmDialog floatingConfirmDialog = new FloatingConfirmDialog(0, new ShellViewProvider(mainShellActivity, 11));
                    FragmentManager fragmentManager = mainShellActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    floatingConfirmDialog.show(fragmentManager, floatingConfirmDialog.dialogTag);
                    return;
                }
                return;
        }
    }
}
