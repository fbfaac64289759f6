/*
 * Holds the suspended state of DiaryRepository.fetchPersonality. Besides the resume value and
 * resume point, it keeps a second DiaryRepository reference across the suspension. invokeSuspend
 * stores the result and calls fetchPersonality again with this object.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class FetchPersonalityContinuation extends Continuation {
    public final DiaryRepository repository;
    public DiaryRepository repositoryRef;
    public Object result;
    public int label;

    public FetchPersonalityContinuation(DiaryRepository diaryRepository, Continuation continuation) {
        super(continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPersonality(this);
    }
}
