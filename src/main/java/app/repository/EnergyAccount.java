/*
 * Holds one energy account decoded by kotlinx serialization: a balance, a capacity, an hourly
 * recovery amount and two timestamp strings. The constructor takes a bitmask of the fields that
 * were present. It throws unless both balance and capacity are present, and it gives the other
 * three defaults when they are absent. equals, hashCode and toString use the five decoded fields,
 * and remaining is left out of all three.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class EnergyAccount {
    public static final EnergyAccountCompanion Companion = new EnergyAccountCompanion();

    public final int balance;

    /** balance under the name the profile page reads. */

    public final int remaining;

    public final int capacity;

    public final int hourlyRecovery;

    public final String nextRecoveryAt;

    public final String lastResetAt;

    /**
     * Each bit of seen marks one field in declaration order: 1 balance, 2 capacity, 4
     * hourlyRecovery, 8 nextRecoveryAt, 16 lastResetAt. For example, seen = 3 keeps balance and
     * capacity, sets hourlyRecovery to 1 and leaves both timestamps empty.
     */
    public EnergyAccount(int seen, int balance, int capacity, int hourlyRecovery, String nextRecoveryAt, String lastResetAt) {
        // balance and capacity are required; the other fields fall back to defaults
        if (3 != (seen & 3)) {
            // Example: seen = 5 (capacity missing) fails here, because 5 & 3 is 1, not 3.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, EnergyAccountSerializer.INSTANCE.getDescriptor());
            // The call above throws a missing-field exception, so this statement is never reached
            // and only ends the branch.
            throw null;
        }
        this.balance = balance;
        // remaining is copied from balance at construction, so the two always hold the same value.
        this.remaining = this.balance;
        this.capacity = capacity;
        if ((seen & 4) == 0) {
            this.hourlyRecovery = 1;
        } else {
            this.hourlyRecovery = hourlyRecovery;
        }
        if ((seen & 8) == 0) {
            this.nextRecoveryAt = "";
        } else {
            this.nextRecoveryAt = nextRecoveryAt;
        }
        if ((seen & 16) == 0) {
            this.lastResetAt = "";
        } else {
            this.lastResetAt = lastResetAt;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnergyAccount)) {
            return false;
        }
        EnergyAccount energyAccount = (EnergyAccount) other;
        if (this.balance != energyAccount.balance) {
            return false;
        }
        if (this.capacity != energyAccount.capacity) {
            return false;
        }
        if (this.hourlyRecovery != energyAccount.hourlyRecovery) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextRecoveryAt, energyAccount.nextRecoveryAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastResetAt, energyAccount.lastResetAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds balance, capacity, hourlyRecovery, nextRecoveryAt and lastResetAt with the
        // multiplier 31, the same fields equals compares, so equal accounts get equal hashes.
        return this.lastResetAt.hashCode() + Strings.mixString(Strings.mixInt(this.hourlyRecovery, Strings.mixInt(this.capacity, Integer.hashCode(this.balance) * 31, 31), 31), 31, this.nextRecoveryAt);
    }

    public final String toString() {
        return Strings.finish(Strings.startWithInts(this.balance, this.capacity, "EnergyAccount(balance=", ", capacity=", ", hourlyRecovery=").append(this.hourlyRecovery).append(", nextRecoveryAt=").append(this.nextRecoveryAt).append(", lastResetAt="), this.lastResetAt, ")");
    }
}
