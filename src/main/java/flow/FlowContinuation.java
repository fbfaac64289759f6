package flow;

/**
 * kotlin's Continuation under the name the combine calculator takes as its completion.
 */
public interface FlowContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
