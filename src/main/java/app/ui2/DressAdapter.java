package app.ui2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The suspend loaders that ResumeStateLoad, ResumeStateList and ResumeStateRefresh re-enter:
 * each takes its frame as the continuation and returns the result or the suspension marker.
 */
public interface DressAdapter {
    Object load(Continuation continuation);

    Object loadList(List items, Continuation continuation);

    Object refresh(Continuation continuation);
}
