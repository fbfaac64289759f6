/*
 * Holds the views of the voice call screen, passes them all to VoiceCallBinding, and binds no
 * values itself. The only variable it accepts is id 16, a MainViewModel that setVariable casts and
 * then drops; any other id returns false. The dirty flag set by invalidateAll is cleared by
 * executeBindings without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import app.main.MainViewModel;

public final class CallPanelBinding extends VoiceCallBinding {
    /**
     * Pairs sixteen view ids of the call layout with slot indices 1 to 16. It is static, so it is
     * filled once when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public CallPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout chatPanel, FrameLayout inputBar, FrameLayout btnHangupInline, FrameLayout btnMute, ImageView iconMute, EditText inputText, TextView lblMute, RecyclerView rvMessages, TextView txtTimer, LinearLayout voiceWaveRowCall) {
        super(bindingComponent, root, chatPanel, inputBar, btnHangupInline, btnMute, iconMute, inputText, lblMute, rvMessages, txtTimer, voiceWaveRowCall);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.chat_panel, 1);
        viewIdMap.put(R.id.rv_messages, 2);
        viewIdMap.put(R.id.input_bar, 3);
        viewIdMap.put(R.id.input_text, 4);
        viewIdMap.put(R.id.btn_hangup_inline, 5);
        viewIdMap.put(R.id.top_bar, 6);
        viewIdMap.put(R.id.txt_timer, 7);
        viewIdMap.put(R.id.voice_wave_row_call, 8);
        viewIdMap.put(R.id.bottom_bar, 9);
        viewIdMap.put(R.id.btn_mute, 10);
        viewIdMap.put(R.id.icon_mute, 11);
        viewIdMap.put(R.id.lbl_mute, 12);
        viewIdMap.put(R.id.btn_end, 13);
        viewIdMap.put(R.id.btn_minimize, 14);
        viewIdMap.put(R.id.icon_minimize, 15);
        viewIdMap.put(R.id.lbl_minimize, 16);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets. hasPendingBindings stays true from here
            // until executeBindings resets the flags.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change report is refused.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is neither a MainViewModel nor null makes the cast below throw
        // ClassCastException, even though the value is not kept.
        if (16 == variableId) {
            // the view model is accepted but not bound by this layout
            MainViewModel viewModel = (MainViewModel) variable;
            return true;
        }
        return false;
    }
}
