package bosses;

import app.sync.MaxBattleViewModel;
import app.ui.BaseListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog;

/**
 * Callbacks of the max-boss picker: kind 0 gets a boss whose row was tapped (its mark already
 * toggled), kind 1 the max bosses for the list.
 */
public final class BossStateObserver implements Function1 {
    public final SelectMaxBossDialog dialog;
    public final int kind;

    public BossStateObserver(SelectMaxBossDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            ((MaxBattleViewModel) dialog.viewModel$delegate.getValue()).removeItem((MaxBoss) value);
        } else {
            // A list that arrives before the adapter exists is dropped.
            BaseListAdapter adapter = dialog.bossAdapter;
            if (adapter != null) {
                adapter.setItems((List) value);
            }
        }
        return Unit.INSTANCE;
    }
}
