/*
 * Sits between the retained component and the fragment components. Its Builder creates one
 * instance per activity, which copies the application component out of the retained component and
 * passes itself to each fragment component builder it hands out. The view-model factory it returns
 * pairs the key set from ViewBindingBase.keySet() with a ViewModelBuilder over the application
 * component, so view models draw their dependencies from application-wide bindings.
 */
package app.di;

import android.app.Activity;
import android.util.Pair;

import java.util.Map;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component (Hilt's ActivityC). The activities get no fields injected; the component
 * hands out the view-model factory and builds the fragment components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    public final AppComponent appComponent;
    public final ComponentWrapper retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(ComponentWrapper retainedComponent, Activity activity) {
        // Taken from the retained component so fragment components can reach application bindings
        // without walking back through the chain.
        this.appComponent = retainedComponent.appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a fresh factory on every call; fragments reach this same method through
        // FragmentComponentImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewBindingBase.keySet(), new ViewModelBuilder(appComponent));
    }

    /** The view-model key set and component builder that an activity's factory is made from. */
    public Pair<Map<Class<?>, Boolean>, ViewModelBuilder> getViewModelFactoryPair() {
        return new Pair<>(ViewBindingBase.keySet(), new ViewModelBuilder(appComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new builder tied to this activity component.
        return new FragmentComponentImpl.Builder(this);
    }

    /** Builder of the activity component. */
    public static final class Builder implements ActivityComponentBuilder {
        public final ComponentWrapper retainedComponent;
        public Activity activity;

        public Builder(ComponentWrapper retainedComponent) {
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The activity is whatever activity() last set, or null if it was never called.
            return new ActivityComponentImpl(retainedComponent, activity);
        }
    }
}
