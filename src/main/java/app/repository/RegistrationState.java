/*
 * Marker interface with no members; DrivingState and RegisteredState implement it.
 */
package app.repository;

public interface RegistrationState {
}
