/*
 * Carries an activity-retained component and an l0_2 handle inside a ViewModel; its d hook unwraps
 * the component through RetainedLifecycleEntryPoint and calls a on the object its
 * lifecycleProvider yields.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.generated.ActivityRetainedComponentImpl;
import app.ui.bindings.CommonUtils;

import g.l0_2;

public final class ComponentViewModel extends ViewModel {

    /**
     * The object acted on in d is fetched from this component's lifecycleProvider at that moment
     * rather than stored here.
     */
    public final ActivityRetainedComponentImpl component;
    public final l0_2 lifecycleHandle;

    public ComponentViewModel(ActivityRetainedComponentImpl component, l0_2 lifecycleHandle) {
        this.component = component;
        this.lifecycleHandle = lifecycleHandle;
    }

    // Tells the retained lifecycle that the component is cleared.
    @Override
    public final void d() {
        ((h7.g_2) ((ActivityRetainedComponentImpl) (RetainedLifecycleEntryPoint) CommonUtils.unwrapComponent(
                RetainedLifecycleEntryPoint.class, component)).lifecycleProvider.get()).a();
    }
}
