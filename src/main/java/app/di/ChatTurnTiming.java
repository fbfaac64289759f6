package app.di;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * CarpetApplication's companion: holds the delegated property "instance" through which other code
 * reaches the running application (CarpetApplication.appStateDelegate).
 */
public final class ChatTurnTiming {
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatTurnTiming.class, "instance",
                    "getInstance()Lcom/ixtabex/carpet/CarpetApplication;", 0))};

    /** The same array under the name the Kotlin compiler gives it. */
    public static final KProperty[] delegatedProperties = properties;
}
