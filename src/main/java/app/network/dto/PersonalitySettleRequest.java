/*
 * A request body with a single force flag, compared, hashed and printed by that flag alone.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;

@Serializable
public final class PersonalitySettleRequest {
    public static final PersonalitySettleRequestSerializerProvider Companion = new PersonalitySettleRequestSerializerProvider();
    public final boolean force;

    /**
     * Instances made in code always carry force = true.
     */
    public PersonalitySettleRequest() {
        this.force = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalitySettleRequest)) {
            return false;
        }
        return this.force == ((PersonalitySettleRequest) obj).force;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.force);
    }

    @Override
    public String toString() {
        return "PersonalitySettleRequest(force=" + this.force + ")";
    }

    // deserialization constructor; bit 0 of i marks whether force was present
    public PersonalitySettleRequest(int i, boolean z) {
        if ((i & 1) == 0) {
            this.force = false;
        } else {
            this.force = z;
        }
    }
}
