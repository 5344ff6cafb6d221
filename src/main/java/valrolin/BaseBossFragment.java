package valrolin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import app.ui.BaseBottomSheet;

import net.selladex.platform.g_2;

import app.di.h;

import k7.b_2;

import net.brirenex.data_hub.ui.pokemon.valrolin.ValroLinDialog;

import u0.k_2;

public abstract class BaseBossFragment<T extends k_2> extends BaseBottomSheet<T>
    implements b_2 {

    public volatile i7.f_2 generatedComponent;
    public h componentManager;
    public boolean injectable = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and injectable is still false.
        // Otherwise it returns the component manager.
        if (super.getContext() == null && !injectable) return null;

        initComponentManager();

        return componentManager;
    }

    public final void initComponentManager() {
        // The manager is created once, from the first base context. Later calls keep it.
        if (componentManager != null) {
            return;
        }

        Context context = super.getContext();
        componentManager = new h(context, this);
        injectable = a.a_2.r(super.getContext());
    }

    @Override
    public Object b() {
        // Double-checked locking. The volatile field means other threads see the component only
        // after it is fully built.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new i7.f_2(this);
                }
            }
        }

        return generatedComponent.b();
    }

    @Override
    public y0_2 getDefaultViewModelProviderFactory() {
        y0_2 factory = super.getDefaultViewModelProviderFactory();
        return g_2.u(this, factory);
    }

    @Override
    public void onAttach(Activity activity) {
        N = true;

        h manager = componentManager;
        // On the first attach the manager is null, so the check passes. A later attach to a
        // different activity fails it with this message.
        boolean parentActivity = manager == null || i7.f_2.c(manager) == activity;
        com.bumptech.glide.f_2.f(
                parentActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentManager();
        // injected means this step runs once, even if both onAttach overloads run.
        if (!injected) {
            injected = true;

            // Nothing is injected; the casts still check the component and fragment types
            ValroLinDialog_GeneratedInjector injector = (ValroLinDialog_GeneratedInjector) b();
            ValroLinDialog dialog = (ValroLinDialog) this;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            ValroLinDialog_GeneratedInjector injector = (ValroLinDialog_GeneratedInjector) b();
            ValroLinDialog dialog = (ValroLinDialog) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from the parent inflater and this fragment.
        return superInflater.cloneInContext(new h(superInflater, this));
    }
}
