/*
 * A two-mode coroutine body for CityViewModel that pushes data to FilterRepository and never
 * suspends itself. Mode 0 takes the selected cities, or all known locations converted when none
 * are selected, and launches FilterReloadTask mode 1 in the repository's scope. Mode 1 launches
 * FilterReloadTask mode 0 with the current filters, but only if there are any. create copies the
 * mode into a fresh instance and invoke runs that instance straight away, so each launch works on
 * its own object.
 */
package app.sync;

import app.datahub.sync.FilterReloadTask;
import app.datahub.sync.FilterRepository;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.model.Location;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


@SuppressWarnings("ALL")
public final class CitySyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the city path; any other value selects the filter path.
     */
    public final int mode;
    public final CityViewModel viewModel;
    public CitySyncContinuation(CityViewModel viewModel, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any nonzero mode is normalised to 1 in the copy, which keeps the same branch in
        // invokeSuspend.
        switch(mode) {
            case 0:
                return new CitySyncContinuation(this.viewModel, completion, 0);
            default:
                return new CitySyncContinuation(viewModel, completion, 1);
        }
    }



    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit;
        CoroutineSingletons suspendCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        int mode = this.mode;
        CityViewModel vm = viewModel;
        unit = Unit.INSTANCE;
        switch(mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(value);
                Collection selectedCities = (Collection) vm.selectedCities.getValue();
                // nothing selected yet: fall back to every known location
                if(selectedCities.isEmpty()) {
                    Iterable allLocations = (Iterable) vm.locationsView.getValue();
                    ArrayList mapped = new ArrayList<>();
                    for(Location location : (Iterable<Location>) allLocations) {
                        // toSelectCity gives the same element form that selectAll stores in
                        // selectedCities.
                        mapped.add(location.toSelectCity());
                    }
                    // The fallback list is not written back to selectedCities, so only this launch
                    // sees it.
                    selectedCities = mapped;
                }
                FilterRepository repository = vm.repository;
                List cities = (List) selectedCities;
                // The job's lifetime follows the repository scope rather than this coroutine, and
                // this method returns without waiting for it.
                BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterReloadTask(1, repository, cities));
                return unit;
            default:
                ResultKt.throwOnFailure(value);
                MutableStateFlow filterFlow = vm.filters;
                // With an empty filter list nothing is launched and the call just returns Unit.
                if(!((Collection) filterFlow.getValue()).isEmpty()) {
                    FilterRepository filterRepository = vm.repository;
                    List filters = (List) filterFlow.getValue();
                    // Throws if the filter list is null.
                    Intrinsics.checkNotNullParameter(filters, "data");
                    BuildersKt.launch(filterRepository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterReloadTask(0, filterRepository, filters));
                }
                return unit;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CitySyncContinuation task;
        Unit uResult;
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) p0;
        Continuation completion = (Continuation) p1;
        switch(mode) {
            case 0:

                // Both branches build a fresh instance through create, which carries this mode
                // across.
                task = (CitySyncContinuation) this.create(scope, completion);
                uResult = Unit.INSTANCE;
                break;
            default:

                task = (CitySyncContinuation) this.create(scope, completion);
                uResult = Unit.INSTANCE;
                break;
        }



        // The body runs synchronously on the caller's thread and never suspends, so Unit can be
        // returned directly.
        task.invokeSuspend(uResult);
        return uResult;
    }
}
