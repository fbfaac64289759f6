/*
 * Pairs a loading flag with an optional PersonalityProfile to form one screen state. The
 * no-argument constructor yields the initial state: loading, with no profile. equals and hashCode
 * cover both fields, so two states with the same flag and equal profiles compare equal.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalityUiState {
    public final boolean loading;
    public final PersonalityProfile profile;

    public PersonalityUiState() {
        this(true, null);
    }

    public PersonalityUiState(boolean z, PersonalityProfile personalityProfile) {
        this.loading = z;
        this.profile = personalityProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalityUiState)) {
            return false;
        }
        PersonalityUiState personalityUiState = (PersonalityUiState) obj;
        return this.loading == personalityUiState.loading && Intrinsics.areEqual(this.profile, personalityUiState.profile);
    }

    @Override
    public final int hashCode() {
        // The flag's hash is multiplied by 31 before the profile's hash is added, following the
        // field order that equals uses.
        int iHashCode = Boolean.hashCode(this.loading) * 31;
        PersonalityProfile personalityProfile = this.profile;
        // A null profile contributes 0 to the hash.
        return iHashCode + (personalityProfile == null ? 0 : personalityProfile.hashCode());
    }

    @Override
    public final String toString() {
        return "PersonalityUiState(loading=" + this.loading + ", profile=" + this.profile + ")";
    }
}
