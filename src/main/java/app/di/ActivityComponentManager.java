/*
 * Builds and caches dependency-injection components for MainActivity in two layers. A type 0
 * manager creates an ActivityComponentImpl from the activity-retained component, which it reaches
 * by unwrapping its holder, a type 1 manager over the same activity. The type 1 manager takes that
 * retained component from a ComponentViewModel obtained through a ViewModelProvider on the
 * activity. Each manager builds its component at most once, using double-checked locking on its
 * own lock and a volatile field.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.component.GeneratedComponent;
import app.component.GeneratedComponentManager;
import app.generated.ActivityComponentImpl;
import app.generated.ActivityRetainedComponentImpl;
import app.ui.bindings.CommonUtils;

import d8.q_2;

import net.brirenex.data_hub.MainActivity;

public final class ActivityComponentManager implements GeneratedComponentManager {

    public final Object lock;
    public final MainActivity activity;
    /**
     * For type 1 this is the activity itself, used as the view-model owner; for type 0 it is a new
     * type 1 manager, which createComponent unwraps.
     */
    public final GeneratedComponentManager holder;
    /**
     * Volatile so a thread that passes the unlocked null check sees a fully constructed component.
     */
    public volatile GeneratedComponent component;
    public final int managerType;

    // Type 1 holds the activity-retained component; type 0 holds the activity component
    // and reads its parent from a type 1 manager.
    public ActivityComponentManager(MainActivity activity, int managerType) {
        this.managerType = managerType;
        switch (managerType) {
            case 1:
                lock = new Object();
                this.activity = activity;
                holder = activity;
                return;
            default:
                lock = new Object();
                this.activity = activity;
                holder = new ActivityComponentManager(activity, 1);
                return;
        }
    }

    public ActivityComponentImpl createComponent() {
        final Activity activity = this.activity;
        // The application must be a GeneratedComponentManager; the message suggests a manifest fix
        // when its class is exactly android.app.Application and otherwise names the class found.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ")
                    .append(Application.class.equals(activity.getApplication().getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + String.valueOf(activity.getApplication().getClass())).toString());
        }
        // Expects holder to be an ActivityComponentManager, which holds only for type 0;
        // unwrapComponent calls generatedComponent on a manager, so this is where the type 1
        // view-model lookup runs.
        ActivityRetainedComponentImpl retainedComponent = (ActivityRetainedComponentImpl) (ActivityComponentEntryPoint) CommonUtils.unwrapComponent(
                ActivityComponentEntryPoint.class, (ActivityComponentManager) holder);
        return new ActivityComponentImpl(retainedComponent.singletonComponent, retainedComponent.activityRetainedComponent);
    }

    private final Object lazyComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        switch (managerType) {
            case 0:
                return lazyComponent();
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            // Only the component of the first ComponentViewModel returned is kept;
                            // later calls return the cached value without asking the provider
                            // again.
                            component = ((ComponentViewModel) createViewModelProvider(activity, (MainActivity) holder)
                                    .a(q_2.a(ComponentViewModel.class))).component;
                        }
                    }
                }
                return component;
        }
    }

    public static ViewModelProvider createViewModelProvider(MainActivity activity, MainActivity owner) {
        // The factory is built around the owner, while the store and extras come from the
        // activity.
        h7.d_2 factory = new h7.d_2(1, owner);
        ViewModelStore store = activity.f();
        n1.d_2 extras = activity.e();
        return new ViewModelProvider(store, factory, extras);
    }
}
