package app.ui.bindings;

import d8.k_2;

import net.brirenex.data_hub.ui.home.addfilter.AddFilterDialog;

public final class AddFilterDialogProvider extends k_2 implements c8.a_2 {
    public final int index;
    public final AddFilterDialog dialog;


    public AddFilterDialogProvider(AddFilterDialog dialog, int index) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {

        // Index 0 returns f() and index 1 returns e(). Any other index returns d().
        switch(this.index) {
            case 0:
                return dialog.L().f();
            case 1:
                return dialog.L().e();
            default:
                return dialog.L().d();
        }
    }
}
