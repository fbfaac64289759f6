package result;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import com.yimengai.bulu.R;

/**
 * Result of the RECORD_AUDIO request, by kind: 11 in the chat screen (a refusal shows the
 * microphone error), 12 in the voice call screen (a grant turns voice input on).
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object fragment;

    public ResultCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        switch (this.kind) {
            case 11: {
                ChatFragment chatFragment = (ChatFragment) this.fragment;
                if (!granted) {
                    Toast.makeText(chatFragment.requireContext(), R.string.app_asr_error_mic, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this.fragment;
                if (granted) {
                    voiceCallFragment.getVoiceViewModel().chatRepository.setVoiceInputActive(true);
                }
            }
        }
    }
}
