package chatscreen;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.VoiceCallBinding;

import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;

/**
 * IME action of a chat input field sends what was typed: kind 0 in the chat screen, kind 1 in the
 * voice call screen.
 */
public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    public final Object fragment;
    public final int kind;

    public ChatEditorActionListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                ((ChatFragment) this.fragment).sendTextMessage();
                return true;
            default: {
                VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this.fragment;
                EditText input = ((VoiceCallBinding) voiceCallFragment.getBinding()).input;
                String text = input.getText().toString().trim();
                // Blank input is ignored; sent text is cleared from the field.
                if (!text.isEmpty()) {
                    voiceCallFragment.getVoiceViewModel().chatRepository.sendMessage(text, null);
                    input.setText("");
                }
                return true;
            }
        }
    }
}
