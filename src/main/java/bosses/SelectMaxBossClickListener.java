package bosses;

import android.view.View;

import app.sync.MaxBattleViewModel;

import java.util.List;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog;

/**
 * The buttons of the max-boss picker: kind 0 (Add all) picks every listed boss, or every boss when
 * the search shows none, and closes it; kind 1 (OK) closes it.
 */
public final class SelectMaxBossClickListener implements View.OnClickListener {
    public final SelectMaxBossDialog dialog;
    public final int kind;

    public SelectMaxBossClickListener(SelectMaxBossDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind only closes the picker.
        if (kind == 0) {
            MaxBattleViewModel viewModel = (MaxBattleViewModel) dialog.viewModel.getValue();
            // shown is null while the adapter does not exist yet, which also falls back to every
            // boss.
            List<MaxBoss> shown = dialog.bossAdapter != null ? dialog.bossAdapter.differ.getCurrentList() : null;
            // removeItem adds a marked boss once, keeping the first entry of each triple.
            for (MaxBoss boss : shown == null || shown.isEmpty() ? viewModel.allBosses.getValue() : shown) {
                // The boss is marked before removeItem so that it is added rather than taken out.
                boss.selected.set(true);
                viewModel.removeItem(boss);
            }
        }
        // Both buttons close the picker, Add all after its picks are made.
        dialog.popBackStackOrDismiss();
    }
}
