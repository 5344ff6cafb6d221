/*
 * Lets the user choose max-battle locations from the MaxBattleViewModel allLocations stream, with
 * a search box. The sheet reuses the city list layout and CityAdapter. Row events, buttons and
 * stream updates go to callbacks told apart by an index. Search edits go to a text watcher with
 * index 3. On dismiss, task 8 is started on the shared view model.
 */
package net.brirenex.data_hub.ui.maxbattle.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.CityPickerBaseBinding;
import cities.CityAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import locations.SelectMaxLocationCallback;
import locations.SelectMaxLocationClickListener;
import valrolin.ActivityViewModelSupplier;
import battle.MaxBattleTextWatcher;
import app.sync.MaxBattleViewModel;
import app.sync.MaxBattleViewModelTask;
import app.ui.BaseBottomSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.gps_wrapper.R;

public final class SelectMaxLocationDialog extends BaseBottomSheet<CityPickerBaseBinding> {
    public CityAdapter locationAdapter;
    /**
     * Resolved on first getValue and cached. The providers fill the store, factory and extras
     * slots in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MaxBattleViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_location;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is built for each created view and set on getBinding().listCity.
        locationAdapter = new CityAdapter(new SelectMaxLocationCallback(this, 0), new SelectMaxLocationCallback(this, 1));
        getBinding().listCity.setAdapter(locationAdapter);
        TextView search = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "search");
        search.addTextChangedListener(new MaxBattleTextWatcher(3, this));
        getBinding().actionOK.setOnClickListener(new SelectMaxLocationClickListener(this, 0));
        getBinding().actionAddAll.setOnClickListener(new SelectMaxLocationClickListener(this, 1));
        // Each emission of allLocations goes to the callback with index 2.
        collectState(getViewModel().allLocations, new SelectMaxLocationCallback(this, 2));
    }

    public final MaxBattleViewModel getViewModel() {
        return (MaxBattleViewModel) viewModel.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        final MaxBattleViewModel viewModel = getViewModel();
        // The task runs in viewModelScope, so it keeps going after the sheet is gone and stops
        // only when the view model is cleared. super.onDismiss is called without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(viewModel, 8));
        super.onDismiss(dialog);
    }
}
