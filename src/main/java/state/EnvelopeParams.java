package state;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creation extras of an activity-retained view model (Hilt's SavedStateHandleHolder), from which
 * its saved-state handle would be made.
 */
public final class EnvelopeParams {
    public final CreationExtras extras;

    public EnvelopeParams(CreationExtras extras) {
        this.extras = extras;
    }
}
