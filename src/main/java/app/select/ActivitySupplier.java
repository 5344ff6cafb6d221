package app.select;

import app.function.Supplier;
import app.runtime.FunctionBase;

import net.brirenex.data_hub.ui.home.HomeFragment;

/**
 * Supplies the host activity's ViewModel store, creation extras or factory, so view models built
 * from them are shared with the activity.
 */
public final class ActivitySupplier extends FunctionBase implements Supplier {
    public final HomeFragment fragment;
    public final int kind;


    public ActivitySupplier(HomeFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0:
                // requireActivity throws when the fragment is not attached.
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
