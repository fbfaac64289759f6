package app.di;

import android.app.Application;

import com.ixtabex.carpet.CarpetApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base of CarpetApplication (what Hilt generates as Hilt_CarpetApplication): it creates
 * the application component through ApplicationComponentManager and injects the application's
 * fields before onCreate runs.
 */
public abstract class Dispatchers extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new AppComponent.ContextModule(Dispatchers.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectCarpetApplication((CarpetApplication) this);
        }
    }
}
