package net.brirenex.data_hub;

import android.app.Application;

import app.di.ApplicationComponentManager;

import k7.GeneratedComponentManager;

import m.ComponentProvider;

import w8.ApplicationComponent;

public final class MyApplication extends Application implements GeneratedComponentManager {

    public boolean initialized = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentProvider(25, this));

    @Override
    public final void onCreate() {
        // The guard builds the application component once, before super.onCreate runs. The cast
        // throws ClassCastException if the manager yields another type.
        if (!initialized) {
            initialized = true;
            // crea la componente application al primo avvio
            ((ApplicationComponent) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
