/*
 * Holds typed references to the chat panel's views. These are the frames around the message list,
 * the voice bubble and the input bar, plus the text input, the RecyclerView of messages, and the
 * voice rows, icon and labels shown while recording. The class is abstract and declares no binding
 * variables, so a subclass only passes views up through the constructor and adds the rebind
 * bookkeeping. Callers then reach each view through its public final field with no further lookup.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding so the base rebind scheduling applies, but every member declared here is
 * a plain final view field set once.
 */
public abstract class ChatPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout chatPanel;

    @NonNull
    public final FrameLayout messagesFrame;

    @NonNull
    public final FrameLayout voiceBubbleOverlayFrame;

    @NonNull
    public final FrameLayout voiceBubbleFrame;

    @NonNull
    public final FrameLayout voiceWaveRowFrame;

    @NonNull
    public final FrameLayout voiceCancelIconFrame;

    @NonNull
    public final FrameLayout inputBarContainerFrame;

    @NonNull
    public final LinearLayout inputBarTextLayout;

    @NonNull
    public final LinearLayout inputBarInputLayout;

    /**
     * The only editable view in the panel; nothing in this class reads or writes its text.
     */
    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView messagesList;

    @NonNull
    public final LinearLayout voiceWaveRow;

    @NonNull
    public final LinearLayout voiceBubble;

    @NonNull
    public final ImageView voiceCancelIcon;

    @NonNull
    public final TextView voiceCancelText;

    @NonNull
    public final TextView voiceHoldText;

    @NonNull
    public final LinearLayout inputBarVoiceIdle;

    public ChatPanelBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull FrameLayout chatPanel,
            @NonNull FrameLayout messagesFrame, @NonNull FrameLayout voiceBubbleOverlayFrame,
            @NonNull FrameLayout voiceBubbleFrame, @NonNull FrameLayout voiceWaveRowFrame,
            @NonNull FrameLayout voiceCancelIconFrame,
            @NonNull FrameLayout inputBarContainerFrame,
            @NonNull LinearLayout inputBarTextLayout,
            @NonNull LinearLayout inputBarInputLayout, @NonNull EditText inputText,
            @NonNull RecyclerView messagesList, @NonNull LinearLayout voiceWaveRow,
            @NonNull LinearLayout voiceBubble, @NonNull ImageView voiceCancelIcon,
            @NonNull TextView voiceCancelText, @NonNull TextView voiceHoldText,
            @NonNull LinearLayout inputBarVoiceIdle) {
        // The third argument is the number of observed local fields; 0 means this binding
        // registers no change listener on any data.
        super(_bindingComponent, _root, 0);
        this.chatPanel = chatPanel;
        this.messagesFrame = messagesFrame;
        this.voiceBubbleOverlayFrame = voiceBubbleOverlayFrame;
        this.voiceBubbleFrame = voiceBubbleFrame;
        this.voiceWaveRowFrame = voiceWaveRowFrame;
        this.voiceCancelIconFrame = voiceCancelIconFrame;
        this.inputBarContainerFrame = inputBarContainerFrame;
        this.inputBarTextLayout = inputBarTextLayout;
        this.inputBarInputLayout = inputBarInputLayout;
        this.inputText = inputText;
        this.messagesList = messagesList;
        this.voiceWaveRow = voiceWaveRow;
        this.voiceBubble = voiceBubble;
        this.voiceCancelIcon = voiceCancelIcon;
        this.voiceCancelText = voiceCancelText;
        this.voiceHoldText = voiceHoldText;
        this.inputBarVoiceIdle = inputBarVoiceIdle;
    }
}
