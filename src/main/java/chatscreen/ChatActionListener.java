package chatscreen;

import android.view.View;

import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.yimengai.bulu.R;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listener of the chat input bar, by kind: 0 the microphone toggle (voice input), 1 the
 * keyboard toggle (text input), 2 the phone buttons (open the voice call, after the login check),
 * 3 the send button.
 */
public final class ChatActionListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final int kind;

    public ChatActionListener(ChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.setInputMode(InputMode.VOICE_IDLE);
                return;
            case 1:
                fragment.setInputMode(InputMode.TEXT);
                return;
            case 2:
                if (fragment.checkAccess()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_chat_to_voice_call);
                }
                return;
            default:
                fragment.sendTextMessage();
        }
    }
}
