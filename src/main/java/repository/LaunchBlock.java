package repository;

import app.binding.Live2dBinding;
import app.floating2.FloatingLive2dManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block FloatingWindowService launches on the window's lifecycle scope (kind 13): it adds the
 * floating model window at the manager's position and shows the menu bar under it. It does not
 * suspend.
 */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FloatingLive2dManager manager;
    public final Live2dBinding binding;
    public final int kind;

    public LaunchBlock(FloatingLive2dManager manager, Live2dBinding binding, Continuation<?> completion, int kind) {
        this.manager = manager;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        this.manager.getWindowManager().addView(this.binding.getRoot(), this.manager.getLayoutParams());
        this.manager.showMenu();
        return Unit.INSTANCE;
    }
}
