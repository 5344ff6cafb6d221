/*
 * Routes each Max Battle button click by kind to the fragment or its view model. Loading goes
 * through load, which checks the network and then launches MaxBattleViewModelTask 7. Clearing
 * unmarks every item, empties the picked list and launches task 8. After a successful load,
 * loadState tells MaxBattleCallback kind 3 whether the found power spots should start the service
 * and close the activity.
 */
package battle;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;

import app.sync.MaxBattleViewModel;
import app.sync.MaxBattleViewModelTask;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;
import net.brirenex.gps_wrapper.R;

import network.NetworkUtils;

/**
 * The six buttons of the Max Battle screen; kind picks the action: 0 reset (load without starting),
 * 1 clear the bosses, 2 start or stop, 3 add bosses, 4 add locations, 5 clear the locations.
 */
public final class MaxBattleClickListener implements View.OnClickListener {
    public final MaxBattleFragment fragment;
    public final int kind;

    public MaxBattleClickListener(MaxBattleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        MaxBattleFragment fragment = this.fragment;
        MaxBattleViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                // With RESET the later count only shows a toast, because MaxBattleCallback kind 3
                // starts the service only for START_SERVICE.
                if (load(fragment, viewModel)) {
                    fragment.loadState = LoadDataEnum.RESET;
                }
                return;
            case 1:
                // Every boss's mark is cleared, not only the picked ones, before the emptied
                // selection goes to task 8.
                for (MaxBoss boss : viewModel.allBosses.getValue()) {
                    boss.selected.set(false);
                }
                viewModel.battlePokemon.setValue(CollectionsKt.emptyList());
                launch(viewModel, 8);
                return;
            case 5:
                // This matches kind 1 for locations: every mark is cleared, the picked list is
                // emptied and task 8 runs.
                for (Location location : viewModel.allLocations.getValue()) {
                    location.setSelect(false);
                }
                viewModel.locations.setValue(CollectionsKt.emptyList());
                launch(viewModel, 8);
                return;
            case 3:
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_max_battle_to_selectMaxBossDialog));
                return;
            case 4:
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_max_battle_to_selectMaxLocationDialog));
                return;
            default:
                // Kind 2: a selected button means a service runs: the click stops it.
                if (v.isSelected()) {
                    fragment.stopServices();
                    v.setSelected(false);
                } else if (load(fragment, viewModel)) {
                    fragment.loadState = LoadDataEnum.START_SERVICE;
                }
                // This runs on every kind 2 click, whether the service was stopped, a load began
                // or the network check failed.
                fragment.updateStartButton();
        }
    }

    /** Loads the power spots of the selection (all when nothing is picked); false without network. */
    private static boolean load(MaxBattleFragment fragment, MaxBattleViewModel viewModel) {
        if (!NetworkUtils.isInternetAvailable(fragment.getContext())) {
            fragment.showToast(fragment.getString(R.string.internet_not_available));
            return false;
        }
        launch(viewModel, 7);
        return true;
    }

    private static void launch(MaxBattleViewModel viewModel, int caseIndex) {
        // Each task runs in the view model's scope, so it ends when the view model is cleared, not
        // when the fragment goes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new MaxBattleViewModelTask(viewModel, caseIndex));
    }
}
