/*
 * Turns the latest chat messages, the speech-recognition state and the call, mute and expand flags
 * into one MenuBarUiState for the floating menu bar. MenuUiUpdater hands a template instance to
 * TransformFlow, whose invoke builds a fresh calculator for each combined emission and runs
 * invokeSuspend at once without suspending. invokeSuspend first picks a RecordState by priority,
 * then a subtitle for that state, and then the two call lines. It reads every display string
 * through the controller's context.
 */
package app.floating2;

import base.CallableReference;

import checks.Intrinsics;

import collections.Collections2;

import com.yimengai.bulu.R;

import flow.FlowContinuation;

import java.util.List;
import java.util.ListIterator;

import lambdas.SuspendLambda;

import app.chat2.ChatMessage;
import app.chat2.MessageRole;

import app.repository.AsrState;

import suspension.CoroutineSingletons;

import text.StringUtils;

public final class MenuStateCalculator extends SuspendLambda implements CallableReference {
    /**
     * Inputs of one run, set by invoke on the fresh instance before invokeSuspend reads them; the
     * template instance leaves them unset.
     */
    public List messages;
    public boolean inCall;
    public boolean muted;
    public boolean expanded;
    public AsrState callState;
    /**
     * Supplies the context for string resources and the sessionId shown as one of the subtitles.
     */
    public final FloatingMenuController controller;

    /**
     * Builds the template instance; invoke runs invokeSuspend only on the copies it creates, never
     * on this one.
     */
    public MenuStateCalculator(FloatingMenuController floatingMenuController, FlowContinuation flowContinuation) {
        super(6, flowContinuation);
        this.controller = floatingMenuController;
    }

    /** The frame that one combine call runs in: completion is the combine's own continuation. */
    public MenuStateCalculator(FloatingMenuController floatingMenuController, kotlin.coroutines.Continuation completion) {
        super(6, completion);
        this.controller = floatingMenuController;
    }

    /**
     * The suspend invoke that TransformFlow calls with the latest messages, ASR state and the
     * call, mute and expand flags; completion is the continuation.
     */
    @Override
    public final Object invoke(Object messages, Object callState, Object inCall, Object muted, Object expanded, Object completion) {
        // A new instance per emission keeps the mutable input fields of separate emissions apart.
        MenuStateCalculator calculator = new MenuStateCalculator(this.controller, (kotlin.coroutines.Continuation) completion);
        calculator.messages = (List) messages;
        calculator.callState = (AsrState) callState;
        calculator.inCall = (Boolean) inCall;
        calculator.muted = (Boolean) muted;
        calculator.expanded = (Boolean) expanded;
        return calculator.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.messages;
        AsrState asrState = this.callState;
        boolean inCall = this.inCall;
        boolean muted = this.muted;
        boolean expanded = this.expanded;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.B(obj);
        FloatingMenuController floatingMenuController = this.controller;
        floatingMenuController.getClass();
        // Null for an empty list, which leads to IDLE unless a call or recognition is active.
        ChatMessage lastMessage = (ChatMessage) Collections2.lastOrNull(list);
        // Latest finished reply from Bulu
        ListIterator iterator = list.listIterator(list.size());
        Object found;
        while (true) {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }
            found = iterator.previous();
            ChatMessage candidate = (ChatMessage) found;
            // Streaming Bulu replies are skipped, so a reply still being written never becomes the
            // idle subtitle; the walk runs back from the end and stops at the first match.
            if (candidate.role == MessageRole.BULU && !candidate.isStreaming) {
                break;
            }
        }
        ChatMessage lastBuluMessage = (ChatMessage) found;
        // Latest message of the user
        ListIterator userIterator = list.listIterator(list.size());
        Object foundUser;
        while (true) {
            if (!userIterator.hasPrevious()) {
                foundUser = null;
                break;
            }
            foundUser = userIterator.previous();
            if (((ChatMessage) foundUser).role == MessageRole.USER) {
                break;
            }
        }
        ChatMessage lastUserMessage = (ChatMessage) foundUser;
        // Priority, first match wins: in call gives MUTED or VOICE_CALL by the mute flag;
        // otherwise ASR LISTENING or FINISHING gives RECORDING; otherwise an error last message
        // gives ERROR; otherwise a streaming last message gives THINKING while its content is
        // blank and SPEAKING once it has text; otherwise IDLE. Example: not in call, ASR neither
        // listening nor finishing, last message streaming with content "" gives THINKING.
        RecordState recordState = inCall ? muted ? RecordState.MUTED : RecordState.VOICE_CALL : (asrState == AsrState.LISTENING || asrState == AsrState.FINISHING) ? RecordState.RECORDING : (lastMessage == null || !lastMessage.isError) ? (lastMessage == null || !lastMessage.isStreaming || !StringUtils.isBlank(lastMessage.content)) ? (lastMessage == null || !lastMessage.isStreaming) ? RecordState.IDLE : RecordState.SPEAKING : RecordState.THINKING : RecordState.ERROR;
        String subtitle;
        // Branches on the ordinal of the chosen mode; ordinals not listed get an empty subtitle.
        switch (recordState.ordinal()) {
            case 0: {
                String content;
                // Ordinal 0 shows the latest finished Bulu reply; no such reply, or a blank one,
                // falls back to the greeting string.
                if (lastBuluMessage != null) {
                    content = lastBuluMessage.content;
                } else {
                    content = null;
                }
                if (content != null) {
                    if (StringUtils.isBlank(content)) {
                        content = null;
                    }
                    if (content == null) {
                        subtitle = floatingMenuController.context.getString(R.string.app_floating_greeting);
                        Intrinsics.checkNotNullValue(subtitle, "getString(...)");
                    } else {
                        subtitle = content;
                    }
                } else {
                    subtitle = floatingMenuController.context.getString(R.string.app_floating_greeting);
                    Intrinsics.checkNotNullValue(subtitle, "getString(...)");
                }
                break;
            }
            case 1:
                // sessionId holds the text MenuUiUpdater stores from the ASR final-result flow.
                subtitle = floatingMenuController.sessionId;
                break;
            case 2:
                subtitle = floatingMenuController.context.getString(R.string.app_floating_thinking);
                Intrinsics.checkNotNullValue(subtitle, "getString(...)");
                break;
            case 3: {
                String content;
                // Shows the last message's text even mid-stream; null or blank text becomes an
                // ellipsis, so this subtitle is never empty.
                if (lastMessage != null) {
                    content = lastMessage.content;
                } else {
                    content = null;
                }
                if (content == null) {
                    content = "";
                }
                if (StringUtils.isBlank(content)) {
                    content = "…";
                }
                subtitle = content;
                break;
            }
            case 6: {
                String content;
                // The failed message's own text is shown; blank text is replaced by the network
                // error string.
                if (lastMessage != null) {
                    content = lastMessage.content;
                } else {
                    content = null;
                }
                if (content == null) {
                    content = "";
                }
                if (StringUtils.isBlank(content)) {
                    content = floatingMenuController.context.getString(R.string.app_floating_error_network);
                    Intrinsics.checkNotNullValue(content, "getString(...)");
                }
                subtitle = content;
                break;
            }
            default:
                subtitle = "";
                break;
        }
        String buluLine;
        String userLine;
        // Only the two call modes build the Bulu and user lines; every other mode leaves both
        // empty.
        if (recordState == RecordState.VOICE_CALL || recordState == RecordState.MUTED) {
            String buluContent;
            // The last message wins when it is from Bulu, even while streaming, so a live reply
            // shows during a call; otherwise the latest finished Bulu reply is used.
            if (lastMessage != null && lastMessage.role == MessageRole.BULU) {
                buluContent = lastMessage.content;
            } else if (lastBuluMessage != null) {
                buluContent = lastBuluMessage.content;
            } else {
                buluContent = null;
            }
            if (buluContent == null) {
                buluContent = "";
            }
            // Blank text uses the empty placeholder string; other text is passed as the argument
            // of the prefix format string.
            if (StringUtils.isBlank(buluContent)) {
                buluLine = floatingMenuController.context.getString(R.string.app_floating_bulu_empty);
                Intrinsics.checkNotNull(buluLine);
            } else {
                buluLine = floatingMenuController.context.getString(R.string.app_floating_bulu_prefix, buluContent);
                Intrinsics.checkNotNull(buluLine);
            }
            String userContent = null;
            // The user line always comes from the latest user message, streaming or not.
            if (lastUserMessage != null) {
                userContent = lastUserMessage.content;
            }
            if (userContent == null) {
                userContent = "";
            }
            if (StringUtils.isBlank(userContent)) {
                userLine = floatingMenuController.context.getString(R.string.app_floating_user_empty);
                Intrinsics.checkNotNull(userLine);
            } else {
                userLine = floatingMenuController.context.getString(R.string.app_floating_user_prefix, userContent);
                Intrinsics.checkNotNull(userLine);
            }
        } else {
            buluLine = "";
            userLine = "";
        }
        // The whole message list goes out unchanged as the history that the expanded panel lists.
        return new MenuBarUiState(recordState, expanded, subtitle, buluLine, userLine, list, muted);
    }
}
