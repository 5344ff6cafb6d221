/*
 * Handles the home screen's buttons with one behavior per kind: start or stop the service, reset
 * loaded data, open the add-filter dialog for grunts or for leaders, clear the grunt or leader
 * filters, open the city picker, or clear the selected cities. Each branch works through the
 * HomeFragment and its CityViewModel, either changing filter and city state flows or launching
 * coroutines in the view model's scope. The start and reset branches share the same guards,
 * checked in this order: at least one filter must exist, then internet must be available.
 */
package app.select;


import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.datahub.sync.FilterRepository;
import app.datahub.sync.ArrivedStopsClearTask;
import app.sync.CityViewModel;
import app.sync.CityViewModelTask;
import app.ui.BaseListAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;


import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.gps_wrapper.R;


import network.NetworkUtils;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * 0 starts or stops, 1 resets, 2 and 4 open the add-filter dialog, 3 and 5 clear grunts and
     * leaders, 6 opens the city picker, and any other value clears the selected cities.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The view's selected state marks a running service: if it is set, this click
                // stops the services and flips the state. The start path does not change the
                // selected state here.
                boolean selected = v.isSelected();
                HomeFragment fragment = this.fragment;
                if (selected) {
                    fragment.stopServices();
                    v.setSelected(!v.isSelected());
                } else {
                    BaseListAdapter gruntAdapter = fragment.gruntAdapter;
                    BaseListAdapter leaderAdapter;
                    // The guard fires only when both adapters exist and are empty. A null adapter
                    // skips it, so the click goes on to the internet check.
                    if (gruntAdapter != null && gruntAdapter.getItemCount() == 0 && (leaderAdapter = fragment.leaderAdapter) != null && leaderAdapter.getItemCount() == 0) {
                        String string = fragment.getString(R.string.required_to_select_at_least_1_grunt_or_1_leader);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        fragment.showToast(string);
                    } else if (!NetworkUtils.isInternetAvailable(fragment.getContext())) {
                        String string = fragment.getString(R.string.internet_not_available);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        fragment.showToast(string);
                    } else {
                        FilterRepository repository = fragment.getViewModel().repository;
                        // Starting also launches a ArrivedStopsClearTask on the repository scope, which
                        // kind 1 does not.
                        BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArrivedStopsClearTask(3, repository, null));

                        String string = fragment.getString(R.string.clear_coordinates_arrived);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        fragment.showToast(string);
                        CityViewModel viewModel = fragment.getViewModel();
                        // CityViewModelTask with 6 is the same job kind 1 launches; this branch
                        // then records START_SERVICE, where kind 1 records RESET.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(viewModel, null, 6));
                        fragment.loadDataType = LoadDataEnum.START_SERVICE;
                    }
                }
                // Runs on every path of kind 0, including the ones that only show a toast, so the
                // button is refreshed even when nothing started.
                fragment.updateStartStopButton();
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                BaseListAdapter gruntAdapter = fragment.gruntAdapter;
                // The same empty-filter guard as kind 0, written as nested checks with an early
                // return.
                if (gruntAdapter != null && gruntAdapter.getItemCount() == 0) {
                    BaseListAdapter leaderAdapter = fragment.leaderAdapter;
                    if (leaderAdapter != null && leaderAdapter.getItemCount() == 0) {
                        String string = fragment.getString(R.string.required_to_select_at_least_1_grunt_or_1_leader);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        fragment.showToast(string);
                        return;
                    }
                }
                if (!NetworkUtils.isInternetAvailable(fragment.getContext())) {
                    String string = fragment.getString(R.string.internet_not_available);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    fragment.showToast(string);
                } else {
                    CityViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(viewModel, null, 6));
                    fragment.loadDataType = LoadDataEnum.RESET;
                }
                return;
            }
            case 2: {
                try {
                    // findNavController throws IllegalStateException when no controller is found,
                    // and navigate throws IllegalArgumentException when the action is unknown from
                    // the current destination, such as after a fast second tap. Both are ignored,
                    // so the click is simply dropped.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    // This flag is the only difference from kind 4, which passes false.
                    bundle.putBoolean("isGruntType", true);
                    controller.navigate(R.id.action_nav_home_to_addFilterDialog, bundle, null);
                } catch (IllegalStateException illegalStateException) {
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                return;
            }
            case 3: {
                CityViewModel viewModel = fragment.getViewModel();
                MutableStateFlow filters = viewModel.filters;

                // Deselects the grunts and keeps only the leaders in the filter list
                ArrayList<Grunt> grunts = new ArrayList<>();
                for (Object item : (Iterable) filters.getValue()) {
                    if (!((Grunt) item).isLeader()) {
                        grunts.add((Grunt) item);
                    }
                }
                // Grunts are deselected in place before they are removed, so any other holder of
                // these objects sees select false.
                for (Grunt grunt : grunts) {
                    grunt.setSelect(false);
                }
                ArrayList<Grunt> leaders = new ArrayList<>();
                for (Object item : (Iterable) filters.getValue()) {
                    if (((Grunt) item).isLeader()) leaders.add((Grunt) item);
                }

                // MutableStateFlow skips a value equal to the current one, so if every filter was
                // already a leader, the new list equals the old one and nothing is emitted.
                // refreshData still runs in that case.
                filters.setValue(leaders);

                viewModel.refreshData();
                return;
            }
            case 4: {
                try {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGruntType", false);
                    controller.navigate(R.id.action_nav_home_to_addFilterDialog, bundle, null);
                } catch (IllegalStateException illegalStateException) {
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                return;
            }
            case 5: {
                CityViewModel viewModel = fragment.getViewModel();
                MutableStateFlow filters = viewModel.filters;

                // Deselects the leaders and keeps only the other grunts in the filter list
                ArrayList<Grunt> leaders = new ArrayList<>();
                for (Object item : (Iterable) filters.getValue()) {
                    if (((Grunt) item).isLeader()) {
                        leaders.add((Grunt) item);
                    }
                }
                // The same in-place deselection as kind 3, applied to leaders instead.
                for (Grunt leader : leaders) {
                    leader.setSelect(false);
                }
                ArrayList<Grunt> others = new ArrayList<>();
                for (Object item : (Iterable) filters.getValue()) {
                    if (!((Grunt) item).isLeader()) others.add((Grunt) item);
                }

                // Mirrors kind 3: when no leaders are present, the equal list is not emitted, but
                // refreshData is still called.
                filters.setValue(others);
                viewModel.refreshData();
                return;
            }
            case 6: {
                // Unlike the dialog kinds, this goes through fragment.navigate and has no catch
                // here.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_nav_home_to_selectCityDialog);
                fragment.navigate(action);
                return;
            }
            default: {
                CityViewModel viewModel = fragment.getViewModel();
                MutableStateFlow selectedCities = viewModel.selectedCities;
                // A fresh empty list is set; if selectedCities already held an empty list, the two
                // compare equal and no emission happens.
                selectedCities.setValue(new ArrayList<>());

                // Deselection changes the location objects themselves before loadCities runs; the
                // locations flow value is not replaced.
                for (Location location : (Iterable<Location>) viewModel.locations.getValue()) {
                    location.setSelect(false);
                }
                viewModel.loadCities();
                return;
            }
        }
    }
}
