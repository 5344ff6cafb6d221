package app.select;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import app.di.ComponentImpl;
import app.ui.BaseFragment;

import net.selladex.platform.g_2;

import app.di.f_2;
import app.di.h;

import k7.b_2;

import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.data_hub.util.SettingsStore;

import u0.k_2;

/**
 * Holds the fragment's component and context wrapper; injection runs at most once, on the first
 * attach.
 */
public abstract class BaseHiltFragment<T extends k_2>
        extends BaseFragment<T>
        implements b_2 {

    public h componentManager;
    public boolean contextAvailable = false;
    public volatile f_2 componentCache;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.C(savedInstanceState);
        // Views inflated for this fragment use a cloned inflater bound to a new context rather
        // than the default one.
        return defaultInflater.cloneInContext(new h(defaultInflater, this));
    }

    @Override
    public final Object b() {
        // componentCache is volatile and checked again under the lock, so only one f_2 is ever
        // created.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new f_2(this);
                }
            }
        }
        return componentCache.b();
    }

    public final void initComponentManager() {
        // Built once from the first context seen; later calls keep it.
        if (componentManager == null) {
            componentManager = new h(super.k(), this);
            contextAvailable = a_2.r(super.k());
        }
    }

    public final void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before the lookup, so if the lookup throws it is not retried on a
            // later attach.
            injectionDone = true;
            FragmentComponent component = (FragmentComponent) b();
            ((HomeFragment) this).sessionManager =
                    (SettingsStore) ((ComponentImpl) component).appComponent.settingsStoreProvider.get();
        }
    }

    @Override
    public final y0_2 d() {
        return g_2.u(this, super.d());
    }

    @Override
    public final void w(Activity activity) {
        this.N = true;
        h wrapper = componentManager;
        // As the message states, attaching again to a context other than the one already wrapped
        // fails this check.
        com.bumptech.glide.f_2.f(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void x(Context context) {
        super.x(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context k() {
        // Before attach, with no context and none recorded, returns null instead of building the
        // wrapper.
        if (super.k() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
