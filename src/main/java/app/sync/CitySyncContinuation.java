package app.sync;

import app.datahub.sync.FilterReloadTask;
import app.datahub.sync.FilterRepository;

import coroutines.d0_2;

import net.brirenex.data_hub.model.Location;

import flowstate.f0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import u7.i_2;

/**
 * One coroutine body for two actions. Mode 0 reloads by the selected cities, and any other mode
 * reloads by the current filters.
 */
@SuppressWarnings("ALL")
public final class CitySyncContinuation extends i_2 implements c8.p_2 {
    public final int mode;
    public final CityViewModel viewModel;
    public CitySyncContinuation(CityViewModel viewModel, s7.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final s7.c_2 n(Object value, s7.c_2 completion) {
        // The copy keeps the mode, so the new instance runs the same branch.
        switch(mode) {
            case 0:
                return new CitySyncContinuation(this.viewModel, completion, 0);
            default:
                return new CitySyncContinuation(viewModel, completion, 1);
        }
    }



    @Override
    public final Object p(Object value) {
        o7.n_2 unit;
        t7.a_2 suspendCoroutine = t7.a_2.COROUTINE_SUSPENDED;
        int mode = this.mode;
        CityViewModel vm = viewModel;
        unit = o7.n_2.a;
        switch(mode) {
            case 0:
                ga.g_2.Q(value);
                Collection selectedCities = (Collection) vm.selectedCities.g();
                // nothing selected yet: fall back to every known location
                if(selectedCities.isEmpty()) {
                    Iterable allLocations = (Iterable) vm.locationsView.g();
                    ArrayList mapped = new ArrayList<>(p7.l_2.g0(allLocations, 10));
                    for(Location location : (Iterable<Location>) allLocations) {
                        mapped.add(location.toSelectCity());
                    }
                    selectedCities = mapped;
                }
                // With no selection, every location is turned into a city, so an empty selection
                // reloads all cities.
                FilterRepository repository = vm.repository;
                List cities = (List) selectedCities;
                // Launched in the repository scope and not awaited; this body returns unit at
                // once.
                d0_2.q(repository.scope, null, new FilterReloadTask(repository, cities, null, 1), 3);
                return unit;
            default:
                ga.g_2.Q(value);
                f0_2 filterFlow = vm.filters;
                // An empty filter list launches no reload.
                if(!((Collection) filterFlow.g()).isEmpty()) {
                    FilterRepository Service = vm.repository;
                    List filters = (List) filterFlow.g();
                    d8.j_2.e(filters, "data");
                    d0_2.q(Service.scope, null, new FilterReloadTask(Service, filters, null, 0), 3);
                }
                return unit;
        }
    }

    /**
     * Builds a fresh instance on every call and runs it straight away with unit as input. Unit is
     * returned whatever the launched reload does.
     */
    @Override
    public final Object i(Object p0, Object p1) {
        CitySyncContinuation task;
        o7.n_2 uResult;
        int mode = this.mode;
        m8.a0_2 scope = (m8.a0_2) p0;
        s7.c_2 completion = (s7.c_2) p1;
        switch(mode) {
            case 0:

                task = (CitySyncContinuation) this.n(scope, completion);
                uResult = o7.n_2.a;
                break;
            default:

                task = (CitySyncContinuation) this.n(scope, completion);
                uResult = o7.n_2.a;
                break;
        }



        task.p(uResult);
        return uResult;
    }
}
