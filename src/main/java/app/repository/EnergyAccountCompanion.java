/*
 * Gives access to the shared EnergyAccountSerializer instance.
 */
package app.repository;

import kotlinx.serialization.KSerializer;

public final class EnergyAccountCompanion {
    public final KSerializer serializer() {
        return EnergyAccountSerializer.INSTANCE;
    }
}
