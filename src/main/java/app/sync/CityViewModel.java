/*
 * Holds the city-selection state: filters, locations and selected cities as state flows, plus
 * loading and stop-count events as shared flows, each paired with a View field that is the same
 * object. The constructor starts four CityViewModelTask coroutines in modes 0, 2, 1 and 3 in the
 * ViewModel scope. loadCities and refreshData hand work to CitySyncContinuation, which feeds
 * FilterRepository, and removeFilter updates the filter list before calling refreshData.
 * applySelection and selectAll mark Location objects in place, and selectAll also rebuilds
 * selectedCities.
 */
package app.sync;

import androidx.lifecycle.ViewModelKt;

import app.datahub.sync.FilterRepository;
import app.dataimport.LocalStore;
import app.ui.EventViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.util.SettingsStore;



import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("ALL")
public final class CityViewModel extends EventViewModel {
    public final FilterRepository repository;
    public final SettingsStore sessionManager;
    public final LocalStore dataStore;
    public final MutableStateFlow filters;
    /**
     * This is the same object as filters, so a write through either field is seen through both.
     */
    public final MutableStateFlow filtersView;
    public final MutableSharedFlow loadingState;
    public final MutableSharedFlow loadingStateView;
    public final MutableSharedFlow stopCountState;
    public final MutableSharedFlow stopCountStateView;
    public final MutableStateFlow locations;
    public final MutableStateFlow locationsView;
    public final MutableStateFlow selectedCities;
    public final MutableStateFlow selectedCitiesView;

    public CityViewModel(FilterRepository repository, SettingsStore sessionManager, LocalStore dataStore) {
        super();
        this.repository = repository;
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
        this.dataStore = dataStore;
        // All three state flows start from the same shared empty list.
        java.util.List empty = CollectionsKt.emptyList();
        this.filters = StateFlowKt.MutableStateFlow(empty);
        this.filtersView = this.filters;
        // With no replay and no buffer, an emit with no collectors is dropped; with collectors, it
        // suspends until each one has received the value.
        this.loadingState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadingStateView = this.loadingState;
        this.stopCountState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.stopCountStateView = this.stopCountState;
        this.locations = StateFlowKt.MutableStateFlow(empty);
        this.locationsView = this.locations;
        this.selectedCities = StateFlowKt.MutableStateFlow(empty);
        this.selectedCitiesView = this.selectedCities;
        // These jobs start as soon as the ViewModel is built and are cancelled along with its
        // scope.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(this, null, 0)
        );
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(this, null, 2)
        );
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(this, null, 1)
        );
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CityViewModelTask(this, null, 3)
        );
    }

    // marks every location whose city is among the selected cities
    public static final void applySelection(CityViewModel vm) {
        MutableStateFlow locationFlow = vm.locations;
        MutableStateFlow selectedCityFlow = vm.selectedCities;
        // Does nothing if either list is empty. Otherwise it scans every location for each
        // selected city, so 3 cities and 40 locations make 120 comparisons. It only ever sets
        // select to true, never clears it, and emits nothing because the Location objects change
        // in place.
        if(!((Collection) selectedCityFlow.getValue()).isEmpty() && !((Collection) locationFlow.getValue()).isEmpty()) {
            Iterator<SelectedCity> cityIterator = ((Iterable<SelectedCity>) selectedCityFlow.getValue()).iterator();
            while(cityIterator.hasNext()) {
                SelectedCity selectedCity = cityIterator.next();
                Iterator<Location> locationIterator = ((Iterable<Location>) locationFlow.getValue()).iterator();
                while(locationIterator.hasNext()) {
                    Location location = locationIterator.next();
                    // areEqual counts two null city IDs as a match.
                    if(Intrinsics.areEqual(location.getCityID(), selectedCity.getCityID())) {
                        location.setSelect(true);
                    }
                }
            }
        }
    }


    public final void removeFilter(Grunt filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // The Grunt object itself is changed, so any other holder of it also sees select false.
        filter.setSelect(false);
        MutableStateFlow list = this.filters;
        // minus returns a new list without the first element equal to filter, and leaves the old
        // list untouched.
        java.util.List update = CollectionsKt.minus((Iterable) list.getValue(), filter);
        list.getClass();
        list.setValue(update);
        // refreshData reads the list set just above; if removing this filter emptied it, no reload
        // is launched.
        refreshData();
    }

    public final void loadCities() {
        // Each call launches an independent job, and repeated calls are not merged.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CitySyncContinuation(this, null, 0)
        );
    }

    public final void refreshData() {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CitySyncContinuation(this, null, 1)
        );
    }

    public final void selectAll() {
        MutableStateFlow list = this.locations;
        // Marks the Location objects in place, which on its own emits nothing to collectors of
        // locations.
        Iterator<Location> it = ((Iterable<Location>) list.getValue()).iterator();
        while(it.hasNext()) it.next().setSelect(true);
        // locationsView is the same flow as locations, so the new selection covers exactly the
        // locations just marked.
        Iterable shownLocations = (Iterable) this.locationsView.getValue();
        ArrayList selectedCities = new ArrayList<>();
        for(Location location : (Iterable<Location>) shownLocations) {
            selectedCities.add(location.toSelectCity());
        }
        MutableStateFlow selectedFlow = this.selectedCities;
        selectedFlow.getClass();
        // Replaces the whole selection, so a city no longer among the locations drops out of it.
        selectedFlow.setValue(selectedCities);
    }
}
