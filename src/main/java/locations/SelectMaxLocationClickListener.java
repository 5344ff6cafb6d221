package locations;

import android.view.View;

import app.sync.MaxBattleViewModel;

import java.util.List;

import location.SelectLocationCallback;

import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.maxbattle.location.SelectMaxLocationDialog;

/**
 * The buttons of the max-battle location picker: kind 0 (OK) closes it; kind 1 (Add all) picks every
 * listed location, or every location when the search shows none, and closes it.
 */
public final class SelectMaxLocationClickListener implements View.OnClickListener {
    public final SelectMaxLocationDialog dialog;
    public final int kind;

    public SelectMaxLocationClickListener(SelectMaxLocationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MaxBattleViewModel viewModel = dialog.getViewModel();
            List<Location> shown = dialog.locationAdapter != null ? dialog.locationAdapter.differ.getCurrentList() : null;
            for (Location location : shown == null || shown.isEmpty() ? viewModel.allLocations.getValue() : shown) {
                location.setSelect(true);
                SelectLocationCallback.sync(viewModel.locations, location);
            }
        }
        dialog.popBackStackOrDismiss();
    }
}
