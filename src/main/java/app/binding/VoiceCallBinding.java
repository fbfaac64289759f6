/*
 * Holds the views of the voice-call layout for data binding. The constructor stores each view
 * handed in and tracks no observable fields. No state is applied here, so the fragment sets every
 * view's state itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the voice-call layout (fragment_voice_call), in the order the mapper passes them.
 * CallPanelBinding applies no view state, so the fragment drives these views itself.
 */
public abstract class VoiceCallBinding extends ViewDataBinding {

    /**
     * One of two hang-up frames; btnHangupInline is the other.
     */
    public final FrameLayout btnEnd;

    public final FrameLayout btnHangupInline;

    public final FrameLayout btnMinimize;

    public final FrameLayout btnMute;

    /**
     * Icon of the mute control, next to its label lblMute.
     */
    public final ImageView iconMute;

    public final EditText input;

    public final TextView lblMute;

    public final RecyclerView transcriptList;

    public final TextView txtTimer;

    public final LinearLayout voiceWaveRowCall;

    /**
     * Four parameters are FrameLayouts and two are TextViews, so the caller's order must match
     * exactly; swapping btnEnd and btnHangupInline still compiles.
     */
    public VoiceCallBinding(DataBindingComponent bindingComponent, View bindingRoot, FrameLayout btnEnd,
            FrameLayout btnHangupInline, FrameLayout btnMinimize, FrameLayout btnMute, ImageView iconMute,
            EditText input, TextView lblMute, RecyclerView transcriptList, TextView txtTimer,
            LinearLayout voiceWaveRowCall) {
        // Zero observable fields: nothing here is refreshed by the binding.
        super(bindingComponent, bindingRoot, 0);
        this.btnEnd = btnEnd;
        this.btnHangupInline = btnHangupInline;
        this.btnMinimize = btnMinimize;
        this.btnMute = btnMute;
        this.iconMute = iconMute;
        this.input = input;
        this.lblMute = lblMute;
        this.transcriptList = transcriptList;
        this.txtTimer = txtTimer;
        this.voiceWaveRowCall = voiceWaveRowCall;
    }
}
