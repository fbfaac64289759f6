/*
 * Collects flow values for `MainViewModel`, chosen by `kind`. Kind 0 takes `Boolean` emissions,
 * calling `initData` on true and `resetState` on false. Any other kind takes `VipStatus` emissions
 * and merges each one into `owner.vipState` with a compare-and-set retry loop. That loop rebuilds
 * the update from whatever state is current.
 */
package app.main;

import app.repository.VipStatus;
import app.repository.VipUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final MainViewModel owner;

    public StateCollector(MainViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        switch(this.kind) {
            case 0: {
                // Unboxing means a null emission would throw `NullPointerException`.
                if(((Boolean)value).booleanValue()) {
                    this.owner.initData();
                }
                else {
                    this.owner.resetState();
                }

                return Unit.INSTANCE;
            }
        }

        VipStatus status = (VipStatus)value;
        MutableStateFlow stateFlow = this.owner.vipState;
        Object current;
        VipUiState updated;
        // The copy is rebuilt from a freshly read value on each retry, so a concurrent write to
        // `vipState` between the read and the `compareAndSet` is not overwritten.
        do {
            current = stateFlow.getValue();
            VipUiState state = (VipUiState)current;
            // mask bits mark the fields taken over from the current state
            updated = VipUiState.copy(state, false, status, null, null, null, false, ((status == null) || !status.autoRenew.enabled) ? state.autoRenewChecked : true, false, false, 957);
        }
        while(!stateFlow.compareAndSet(current, updated));

        return Unit.INSTANCE;
    }
}
