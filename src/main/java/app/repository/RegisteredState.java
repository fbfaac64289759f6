/*
 * RegistrationState case that wraps a non-null CarSourceRegistration; equality and hashing
 * delegate to that registration.
 */
package app.repository;

import com.ixtabex.carpet.car.CarSourceRegistration;
import kotlin.jvm.internal.Intrinsics;

public final class RegisteredState implements RegistrationState {
    public final CarSourceRegistration registration;

    public RegisteredState(CarSourceRegistration registration) {
        Intrinsics.checkNotNullParameter(registration, "registration");
        this.registration = registration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisteredState)) {
            return false;
        }
        RegisteredState registeredState = (RegisteredState) other;
        return Intrinsics.areEqual(this.registration, registeredState.registration);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.registration.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form prints Registered(...) rather than the class name.
        return "Registered(registration=" + this.registration + ")";
    }
}
