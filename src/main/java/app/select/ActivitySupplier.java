/*
 * Returns, on each invoke, an object taken from the host fragment's activity rather than from the
 * fragment itself: the ViewModelStore for kind 0, the default creation extras for kind 1, and the
 * default factory for any other kind.
 */
package app.select;

import androidx.fragment.app.Fragment;

import net.brirenex.data_hub.ui.home.HomeFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;


    public ActivitySupplier(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        Object result;
        // requireActivity throws when the fragment is not attached, so invoke must only run while
        // the fragment has an activity.
        switch (this.kind) {
            case 0:
                result = this.fragment.requireActivity().getViewModelStore();
                break;
            case 1:
                result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            default:
                result = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        return result;
    }
}
