/*
 * Chat screen view model that turns repository sources into flows for the UI. The constructor
 * builds a ChatSession over the chat repository and converts pending events and the account
 * session into StateFlows held in the view model scope. It passes the repository's error and ASR
 * flows through unchanged, then starts a ChatConnector job in the repository scope.
 */
package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.repository.AccountRepository;
import app.repository.AsrRepository;
import app.repository.ChatConnector;
import app.repository.ChatRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChatViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final StateFlow asrError;
    public final SharedFlow asrStatus;
    public final StateFlow asrTranscript;
    public final AsrRepository asrRepository;
    public final SharedFlow chatStatus;
    public final ChatRepository chatRepository;
    public final ChatSession chatSession;
    public final StateFlow isMuted;
    public final StateFlow messageItems;

    public ChatViewModel(ChatRepository chatRepository, AsrRepository asrRepository, AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepo");
        Intrinsics.checkNotNullParameter(asrRepository, "asrRepo");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepo");
        this.chatRepository = chatRepository;
        this.asrRepository = asrRepository;
        this.accountRepository = accountRepository;
        this.chatSession = new ChatSession(chatRepository);
        Flow pendingEvents = chatRepository.pendingEvents;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Eager sharing starts collecting at once and keeps going until the view model scope is
        // cancelled, so messageItems and isMuted hold values before anything observes them.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // Holds the empty list until pendingEvents emits its first value.
        this.messageItems = FlowKt.stateIn(
                pendingEvents,
                scope,
                started,
                emptyList
        );
        this.chatStatus = chatRepository.getErrorFlow();
        // Reads false until the account session flow first emits.
        this.isMuted = FlowKt.stateIn(
                accountRepository.observeSession(),
                ViewModelKt.getViewModelScope(this),
                started,
                Boolean.FALSE
        );
        // These three fields are taken as they stand: asrTranscript holds volumeDbFlow, asrStatus
        // holds error and asrError holds state.
        this.asrTranscript = asrRepository.volumeDbFlow;
        this.asrStatus = asrRepository.error;
        this.asrError = asrRepository.state;
        // Launched in the repository's scope rather than viewModelScope, so clearing this view
        // model does not cancel the job.
        BuildersKt.launch(
                chatRepository.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ChatConnector(chatRepository, null, 7).block
        );
    }
}
