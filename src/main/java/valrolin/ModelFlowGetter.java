package valrolin;

import app.function.a_2;

import d8.k_2;

import net.brirenex.data_hub.ui.pokemon.valrolin.ValroLinDialog;

public final class ModelFlowGetter extends k_2 implements a_2 {

    public final int kind;
    public final ValroLinDialog dialog;

    public ModelFlowGetter(ValroLinDialog dialog, int kind) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object a() {
        // kind picks which member of L() is returned. Any value other than 0 or 1 returns d().
        switch (kind) {
            case 0:
                return dialog.L().f();
            case 1:
                return dialog.L().e();
            default:
                return dialog.L().d();
        }
    }
}
