/*
 * Routes every button click on the raids screen through one class, with kind fixed at
 * construction. Navigation kinds move to a dialog; clear kinds unpick every item in the view
 * model's full list, empty the picked list and save. Start and reset both go through load(), which
 * checks the network and launches a task in the view model's scope, and only on success set the
 * fragment's loadMode. PokemonStateObserver reads that mode when the load reports its count to
 * decide whether the service starts.
 */
package app.pokemon.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;

import app.sync.PokemonViewModelTask;
import app.sync.PokemonViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.pokemon.PokemonFragment;
import net.brirenex.gps_wrapper.R;

import network.NetworkUtils;

/**
 * The six buttons of the raids screen; kind picks the action: 0 add bosses, 1 add locations,
 * 2 start or stop, 3 clear the bosses, 4 clear the locations, 5 reset (load without starting).
 */
public final class PokemonClickListener implements View.OnClickListener {
    public final PokemonFragment fragment;
    public final int kind;

    public PokemonClickListener(PokemonFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        PokemonFragment fragment = this.fragment;
        PokemonViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_pokemon_to_valroLinDialog));
                return;
            case 1:
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_nav_pokemon_to_selectLocationDialog));
                return;
            case 2:
                // A selected button means a service runs: the click stops it.
                if (v.isSelected()) {
                    fragment.stopServices();
                    v.setSelected(false);
                } else if (load(fragment, viewModel)) {
                    // Only a successful launch changes loadMode; without network the previous mode
                    // stays.
                    fragment.loadMode = LoadDataEnum.START_SERVICE;
                }
                // Runs after either branch so the button follows the new state, even when load
                // failed.
                fragment.updateStartButton();
                return;
            case 3:
                // The full list's flags are cleared first so rows elsewhere lose their check, then
                // the picked list is emptied and persisted.
                for (Boss boss : viewModel.allPokemon.getValue()) {
                    boss.selected.set(false);
                }
                viewModel.selectedPokemon.setValue(CollectionsKt.emptyList());
                viewModel.saveSelection();
                return;
            case 4:
                for (Location location : viewModel.allLocations.getValue()) {
                    location.setSelect(false);
                }
                viewModel.locations.setValue(CollectionsKt.emptyList());
                viewModel.saveSelection();
                return;
            default:
                // Reset loads the same data as Start but marks RESET, so the count handler shows
                // its toast and leaves the service off.
                if (load(fragment, viewModel)) {
                    fragment.loadMode = LoadDataEnum.RESET;
                }
        }
    }

    /** Loads the raids of the selection (all raids when nothing is picked); false without network. */
    private static boolean load(PokemonFragment fragment, PokemonViewModel viewModel) {
        // getContext here is the fragment's wrapped context, or null when detached.
        if (!NetworkUtils.isInternetAvailable(fragment.getContext())) {
            fragment.showToast(fragment.getString(R.string.internet_not_available));
            return false;
        }
        // The task runs in viewModelScope, so it is cancelled with the view model rather than the
        // fragment.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PokemonViewModelTask(viewModel, 7));
        return true;
    }
}
