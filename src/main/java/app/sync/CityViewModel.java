package app.sync;

import androidx.lifecycle.q0_2;

import app.datahub.sync.FilterRepository;
import app.dataimport.TaggedHolder;
import app.ui.EventViewModel;

import coroutines.d0_2;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.util.SettingsStore;

import p7.l_2;
import p7.p_2;

import flowstate.a0_2;
import flowstate.b0_2;
import flowstate.f0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Each *View field is the same object as its backing field, so writes to one are visible through
 * the other.
 */
@SuppressWarnings("ALL")
public final class CityViewModel extends EventViewModel {
    public final FilterRepository repository;
    public final SettingsStore sessionManager;
    public final TaggedHolder prefs;
    public final f0_2 filters;
    public final f0_2 filtersView;
    public final a0_2 loadingState;
    public final a0_2 loadingStateView;
    public final a0_2 busyState;
    public final a0_2 busyStateView;
    public final f0_2 locations;
    public final f0_2 locationsView;
    public final f0_2 selectedCities;
    public final f0_2 selectedCitiesView;

    public CityViewModel(FilterRepository repository, SettingsStore sessionManager, TaggedHolder prefs) {
        super();
        this.repository = repository;
        d8.j_2.e(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
        this.prefs = prefs;
        p_2 empty = p_2.i;
        this.filters = new f0_2(empty);
        this.filtersView = this.filters;
        this.loadingState = b0_2.a(0, 6);
        this.loadingStateView = this.loadingState;
        this.busyState = b0_2.a(0, 6);
        this.busyStateView = this.busyState;
        this.locations = new f0_2(empty);
        this.locationsView = this.locations;
        this.selectedCities = new f0_2(empty);
        this.selectedCitiesView = this.selectedCities;
        // Four jobs start as soon as the model is built, before any caller can touch it.
        d0_2.q(
                q0_2.f(this), null, new CityLoadJob(this, null, 0), 3
        );
        d0_2.q(
                q0_2.f(this), null, new CityWatchJob(this, null, 0), 3
        );
        d0_2.q(
                q0_2.f(this), null, new CityWatchJob(this, null, 1), 3
        );
        d0_2.q(
                q0_2.f(this), null, new CityLoadJob(this, null, 3), 3
        );
    }

    // marks every location whose city is among the selected cities
    public static final void applySelection(CityViewModel vm) {
        f0_2 mutOne = vm.locations;
        f0_2 mutTwo = vm.selectedCities;
        // Does nothing when either list is empty. It only ever sets select to true and never
        // clears a flag. The cost is selected × locations comparisons, e.g. 5 cities and 200
        // locations give 1000 checks.
        if(!((Collection) mutTwo.g()).isEmpty() && !((Collection) mutOne.g()).isEmpty()) {
            Iterator<SelectedCity> iter = ((Iterable<SelectedCity>) mutTwo.g()).iterator();
            while(iter.hasNext()) {
                SelectedCity next = iter.next();
                Iterator<Location> item = ((Iterable<Location>) mutOne.g()).iterator();
                while(item.hasNext()) {
                    Location i = item.next();
                    if(d8.j_2.a(i.getCityID(), next.getCityID())) {
                        i.setSelect(true);
                    }
                }
            }
        }
    }


    /**
     * Clears the filter's flag, publishes the list without it, then reloads. If no filters remain,
     * refreshData launches no reload.
     */
    public final void removeFilter(Grunt filter) {
        d8.j_2.e(filter, "filter");
        filter.setSelect(false);
        f0_2 list = this.filters;
        ArrayList update = p7.j_2.x0((Iterable) list.g(), filter);
        list.getClass();
        list.i(null, update);
        refreshData();
    }

    /**
     * Reloads by the selected cities, or by every location when none are selected.
     */
    public final void loadCities() {
        d0_2.q(
                q0_2.f(this), null, new CitySyncContinuation(this, null, 0), 3
        );
    }

    public final void refreshData() {
        d0_2.q(
                q0_2.f(this), null, new CitySyncContinuation(this, null, 1), 3
        );
    }

    /**
     * Flags every location and replaces the selection with one city per location. Locations
     * sharing a city ID give duplicate entries, because nothing here de-duplicates them.
     */
    public final void selectAll() {
        f0_2 list = this.locations;
        Iterator<Location> it = ((Iterable<Location>) list.g()).iterator();
        while(it.hasNext()) it.next().setSelect(true);
        Iterable setSelection = (Iterable) this.locationsView.g();
        ArrayList selectedCities = new ArrayList<>(l_2.g0(setSelection, 10));
        for(Location location : (Iterable<Location>) setSelection) {
            selectedCities.add(location.toSelectCity());
        }
        f0_2 list2 = this.selectedCities;
        list2.getClass();
        list2.i(null, selectedCities);
    }
}
