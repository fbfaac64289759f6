/*
 * Completes the chat panel binding with the dirty-flag bookkeeping ViewDataBinding requires, while
 * binding no data to any view. invalidateAll marks the binding dirty and asks for a rebind, and
 * hasPendingBindings reports that mark. executeBindings clears the mark without touching a view,
 * and setVariable recognises a single variable id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class ChatPanelBindingImpl extends ChatPanelBinding {

    /**
     * Maps eighteen layout ids to slots 1 to 18; it is filled once in the static block below and
     * shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero while a rebind is pending; every read and write of it happens under the instance
     * lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.chat_panel, 1);
        sViewsWithIds.put(R.id.rv_messages, 2);
        sViewsWithIds.put(R.id.voice_bubble_overlay, 3);
        sViewsWithIds.put(R.id.voice_bubble, 4);
        sViewsWithIds.put(R.id.voice_wave_row, 5);
        sViewsWithIds.put(R.id.voice_cancel_icon, 6);
        sViewsWithIds.put(R.id.voice_cancel_text, 7);
        sViewsWithIds.put(R.id.input_bar_container, 8);
        sViewsWithIds.put(R.id.input_bar_text, 9);
        sViewsWithIds.put(R.id.input_text, 10);
        sViewsWithIds.put(R.id.btn_send, 11);
        sViewsWithIds.put(R.id.btn_mic_toggle, 12);
        sViewsWithIds.put(R.id.btn_phone, 13);
        sViewsWithIds.put(R.id.input_bar_voice_idle, 14);
        sViewsWithIds.put(R.id.btn_voice_hold, 15);
        sViewsWithIds.put(R.id.voice_hold_text, 16);
        sViewsWithIds.put(R.id.btn_kb_toggle, 17);
        sViewsWithIds.put(R.id.btn_phone_voice, 18);
    }

    public ChatPanelBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout chatPanel, FrameLayout messagesFrame, FrameLayout voiceBubbleOverlayFrame,
            FrameLayout voiceBubbleFrame, FrameLayout voiceWaveRowFrame,
            FrameLayout voiceCancelIconFrame, FrameLayout inputBarContainerFrame,
            LinearLayout inputBarTextLayout, LinearLayout inputBarInputLayout,
            EditText inputText, RecyclerView messagesList, LinearLayout voiceWaveRow,
            LinearLayout voiceBubble, ImageView voiceCancelIcon, TextView voiceCancelText,
            TextView voiceHoldText, LinearLayout inputBarVoiceIdle) {
        // Hands every view to ChatPanelBinding unchanged; this class does no view lookup of its
        // own.
        super(bindingComponent, root, chatPanel, messagesFrame, voiceBubbleOverlayFrame,
                voiceBubbleFrame, voiceWaveRowFrame, voiceCancelIconFrame, inputBarContainerFrame,
                inputBarTextLayout, inputBarInputLayout, inputText, messagesList, voiceWaveRow,
                voiceBubble, voiceCancelIcon, voiceCancelText, voiceHoldText, inputBarVoiceIdle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set; hasPendingBindings and executeBindings care only
            // whether the value is zero.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; no view property is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 16 is the only one accepted and returns true; any other id returns false. A non-null
        // value that is not a MainViewModel makes the cast throw ClassCastException, while null
        // passes.
        if (16 == variableId) {
            // the variable is only type-checked, nothing is bound to it
            MainViewModel vm = (MainViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
