/*
 * Lets the user choose max-battle bosses from the MaxBattleViewModel allBossesView stream, with a
 * search box. The boss adapter is created in onCreate and attached in onViewCreated. Row taps and
 * list updates go to callbacks with indexes 0 and 1, and the Add all and OK buttons to click
 * listeners with indexes 0 and 1. Dismissing the sheet starts view model task 8, the same task the
 * location sheet starts.
 */
package net.brirenex.data_hub.ui.maxbattle.valrolin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import battle.BattleAdapter;
import app.binding.AbstractSearchBinding;
import app.ui.BaseBottomSheet;
import bosses.SelectMaxBossClickListener;
import bosses.SelectMaxBossCallback;
import valrolin.ActivityViewModelSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import battle.MaxBattleTextWatcher;
import app.sync.MaxBattleViewModel;
import app.sync.MaxBattleViewModelTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.gps_wrapper.R;

public final class SelectMaxBossDialog extends BaseBottomSheet<AbstractSearchBinding> {
    public BattleAdapter bossAdapter;
    /**
     * Lazily resolves MaxBattleViewModel and caches it. The providers fill the store, factory and
     * extras slots in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MaxBattleViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_boss;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fragment onCreate runs before onViewCreated, so the adapter is already set here. It also
        // survives a view rebuild, because onCreate is not run again then.
        getBinding().listBoss.setAdapter(bossAdapter);
        getBinding().actionAddAll.setOnClickListener(new SelectMaxBossClickListener(this, 0));
        getBinding().actionOK.setOnClickListener(new SelectMaxBossClickListener(this, 1));
        TextView search = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "search");
        // Search edits go to the text watcher with index 4.
        search.addTextChangedListener(new MaxBattleTextWatcher(4, this));
        collectState(((MaxBattleViewModel) viewModel.getValue()).allBossesView, new SelectMaxBossCallback(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        MaxBattleViewModel vm = (MaxBattleViewModel) viewModel.getValue();
        // The task is launched in viewModelScope, not in the dialog's lifetime, so it finishes
        // even after the sheet closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleViewModelTask(vm, 8));
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bossAdapter = new BattleAdapter(new SelectMaxBossCallback(this, 0));
    }
}
