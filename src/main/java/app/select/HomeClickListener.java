package app.select;

import a.a_2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.q0_2;

import app.datahub.sync.FilterRepository;
import app.datahub.sync.PokestopTask;
import app.sync.CityViewModel;
import app.sync.CityViewModelTask;
import app.ui.BaseListAdapter;

import d8.j_2;

import java.util.ArrayList;

import coroutines.d0_2;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.gps_wrapper.R;

import flowstate.f0_2;

import q1.z_2;

/**
 * Click handler for the home screen; kind picks the action.
 */
public final class HomeClickListener implements View.OnClickListener {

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
                boolean selected = v.isSelected();
                HomeFragment fragment = this.fragment;
                // When the button is selected, the click calls stopService and clears the
                // selection.
                if (selected) {
                    fragment.stopService();
                    v.setSelected(!v.isSelected());
                } else {
                    BaseListAdapter routeAdapter = fragment.routeAdapter;
                    BaseListAdapter historyAdapter;
                    // The check fires only when both adapters exist and both are empty; a null
                    // adapter skips it.
                    if (routeAdapter != null && routeAdapter.a() == 0 && (historyAdapter = fragment.historyAdapter) != null && historyAdapter.a() == 0) {
                        String string = fragment.o(R.string.required_to_select_at_least_1_grunt_or_1_leader);
                        j_2.d(string, "getString(...)");
                        fragment.showToast(string);
                    } else if (!a_2.s(fragment.k())) {
                        String string = fragment.o(R.string.internet_not_available);
                        j_2.d(string, "getString(...)");
                        fragment.showToast(string);
                    } else {
                        FilterRepository repository = fragment.getViewModel().repository;
                        // Starting also launches a PokestopTask on the repository scope, which
                        // kind 1 does not.
                        d0_2.q(repository.scope, null, new PokestopTask(3, repository, null), 3);

                        String string = fragment.o(R.string.clear_coordinates_arrived);
                        j_2.d(string, "getString(...)");
                        fragment.showToast(string);
                        CityViewModel viewModel = fragment.getViewModel();
                        d0_2.q(q0_2.f(viewModel), null, new CityViewModelTask(viewModel, null, 6), 3);
                        // Marks the load as START_SERVICE, where kind 1 marks it RESET.
                        fragment.loadDataType = LoadDataEnum.START_SERVICE;
                    }
                }
                // Runs on every path, toast paths included, so the button follows the current
                // state.
                fragment.updateStartStopButton();
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                BaseListAdapter routeAdapter = fragment.routeAdapter;
                // As in kind 0, a null adapter skips the empty-list check.
                if (routeAdapter != null && routeAdapter.a() == 0) {
                    BaseListAdapter historyAdapter = fragment.historyAdapter;
                    if (historyAdapter != null && historyAdapter.a() == 0) {
                        String string = fragment.o(R.string.required_to_select_at_least_1_grunt_or_1_leader);
                        j_2.d(string, "getString(...)");
                        fragment.showToast(string);
                        return;
                    }
                }
                if (!a_2.s(fragment.k())) {
                    String string = fragment.o(R.string.internet_not_available);
                    j_2.d(string, "getString(...)");
                    fragment.showToast(string);
                } else {
                    CityViewModel viewModel = fragment.getViewModel();
                    d0_2.q(q0_2.f(viewModel), null, new CityViewModelTask(viewModel, null, 6), 3);
                    fragment.loadDataType = LoadDataEnum.RESET;
                }
                return;
            }
            case 2: {
                // IllegalStateException and IllegalArgumentException from navigation are caught
                // and ignored, so the click then does nothing.
                try {
                    z_2 controller = com.bumptech.glide.f_2.v(fragment);
                    Bundle bundle = new Bundle();
                    // true opens the add-filter dialog for grunts; kind 4 passes false for
                    // leaders.
                    bundle.putBoolean("isGruntType", true);
                    controller.c(R.id.action_nav_home_to_addFilterDialog, bundle, null);
                } catch (IllegalStateException illegalStateException) {
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                return;
            }
            case 3: {
                CityViewModel viewModel1 = fragment.getViewModel();
                f0_2 gruntList = viewModel1.filters;

                // Deselects the grunts and keeps only the leaders in the filter list
                ArrayList<Grunt> grunts = new ArrayList<>();
                // The shared list is read twice: once to clear the select flag on non-leaders,
                // then to build the leaders-only list.
                for (Object item : (Iterable) gruntList.g()) {
                    if (!((Grunt) item).isLeader()) {
                        grunts.add((Grunt) item);
                    }
                }
                for (Grunt grunt : grunts) {
                    grunt.setSelect(false);
                }
                ArrayList<Grunt> bosses = new ArrayList<>();
                for (Object item : (Iterable) gruntList.g()) {
                    if (((Grunt) item).isLeader()) bosses.add((Grunt) item);
                }

                // Leaders keep their order and their select state.
                gruntList.i(null, bosses);

                viewModel1.refreshData();
                return;
            }
            case 4: {
                try {
                    z_2 controller = com.bumptech.glide.f_2.v(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGruntType", false);
                    controller.c(R.id.action_nav_home_to_addFilterDialog, bundle, null);
                } catch (IllegalStateException illegalStateException) {
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                return;
            }
            case 5: {
                CityViewModel viewModel1 = fragment.getViewModel();
                f0_2 gruntList = viewModel1.filters;

                // Deselects the leaders and keeps only the other grunts in the filter list
                ArrayList<Grunt> leaders = new ArrayList<>();
                // Mirror of kind 3: leaders are deselected and dropped, other grunts are kept.
                for (Object item : (Iterable) gruntList.g()) {
                    if (((Grunt) item).isLeader()) {
                        leaders.add((Grunt) item);
                    }
                }
                for (Grunt leader : leaders) {
                    leader.setSelect(false);
                }
                ArrayList<Grunt> others = new ArrayList<>();
                for (Object item : (Iterable) gruntList.g()) {
                    if (!((Grunt) item).isLeader()) others.add((Grunt) item);
                }

                gruntList.i(null, others);
                viewModel1.refreshData();
                return;
            }
            case 6: {
                q1.a_2 action = new q1.a_2(R.id.action_nav_home_to_selectCityDialog);
                fragment.navigate(action);
                return;
            }
            default: {
                CityViewModel viewModel2 = fragment.getViewModel();
                // Selected cities are replaced with a new empty list rather than cleared in place.
                f0_2 value = viewModel2.selectedCities;
                ArrayList fr = new ArrayList<>();
                value.i(null, fr);

                // Every location is deselected before loadCities runs.
                for (Location location : (Iterable<Location>) viewModel2.locations.g()) {
                    location.setSelect(false);
                }
                viewModel2.loadCities();
                return;
            }
        }
    }
}
