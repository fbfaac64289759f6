/*
 * Maps a count and a dismissed flag to one of four state tags, for either the login dialog or the
 * main shell activity. invoke is the three-argument entry point: it builds a fresh instance of the
 * same kind that carries the two values, then runs its body at once and returns the tag without
 * suspending.
 */
package app.dialog;

import com.ixtabex.carpet.ui.MainShellActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShellStateSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int count;
    public boolean dismissed;
    // 0 reads from LoginDialogFragment, any other value from MainShellActivity.
    public final int kind;
    public final Object owner;

    public ShellStateSuspendLambda(int i, Continuation continuation, Object obj) {
        super(3, continuation);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // The first argument must be a Number and the second a Boolean; anything else fails with
        // ClassCastException.
        int iIntValue = ((Number) obj).intValue();
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                // Each call gets its own instance, so the values are never written into this
                // shared one, which only holds the kind and owner.
                ShellStateSuspendLambda shellStateSuspendLambda = new ShellStateSuspendLambda(0, continuation, (LoginDialogFragment) this.owner);
                shellStateSuspendLambda.count = iIntValue;
                shellStateSuspendLambda.dismissed = zBooleanValue;
                return shellStateSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                ShellStateSuspendLambda shellStateSuspendLambda2 = new ShellStateSuspendLambda(1, continuation, (MainShellActivity) this.owner);
                shellStateSuspendLambda2.count = iIntValue;
                shellStateSuspendLambda2.dismissed = zBooleanValue;
                return shellStateSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        CancelTag dailyCheckinStatusResponseCompanion = CancelTag.INSTANCE;
        ConfirmTag confirmTag = ConfirmTag.INSTANCE;
        Object obj2 = this.owner;
        DismissTag dismissTag = DismissTag.INSTANCE;
        switch (i) {
            case 0: {
                int count = this.count;
                boolean dismissed = this.dismissed;
                // Rethrows if the resume value is a failed Result; Unit passes through.
                kotlin.ResultKt.throwOnFailure(obj);
                // Checks run in order: dismissed, then a positive count, then the owner's flag.
                // Dismissed with count 5 gives DismissTag, count 3 gives ValueTag(3), and count 0
                // or negative gives ConfirmTag if the agreement box is checked, otherwise
                // CancelTag.
                Object state = dismissed ? dismissTag : count > 0 ? new ValueTag(count) : ((LoginDialogFragment) obj2).agreementChecked ? confirmTag : dailyCheckinStatusResponseCompanion;
                return state;
            }
            default: {
                int count = this.count;
                boolean dismissed = this.dismissed;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same order as the login case, with the activity's skipFlag in place of
                // agreementChecked.
                Object state = dismissed ? dismissTag : count > 0 ? new ValueTag(count) : ((MainShellActivity) obj2).skipFlag ? confirmTag : dailyCheckinStatusResponseCompanion;
                return state;
            }
        }
    }
}
