/*
 * Holds the suspended state of DiaryRepository.buildDiaryEntries, meaning the repository, the
 * resume value, the resume point and one saved text value. invokeSuspend stores the result and
 * re-enters that static method with this same object.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class BuildDiaryEntriesContinuation extends Continuation {
    public final DiaryRepository repository;
    public Object result;
    public int label;
    public String text;

    public BuildDiaryEntriesContinuation(DiaryRepository diaryRepository, Continuation continuation) {
        super(continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DiaryRepository.buildDiaryEntries(this.repository, this);
    }
}
