package bosses;

import app.sync.MaxBattleViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog;

/** Callbacks of the max-boss picker: kind 0 gets a boss whose mark was flipped, kind 1 the bosses for the list. */
public final class SelectMaxBossCallback implements Function1 {
    public final SelectMaxBossDialog dialog;
    public final int kind;

    public SelectMaxBossCallback(SelectMaxBossDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind but 1 is handled as a flipped boss, so value must be a MaxBoss there and a List
        // for kind 1.
        if (kind == 1) {
            // A list that arrives before the adapter exists is dropped.
            if (dialog.bossAdapter != null) {
                dialog.bossAdapter.setItems((List) value);
            }
        } else {
            ((MaxBattleViewModel) dialog.viewModel.getValue()).removeItem((MaxBoss) value);
        }
        // Function1 must return a value; the Kotlin caller expects Unit.
        return Unit.INSTANCE;
    }
}
