/*
 * Lets the user search and pick bosses for the PokemonViewModel, built with the same three
 * suppliers as the other Pokemon screens. Unlike the location dialog, the BossAdapter is created
 * once in onCreate, so it lasts across view recreation and exists before onViewCreated attaches it
 * to listBoss. onViewCreated wires the add-all and OK buttons and the search watcher, then
 * collects allPokemonView into a SelectBossCallback. Dismissal saves the selection first.
 */
package net.brirenex.data_hub.ui.pokemon.valrolin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.AbstractSearchBinding;
import app.pokemon.ui.RaidsTextWatcher;
import app.sync.PokemonViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.gps_wrapper.R;

import valrolin.BaseBossFragment;
import valrolin.BossAdapter;
import valrolin.ActivityViewModelSupplier;
import valrolin.SelectBossCallback;
import valrolin.SelectBossClickListener;

public final class SelectBossDialog extends BaseBossFragment<AbstractSearchBinding> {

    public BossAdapter bossAdapter;

    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PokemonViewModel.class),
            new ActivityViewModelSupplier(this, 0),
            new ActivityViewModelSupplier(this, 2),
            new ActivityViewModelSupplier(this, 1)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // bossAdapter is already set because onCreate always runs before onViewCreated.
        getBinding().listBoss.setAdapter(bossAdapter);
        getBinding().actionAddAll.setOnClickListener(new SelectBossClickListener(this, 0));
        getBinding().actionOK.setOnClickListener(new SelectBossClickListener(this, 1));
        TextView filter = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(filter, "search");
        // Kind 7 makes the shared watcher class act on the boss search box.
        filter.addTextChangedListener(new RaidsTextWatcher(7, this));
        collectState(((PokemonViewModel) viewModel.getValue()).allPokemonView, new SelectBossCallback(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_select_boss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // saveSelection runs before super.onDismiss, so it reaches the view model whichever way
        // the dialog is closed.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ((PokemonViewModel) viewModel.getValue()).saveSelection();
        super.onDismiss(dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callback kind 1 belongs to the adapter; kind 0 is used by the allPokemonView collector.
        bossAdapter = new BossAdapter(new SelectBossCallback(this, 1));
    }


}
