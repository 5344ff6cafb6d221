/*
 * Presents a dialog listing gym teams held in a lazily obtained view model. Creating the view
 * installs a list adapter, confirm and cancel click listeners, and an observer on the view model's
 * gymTeams, and dismissing the dialog reports to the view model before the base dismissal runs.
 */
package net.brirenex.data_hub.ui.pokemon.gymteam;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import gymteam.GymTeamAdapter;
import gymteam.GymTeamCallback;
import gymteam.GymTeamClickListener;
import gymteam.ViewModelProviderLambda;

import viewmodel.GymTeamViewModel;

import databinding.SelectGymTeamBinding;

import base.BaseDialogFragment;

public final class SelectGymTeamDialog extends BaseDialogFragment<SelectGymTeamBinding> {

    public final ViewModelLazy<GymTeamViewModel> viewModel;

    public GymTeamAdapter adapter;

    public SelectGymTeamDialog() {
        // store, factory and extras producers
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GymTeamViewModel.class),
                new ViewModelProviderLambda(this, 0),
                new ViewModelProviderLambda(this, 2),
                new ViewModelProviderLambda(this, 1)
        );
    }

    @Override public final int getLayoutId() { return net.brirenex.gps_wrapper.R.layout.dialog_select_gym_team; }

    @Override
    public final void onViewCreated(View view) {
        adapter = new GymTeamAdapter(new GymTeamCallback(this, 0));

        // The adapter is attached before gymTeams is observed, so the list already has it when
        // observation starts.
        getBinding().teamList.setAdapter(adapter);
        // One listener class serves both buttons, and its second argument, 0 or 1, tells them
        // apart.
        getBinding().confirmButton.setOnClickListener(new GymTeamClickListener(this,0));
        getBinding().cancelButton.setOnClickListener(new GymTeamClickListener(this,1));

        observe(viewModel.getValue().gymTeams, new GymTeamCallback(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        viewModel.getValue().onDialogDismissed();
        super.onDismiss(dialog);
    }
}
