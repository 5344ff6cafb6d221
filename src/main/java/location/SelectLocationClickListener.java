package location;

import android.view.View;

import app.sync.PokemonViewModel;

import java.util.List;

import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog;

/**
 * The buttons of the raid-location picker: kind 0 (OK) closes it; kind 1 (Add all) picks every
 * listed location, or every location when the search shows none, and closes it.
 */
public final class SelectLocationClickListener implements View.OnClickListener {
    public final SelectLocationDialog dialog;
    public final int kind;

    public SelectLocationClickListener(SelectLocationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind only closes the picker.
        if (kind == 1) {
            PokemonViewModel viewModel = dialog.getViewModel();
            // Without an adapter, or with a search that shows nothing, every location is picked.
            List<Location> shown = dialog.locationAdapter != null ? dialog.locationAdapter.differ.getCurrentList() : null;
            for (Location location : shown == null || shown.isEmpty() ? viewModel.allLocations.getValue() : shown) {
                // sync keeps only marked locations, so the mark must be set before it runs.
                location.setSelect(true);
                SelectLocationCallback.sync(viewModel.locations, location);
            }
        }
        // Both buttons close the picker, Add all after its picks are made.
        dialog.popBackStackOrDismiss();
    }
}
