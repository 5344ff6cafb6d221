package valrolin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

/**
 * The kind is fixed at construction, and every call returns the host activity's current object of
 * that kind.
 */
public final class ActivityViewModelSupplier extends Lambda implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public ActivityViewModelSupplier(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // kind picks what of the host activity is returned: 0 its view-model store, 1 its creation
        // extras, any other its view-model factory.
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // invoke only works after attach.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
