package app.di;

import kotlin.reflect.KProperty;

/**
 * CarpetApplication's companion under the name the shell reads it by: its delegated property
 * "instance" is ChatTurnTiming's.
 */
public final class ApplicationCompanion {
    public static final KProperty[] delegatedProperties = ChatTurnTiming.properties;

    private ApplicationCompanion() {
    }
}
