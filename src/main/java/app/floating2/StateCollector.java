package app.floating2;

import kotlin.coroutines.Continuation;

/**
 * The menu's collector of a boolean chat state: a ToggleSyncLambda of the given kind (0 mirrors
 * the value into micEnabledState, 1 into cameraEnabledState, 2 starts or stops the call timer).
 */
public final class StateCollector extends ToggleSyncLambda {
    public StateCollector(FloatingMenuController owner, Continuation continuation, int kind) {
        super(owner, continuation, kind);
    }
}
