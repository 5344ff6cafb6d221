package valrolin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog;

import androidx.fragment.app.Fragment;

public final class ModelFlowGetter extends Lambda implements Function0 {

    public final int kind;
    public final Fragment dialog;

    public ModelFlowGetter(Fragment dialog, int kind) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // kind picks which member of L() is returned. Any value other than 0 or 1 returns d().
        switch (kind) {
            case 0:
                return dialog.requireActivity().getViewModelStore();
            case 1:
                return dialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return dialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
