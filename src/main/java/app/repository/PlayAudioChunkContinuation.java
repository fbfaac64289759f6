/*
 * Holds the suspended state of ChatRepository.playAudioChunk. Across suspensions it keeps the
 * chunk's bytes, a fourCc string, an AudioDelta and an offset. invokeSuspend stores the result and
 * re-enters playAudioChunk with null arguments and this continuation.
 */
package app.repository;

import app.realtime.AudioDelta;

import coroutinesimpl.Continuation;

public final class PlayAudioChunkContinuation extends Continuation {
    public final ChatRepository chatRepo;
    public String fourCc;
    public byte[] bytes;
    public Object result;
    public AudioDelta audioDelta;
    public int offset;
    public int label;

    public PlayAudioChunkContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.chatRepo = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.chatRepo.playAudioChunk(null, null, this);
    }
}
