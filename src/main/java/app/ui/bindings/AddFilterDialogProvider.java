/*
 * Lazily supplies view-model parts from the activity hosting an AddFilterDialog; each instance is
 * fixed to one part by the index given at construction, and invoke queries the activity again on
 * every call.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.brirenex.data_hub.ui.home.addfilter.AddFilterDialog;

public final class AddFilterDialogProvider extends Lambda implements Function0 {
    public final int index;
    public final AddFilterDialog dialog;


    public AddFilterDialogProvider(AddFilterDialog dialog, int index) {
        // Zero is the function's arity: invoke takes no arguments.
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        // Index 0 returns the view-model store, 1 the creation extras, any other the factory.
        switch(this.index) {
            case 0:
                return dialog.requireActivity().getViewModelStore();
            case 1:
                return dialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return dialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
