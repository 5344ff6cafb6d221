package battle;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;

import app.sync.MaxBattleViewModel;
import app.sync.SyncCoroutine;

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
 * The six buttons of the Max Battle screen; kind picks the action (and the button, by layout id):
 * 0 add locations (actionAddLocation), 1 start or stop (actionTogglePlayPause), 2 clear the
 * locations (actionClearLocation), 3 reset, a load without starting (actionResetData), 4 clear the
 * bosses (actionClearBoss), 5 add bosses (actionAddBoss).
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
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_max_battle_to_selectMaxLocationDialog));
                return;
            case 1:
                // A selected button means a service runs: the click stops it.
                if (v.isSelected()) {
                    fragment.stopServices();
                    v.setSelected(false);
                } else if (load(fragment, viewModel)) {
                    fragment.loadState = LoadDataEnum.START_SERVICE;
                }
                fragment.updateStartButton();
                return;
            case 2:
                for (Location location : viewModel.locationsView.getValue()) {
                    location.setSelect(false);
                }
                viewModel.locations.setValue(CollectionsKt.emptyList());
                save(viewModel);
                return;
            case 3:
                if (load(fragment, viewModel)) {
                    fragment.loadState = LoadDataEnum.RESET;
                }
                return;
            case 4:
                for (MaxBoss boss : viewModel.filteredPokemonView.getValue()) {
                    boss.selected.set(false);
                }
                viewModel.battlePokemon.setValue(CollectionsKt.emptyList());
                save(viewModel);
                return;
            default:
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_max_battle_to_selectMaxBossDialog));
        }
    }

    /** Loads the power spots of the selection (all when nothing is picked); false without network. */
    private static boolean load(MaxBattleFragment fragment, MaxBattleViewModel viewModel) {
        if (!NetworkUtils.isInternetAvailable(fragment.getContext())) {
            fragment.showToast(fragment.getString(R.string.internet_not_available));
            return false;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SyncCoroutine(viewModel, 7));
        return true;
    }

    /** Stores the selection as it is now. */
    private static void save(MaxBattleViewModel viewModel) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SyncCoroutine(viewModel, 8));
    }
}
