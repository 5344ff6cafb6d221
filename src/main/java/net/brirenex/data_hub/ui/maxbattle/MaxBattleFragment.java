/*
 * Drives the max-battle screen, which has a boss filter list, a horizontal location filter list, a
 * home-location text field, a copy-mode switch and a start/stop button. Views are wired in
 * initViews, five MaxBattleViewModel streams are collected in initListeners, and the adapters are
 * built and saved preferences restored in initToolbar. View model tasks are started in
 * initObservers. Clicks, text edits and stream values go to small listener and callback objects
 * that take this fragment and an index selecting their behaviour.
 */
package net.brirenex.data_hub.ui.maxbattle;

import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pokemon.ui.HiltFragmentBase;
import battle.BattleAdapter;
import battle.MaxBattleCallback;
import battle.MaxBattleClickListener;
import valrolin.ActivityViewModelSupplier;
import app.binding.BossSettingsBaseBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.download.SpawnViewModelTask;
import listeners.MaxBattleCheckListener;
import app.pokemon.ui.SelectionListAdapter;
import battle.MaxBattleTextWatcher;
import app.sync.MaxBattleViewModel;
import app.sync.MaxBattleViewModelTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.util.SettingsStore;
import javax.inject.Inject;
import net.brirenex.gps_wrapper.R;

public final class MaxBattleFragment extends HiltFragmentBase<BossSettingsBaseBinding> {
    public BattleAdapter battleAdapter;
    public SelectionListAdapter locationListAdapter;
    public LoadDataEnum loadState = LoadDataEnum.NONE;
    /**
     * Lazily resolves MaxBattleViewModel and caches it. The providers fill the store, factory and
     * extras slots of ViewModelLazy in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MaxBattleViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
    @Inject
    public SettingsStore sessionManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_max_battle;
    }

    @Override
    public void initViews() {
        getBinding().actionAddBoss.setOnClickListener(new MaxBattleClickListener(this, 3));
        getBinding().actionAddLocation.setOnClickListener(new MaxBattleClickListener(this, 4));
        getBinding().actionClearLocation.setOnClickListener(new MaxBattleClickListener(this, 5));
        getBinding().actionResetData.setOnClickListener(new MaxBattleClickListener(this, 0));
        getBinding().actionClearBoss.setOnClickListener(new MaxBattleClickListener(this, 1));
        getBinding().actionTogglePlayPause.setOnClickListener(new MaxBattleClickListener(this, 2));
        TextView homeLocation = getBinding().homeLocation;
        Intrinsics.checkNotNullExpressionValue(homeLocation, "homeLocation");
        // Edits to the home location go to the text watcher with index 2.
        homeLocation.addTextChangedListener(new MaxBattleTextWatcher(2, this));
        getBinding().checkCopy.setOnCheckedChangeListener(new MaxBattleCheckListener(2, this));
    }

    @Override
    public void initListeners() {
        collectState(getViewModel().battlePokemonView, new MaxBattleCallback(this, 0));
        collectState(getViewModel().locations, new MaxBattleCallback(this, 1));
        collectState(getViewModel().loadingStateView, new MaxBattleCallback(this, 2));
        collectState(getViewModel().loadedCountStateView, new MaxBattleCallback(this, 3));
        collectState(getViewModel().eventFlow, new MaxBattleCallback(this, 4));
    }

    @Override
    public void initToolbar() {
        battleAdapter = new BattleAdapter(new MaxBattleCallback(this, 5));
        getBinding().filterBoss.setAdapter(battleAdapter);
        locationListAdapter = new SelectionListAdapter(new MaxBattleCallback(this, 6));
        // A horizontal, non-reversed layout lets the selected locations scroll sideways in one
        // row.
        LinearLayoutManager locationLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinding().filterLocation.setLayoutManager(locationLayoutManager);
        getBinding().filterLocation.setAdapter(locationListAdapter);
        TextView homeLocation = getBinding().homeLocation;
        // Saved values live under these keys. A missing location falls back to "", and the null
        // check covers a null being returned anyway.
        String location = getSessionManager().prefs.getString("KEY_MAX_BATTLE_LOCATION", "");
        if (location == null) {
            location = "";
        }
        homeLocation.setText(location);
        // Copy mode is off unless it was saved as on.
        getBinding().checkCopy.setChecked(getSessionManager().prefs.getBoolean("KEY_MAX_BATTLE_COPY_MODE", false));
        // The button's selected state is taken from whether any service is running.
        // updateStartButton then turns that state into the label.
        getBinding().actionTogglePlayPause.setSelected(isAnyServiceRunning());
        updateStartButton();
    }

    @Override
    public void initObservers() {
        MaxBattleViewModel vm = getViewModel();
        // Tasks 6 and 5 run on the IO dispatcher. They run concurrently, and nothing here orders
        // them.
        CoroutineDispatcher background = Dispatchers.getIO();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), background, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 6));
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), background, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 5));
        // Runs on the background dispatcher with the view model's error handler attached
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), background.plus(vm.errorHandler), CoroutineStart.DEFAULT, new SpawnViewModelTask(vm, 12));
        // With an empty context, these three inherit the viewModelScope default, which is the main
        // thread. All launches are tied to the view model's lifetime, not this fragment's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 2));
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 3));
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 4));
    }

    public final SettingsStore getSessionManager() {
        SettingsStore settingsStore = this.sessionManager;
        if (settingsStore != null) return settingsStore;
        // This intrinsic always throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    public final MaxBattleViewModel getViewModel() {
        return (MaxBattleViewModel) viewModel.getValue();
    }

    /**
     * Only the selected state decides the label: Stop while selected, Start otherwise. Any code
     * that changes the selection must call this afterwards to keep the text in step.
     */
    public final void updateStartButton() {
        if (getBinding().actionTogglePlayPause.isSelected()) {
            getBinding().actionTogglePlayPause.setText(getString(R.string.stop));
        } else {
            getBinding().actionTogglePlayPause.setText(getString(R.string.start));
        }
    }
}
