package app.chat2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

import app.repository.AccountRepository;
import app.repository.AsrRepository;
import app.repository.ChatConnector;
import app.repository.ChatRepository;
import flow.m0_2;
import flow.n0_2;
import flow.v0_2;
import flow.w0;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes chat, speech-recognition and session state from three repositories.
 */
public final class ChatViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final n0_2 asrError;
    public final m0_2 asrStatus;
    public final n0_2 asrTranscript;
    public final AsrRepository asrRepository;
    public final m0_2 chatStatus;
    public final ChatRepository chatRepository;
    public final n0_2 isMuted;
    public final n0_2 messageItems;

    /**
     * Each repository must be non-null. The messages passed to the checks name the parameters
     * chatRepo, asrRepo and accountRepo.
     */
    public ChatViewModel(ChatRepository chatRepository, AsrRepository asrRepository, AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepo");
        Intrinsics.checkNotNullParameter(asrRepository, "asrRepo");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepo");
        this.chatRepository = chatRepository;
        this.asrRepository = asrRepository;
        this.accountRepository = accountRepository;
        ha.k_2 pendingEvents = chatRepository.pendingEvents;
        a2.a_2 scope = s0_2.h(this);
        EmptyList emptyList = EmptyList.INSTANCE;
        // The same started value is passed to both derived flows below, so both follow one policy.
        w0 started = v0_2.a;
        // Built with a scope taken from this view model, with an empty list as the initial value.
        this.messageItems = ga.s0_2.r(
                pendingEvents,
                scope,
                started,
                emptyList
        );
        this.chatStatus = chatRepository.errorFlow;
        // Built from the account session flow, with Boolean.FALSE as the initial value.
        this.isMuted = ga.s0_2.r(
                accountRepository.observeSession(),
                s0_2.h(this),
                started,
                Boolean.FALSE
        );
        this.asrTranscript = asrRepository.errorFlow;
        this.asrStatus = asrRepository.eventsFlow;
        this.asrError = asrRepository.muteFlow;
        // Runs on chatRepository.scope, not on this view model's scope, so it is started once for
        // each view model created.
        da.z_2.s(
                chatRepository.scope,
                null,
                new ChatConnector(chatRepository, null, 7),
                3
        );
    }
}
