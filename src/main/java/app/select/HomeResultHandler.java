/*
 * Turns values pushed into one Function1 callback into updates on the Home screen, with the kind
 * fixed at construction choosing the action. List values refresh the city, grunt and leader
 * adapters. Boolean and Integer values drive the loading view and toasts, and a positive
 * found-count can start the foreground service. City and grunt values undo a selection or filter
 * through the fragment's view model. Each branch reads the fragment's adapters, binding or view
 * model at call time and returns Unit.
 */
package app.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.sync.CityViewModel;
import app.ui.BaseListAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.service.HomeService;
import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.gps_wrapper.R;

public final class HomeResultHandler implements Function1 {
    public final HomeFragment fragment;
    /**
     * Kind 6 and any value above it end in the same grunt-filter removal; kinds 0 to 5 each have
     * their own branch.
     */
    public final int kind;


    public HomeResultHandler(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                List items = (List) value;
                Intrinsics.checkNotNullParameter(items, "it");
                BaseListAdapter cityAdapter = fragment.cityAdapter;
                // Adapters are null-checked, so a list that arrives while an adapter is null is
                // dropped, not kept for later.
                if (cityAdapter != null) {
                    cityAdapter.setItems(items);
                }

                return unit;
            }
            case 1: {
                Iterable grunts = (List) value;
                Intrinsics.checkNotNullParameter(grunts, "it");
                BaseListAdapter gruntAdapter = fragment.gruntAdapter;
                if (gruntAdapter != null) {
                    // The grunt list is split across two adapters: non-leaders go to gruntAdapter,
                    // leaders to leaderAdapter. Each grunt goes to exactly one of them.
                    ArrayList regular = new ArrayList<>();

                    for (Object element : grunts) {
                        if (!((Grunt) element).isLeader()) {
                            regular.add(element);
                        }
                    }

                    // Example: grunts [A leader, B, C] put [B, C] here, and the second pass below
                    // puts [A] in leaderAdapter; the value is iterated twice, once per adapter.
                    gruntAdapter.setItems(regular);
                }

                BaseListAdapter leaderAdapter = fragment.leaderAdapter;
                if (leaderAdapter != null) {
                    ArrayList leaders = new ArrayList<>();

                    for (Object element : grunts) {
                        if (((Grunt) element).isLeader()) {
                            leaders.add(element);
                        }
                    }

                    leaderAdapter.setItems(leaders);
                }

                return unit;
            }
            case 2: {
                // A null value throws on unboxing. A hidden loading view is GONE, so it takes no
                // layout space.
                boolean visible = (Boolean) value;
                View loadingView = fragment.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "loading");
                int visibility;
                if (visible) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                loadingView.setVisibility(visibility);
                return unit;
            }
            case 3: {
                // The count is unboxed in the count > 0 test, so a null count throws there.
                Integer count = (Integer) value;
                String message = fragment.getResources().getString(R.string.data_found, count);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                fragment.showToast(message);
                // The service starts and the activity finishes only when something was found and
                // the load type is START_SERVICE; a count of 0 only shows the toast. A null
                // context skips the service start, but the activity is still finished if present.
                if (count > 0 && fragment.loadDataType == LoadDataEnum.START_SERVICE) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, HomeService.class);
                        ContextCompat.startForegroundService(context, intent);
                    }

                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                return unit;
            }
            case 4: {
                // The value is a string resource id; a null value throws on unboxing.
                String message = fragment.getString((Integer) value);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                fragment.showToast(message);
                return unit;
            }
            case 5: {
                SelectedCity city = (SelectedCity) value;
                if (city != null) {
                    CityViewModel viewModel = fragment.getViewModel();
                    MutableStateFlow selectedCities = viewModel.selectedCities;
                    // minus returns a new list without the city, so the StateFlow gets a value
                    // unequal to the old one and emits it; changing the old list in place would
                    // not change the value the flow holds.
                    selectedCities.setValue(CollectionsKt.minus((Iterable) selectedCities.getValue(), city));

                    // Matching locations are changed in place: every one whose city id equals the
                    // removed city's is unselected, not only the first.
                    for (Location location : (Iterable<Location>) viewModel.locations.getValue()) {
                        if (Intrinsics.areEqual(location.getCityID(), city.getCityID())) {
                            location.setSelect(false);
                        }
                    }

                    // Called only after the selection list and the location flags have both been
                    // updated.
                    viewModel.loadCities();
                }

                return unit;
            }
            case 6: {
                Grunt grunt = (Grunt) value;
                // A null grunt is ignored and no filter is removed.
                if (grunt != null) {
                    fragment.getViewModel().removeFilter(grunt);
                }

                return unit;
            }
        }

        // Reached only for kinds above 6, since kind 6 returns from its own case with the same
        // action.
        Grunt grunt = (Grunt) value;
        if (grunt != null) {
            fragment.getViewModel().removeFilter(grunt);
        }

        return unit;
    }
}
