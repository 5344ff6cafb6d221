package net.brirenex.data_hub.ui.maxbattle;

import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import battle.BaseFragment;
import battle.BattleAdapter;
import battle.MaxBattleCallback;
import battle.MaxBattleClickListener;
import battle.MaxBattleProvider;
import app.binding.BossSettingsBaseBinding;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherRegistry;
import app.download.SessionSuspendLambda;
import app.ui.bindings.CommonUtils;
import listeners.MaxBattleCheckListener;
import app.pokemon.ui.SelectionListAdapter;
import schedulers.BackgroundDispatcher;
import schedulers.DefaultDispatcher;
import app.select.LocationTextWatcher;
import app.sync.MaxBattleViewModel;
import app.sync.SyncCoroutine;
import ui.ServiceMonitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.util.RequestErrorHandler;
import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

/**
 * Max battle setup screen covering bosses, locations, the home location, copy mode and start/stop.
 * All state comes from MaxBattleViewModel and SettingsStore.
 */
public final class MaxBattleFragment extends BaseFragment<BossSettingsBaseBinding> {
    public BattleAdapter battleAdapter;
    public SelectionListAdapter bossListAdapter;
    public LoadDataEnum loadState = LoadDataEnum.NONE;
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MaxBattleViewModel.class), new MaxBattleProvider(this, 0), new MaxBattleProvider(this, 2), new MaxBattleProvider(this, 1));
    /**
     * Must be assigned before setupViews runs. Reading it earlier throws through
     * getSessionManager.
     */
    public SettingsStore sessionManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_max_battle;
    }

    @Override
    public void bindClicks() {
        ((BossSettingsBaseBinding) getBinding()).addBossButton.setOnClickListener(new MaxBattleClickListener(this, 3));
        ((BossSettingsBaseBinding) getBinding()).addLocationButton.setOnClickListener(new MaxBattleClickListener(this, 4));
        ((BossSettingsBaseBinding) getBinding()).togglePlayPauseButton.setOnClickListener(new MaxBattleClickListener(this, 5));
        ((BossSettingsBaseBinding) getBinding()).resetDataButton.setOnClickListener(new MaxBattleClickListener(this, 0));
        ((BossSettingsBaseBinding) getBinding()).clearBossButton.setOnClickListener(new MaxBattleClickListener(this, 1));
        ((BossSettingsBaseBinding) getBinding()).startButton.setOnClickListener(new MaxBattleClickListener(this, 2));
        TextView homeLocation = ((BossSettingsBaseBinding) getBinding()).homeLocation;
        Intrinsics.checkNotNullExpressionValue(homeLocation, "homeLocation");
        homeLocation.addTextChangedListener(new LocationTextWatcher(2, this));
        ((BossSettingsBaseBinding) getBinding()).copyCheckBox.setOnCheckedChangeListener(new MaxBattleCheckListener(2, this));
    }

    @Override
    public void observeState() {
        // One observer per view model flow. Each callback uses its own selector, so a number must
        // not be reused for a different flow.
        observeFlow(getViewModel().bosses, new MaxBattleCallback(this, 0));
        observeFlow(getViewModel().locations, new MaxBattleCallback(this, 1));
        observeFlow(getViewModel().uiState, new MaxBattleCallback(this, 2));
        observeFlow(getViewModel().progress, new MaxBattleCallback(this, 3));
        observeFlow(getViewModel().username, new MaxBattleCallback(this, 4));
    }

    @Override
    public void setupViews() {
        MaxBattleCallback maxBattleCallback = new MaxBattleCallback(this, 5);
        battleAdapter = new BattleAdapter(maxBattleCallback);
        ((BossSettingsBaseBinding) getBinding()).locationList.setAdapter(battleAdapter);
        maxBattleCallback = new MaxBattleCallback(this, 6);
        bossListAdapter = new SelectionListAdapter(maxBattleCallback);
        requireContext();
        LinearLayoutManager boosManager = new LinearLayoutManager(0);
        ((BossSettingsBaseBinding) getBinding()).bossList.setLayoutManager(boosManager);
        ((BossSettingsBaseBinding) getBinding()).bossList.setAdapter(bossListAdapter);
        TextView homeLocation = ((BossSettingsBaseBinding) getBinding()).homeLocation;
        // A null from getString is mapped to an empty string so setText never receives null. A
        // missing key already yields an empty string.
        String string = getSessionManager().preferences.getString("KEY_MAX_BATTLE_LOCATION", "");
        if (string == null) {
            string = "";
        }
        homeLocation.setText(string);
        ((BossSettingsBaseBinding) getBinding()).copyCheckBox.setChecked(getSessionManager().preferences.getBoolean("KEY_MAX_BATTLE_COPY_MODE", false));
        ((BossSettingsBaseBinding) getBinding()).startButton.setSelected(ServiceMonitor.isAnyServiceRunning());
        updateStartButton();
    }

    @Override
    public void launchFlows() {
        MaxBattleViewModel v = getViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(v);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        BackgroundDispatcher background = BackgroundDispatcher.INSTANCE;
        // Every launch here belongs to the view model scope. The jobs outlive this fragment's view
        // and are cancelled only when the view model is cleared.
        CoroutineLauncher.launch(viewModelScope, background, new SyncCoroutine(v, null, 6), 2);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(v), background, new SyncCoroutine(v, null, 5), 2);
        CoroutineScope sessionScope = ViewModelKt.getViewModelScope(v);
        RequestErrorHandler errorHandler = v.errorHandler;
        // Runs on the background dispatcher with the view model's error handler attached
        CoroutineLauncher.launch(sessionScope, CommonUtils.plusContext(background, errorHandler), new SessionSuspendLambda(v, null, 12), 2);
        // Unlike the launches above, these three pass no dispatcher.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(v), null, new SyncCoroutine(v, null, 2), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(v), null, new SyncCoroutine(v, null, 3), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(v), null, new SyncCoroutine(v, null, 4), 3);
    }

    /**
     * Throws UninitializedPropertyAccessException while sessionManager is null. The return null is
     * never reached.
     */
    public final SettingsStore getSessionManager() {
        SettingsStore settingsStore = this.sessionManager;
        if (settingsStore != null) return settingsStore;
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    public final MaxBattleViewModel getViewModel() {
        return (MaxBattleViewModel) viewModel$delegate.getValue();
    }

    /**
     * The label depends only on the button's selected flag. Call this after every change to that
     * flag.
     */
    public final void updateStartButton() {
        if (((BossSettingsBaseBinding) getBinding()).startButton.isSelected()) {
            ((BossSettingsBaseBinding) getBinding()).startButton.setText(getString(R.string.stop));
        } else {
            ((BossSettingsBaseBinding) getBinding()).startButton.setText(getString(R.string.start));
        }
    }
}
