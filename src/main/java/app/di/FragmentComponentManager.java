/*
 * Builds and caches injection components for two kinds of holder. Type 0 wraps an application
 * holder and creates a SingletonComponentImpl; type 1 wraps a fragment and creates a ComponentImpl
 * from the activity component of the activity hosting it. generatedComponent picks the path by
 * managerType, and both paths build at most once per manager through double-checked locking on a
 * private lock and a volatile field. A type 1 manager needs its fragment attached before its first
 * call.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.component.GeneratedComponent;
import app.component.GeneratedComponentManager;
import app.generated.ActivityComponentImpl;
import app.generated.ComponentImpl;
import app.generated.SingletonComponentImpl;
import app.ui.bindings.CommonUtils;

import e1.o_2;

import g.k_2;

import j1.b0_2;
import j1.z_2;

import m.x0;

import net.brirenex.data_hub.MyApplication;

public final class FragmentComponentManager implements GeneratedComponentManager {

    /**
     * An x0 for type 0 and a z_2 fragment for type 1; each path casts it to the type its
     * constructor stored.
     */
    public final Object holder;
    public final Object lock;

    public volatile GeneratedComponent component;
    public final int managerType;

    // Type 0 builds the singleton component from the application holder.
    public FragmentComponentManager(x0 applicationHolder) {
        managerType = 0;
        lock = new Object();
        holder = applicationHolder;
    }

    /**
     * Unwraps base contexts until it reaches an Activity or a context that is not a
     * ContextWrapper, and returns that last context, which is not an Activity when the chain ends
     * elsewhere.
     */
    public static final Context findActivity(FragmentContextWrapper wrapper) {
        Context context = wrapper;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private final Object createApplicationComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    final x0 applicationHolder = (x0) holder;
                    final o_2 applicationModule = new o_2((MyApplication) applicationHolder.j, 3);
                    component = new SingletonComponentImpl(applicationModule);
                }
            }
        }
        return component;
    }

    public ComponentImpl createFragmentComponent() {
        z_2 fragment = (z_2) this.holder;
        b0_2 host = fragment.D;
        // Null when the fragment has no D or that D has no n, which is treated as not yet
        // attached.
        if ((host == null ? null : host.n) == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        com.bumptech.glide.f_2.f((host == null ? null : host.n) instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                (host == null ? null : host.n).getClass());
        b0_2 currentHost = fragment.D;
        k_2 activity = currentHost != null ? currentHost.n : null;
        // When the activity is a manager rather than a component, unwrapping calls its
        // generatedComponent, so the activity component may be built at this point.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) (FragmentComponentEntryPoint) CommonUtils.unwrapComponent(
                FragmentComponentEntryPoint.class, activity);
        return new ComponentImpl(activityComponent.singletonComponent, activityComponent.activityComponent);
    }

    @Override
    public final Object generatedComponent() {
        switch (managerType) {
            case 0:
                return createApplicationComponent();
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createFragmentComponent();
                        }
                    }
                }
                return component;
        }
    }

    // Type 1 builds the fragment component from the hosting activity.
    public FragmentComponentManager(z_2 fragment) {
        managerType = 1;
        lock = new Object();
        holder = fragment;
    }
}
