/*
 * Builds the app-wide dependency component lazily through a component manager around the
 * application context. onCreate requests it once before the platform startup runs, and
 * generatedComponent hands out the manager's component to anyone who asks.
 */
package net.brirenex.data_hub;

import android.app.Application;

import app.generated.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public final class MyApplication extends Application implements GeneratedComponentManager {

    /**
     * Guards onCreate so the component is requested at most once, even if onCreate runs again.
     */
    public boolean initialized = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final void onCreate() {
        if (!initialized) {
            initialized = true;
            // crea la componente application al primo avvio
            ((MyApplication_GeneratedInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
