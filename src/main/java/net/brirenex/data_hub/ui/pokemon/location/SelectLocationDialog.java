/*
 * Lets the user search and pick locations for the PokemonViewModel, built with the same three
 * suppliers as in PokemonFragment. onViewCreated creates a CityAdapter with two callbacks, adds a
 * filtering watcher to the search box, and sets up the OK and add-all buttons. It then collects
 * allLocationsView into a third callback. Every dismissal saves the view model's selection before
 * the dialog closes.
 */
package net.brirenex.data_hub.ui.pokemon.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.CityPickerBaseBinding;
import cities.CityAdapter;
import location.SelectLocationCallback;
import location.SelectLocationClickListener;
import valrolin.ActivityViewModelSupplier;
import app.pokemon.ui.RaidsTextWatcher;
import app.sync.PokemonViewModel;
import app.ui.BaseBottomSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.gps_wrapper.R;

/**
 * Bottom sheet with a searchable city list. Its items come from
 * PokemonViewModel.allLocationsView.
 */
public final class SelectLocationDialog extends BaseBottomSheet<CityPickerBaseBinding> {
    /**
     * Recreated on every onViewCreated, so it belongs to the current view only.
     */
    public CityAdapter locationAdapter;

    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PokemonViewModel.class),
            new ActivityViewModelSupplier(this, 0),
            new ActivityViewModelSupplier(this, 2),
            new ActivityViewModelSupplier(this, 1)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        // Callback kinds 0 and 1 go to the adapter; kind 2 is kept for the allLocationsView
        // collector below.
        this.locationAdapter = new CityAdapter(new SelectLocationCallback(this, 0), new SelectLocationCallback(this, 1));
        getBinding().listCity.setAdapter(this.locationAdapter);
        TextView searchView = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(searchView, "search");
        // Kind 6 makes this shared watcher class act on the city search box.
        searchView.addTextChangedListener(new RaidsTextWatcher(6, this));
        getBinding().actionOK.setOnClickListener(new SelectLocationClickListener(this, 0));
        getBinding().actionAddAll.setOnClickListener(new SelectLocationClickListener(this, 1));

        // Collection starts only after listCity has its adapter, so the first emission already has
        // a list to fill.
        collectState(getViewModel().allLocationsView, new SelectLocationCallback(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_select_location;
    }

    public final PokemonViewModel getViewModel() {
        return (PokemonViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // DialogFragment calls onDismiss however the sheet closes, so the selection is saved on
        // each path, and before the base class tears the dialog down.
        getViewModel().saveSelection();
        super.onDismiss(dialog);
    }


}
