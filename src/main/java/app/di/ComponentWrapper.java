/*
 * Its Builder creates each instance over the application component, and each instance owns one
 * RetainedLifecycleImpl, which it returns to Hilt through getActivityRetainedLifecycle. Activity
 * components built from it receive this wrapper and copy the application component from it.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component (Hilt's ActivityRetainedC): kept across configuration changes,
 * it builds the activity components over the application component.
 */
public final class ComponentWrapper implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    /**
     * Created with the wrapper and never replaced, so every request for the retained lifecycle
     * gets this one object.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ComponentWrapper(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call, each tied to this wrapper, so activity components built from
        // one wrapper share its lifecycle and its application component.
        return new ActivityComponentImpl.Builder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** Builder of the activity-retained component; the saved-state holder is not bound. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Returning this keeps the builder chain intact while the argument is ignored.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build makes a new wrapper with a fresh lifecycle.
            return new ComponentWrapper(appComponent);
        }
    }
}
