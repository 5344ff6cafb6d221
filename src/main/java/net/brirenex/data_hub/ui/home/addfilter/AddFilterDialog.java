/*
 * Shows a bottom sheet list of grunts that the user picks as filters. The list starts as the
 * special grunts and becomes the full grunt list when the required "isGruntType" argument is true.
 * Each row tap goes through toggleFilter, which adds the grunt to or removes it from the shared
 * CityViewModel filters. Add all bulk-selects the eligible rows and closes the sheet. Closing the
 * sheet by any route makes the view model reload cities and refresh its data.
 */
package net.brirenex.data_hub.ui.home.addfilter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.binding.AbstractListPanelBinding;
import app.ui.bindings.AddFilterDialogProvider;
import app.ui.bindings.GruntAdapter;
import app.sync.CityViewModel;
import app.ui.BaseBottomSheet;
import app.ui.BaseListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.brirenex.data_hub.model.GenderTypeEnum;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.util.GruntCatalog;
import net.brirenex.data_hub.util.PokemonLookupTables;
import net.brirenex.gps_wrapper.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class AddFilterDialog extends BaseBottomSheet<AbstractListPanelBinding> {
    /**
     * Lazily resolves CityViewModel on the first getValue and caches it. The three providers fill
     * the store, factory and creation-extras slots of ViewModelLazy, in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CityViewModel.class), new AddFilterDialogProvider(this, 0), new AddFilterDialogProvider(this, 2), new AddFilterDialogProvider(this, 1));

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The default contents are the special grunts, kept whenever grunt mode is off.
        ArrayList gruntsAndSpecials = new ArrayList();
        gruntsAndSpecials.addAll(GruntCatalog.INSTANCE.getSpecialGrunts());
        Bundle bundle = getArguments();
        // With no arguments bundle, the required-key check is skipped and the special grunts stay
        // listed.
        if (bundle != null) {
            // The class loader is set before any key is read from the arguments.
            bundle.setClassLoader(AddFilterDialog.class.getClassLoader());
            if (!bundle.containsKey("isGruntType")) {
                throw new IllegalArgumentException("Required argument \"isGruntType\" is missing and does not have an android:defaultValue");
            }
            // Grunt mode swaps the list and uses a taller panel
            if (bundle.getBoolean("isGruntType")) {
                gruntsAndSpecials.clear();
                gruntsAndSpecials.addAll(GruntCatalog.INSTANCE.getGrunts());
                ViewGroup.LayoutParams layoutParams = getBinding().listGrunt.getLayoutParams();
                // LayoutParams heights are in pixels, so the grunt list is fixed at 1000 px
                // whatever the screen density.
                layoutParams.height = 1000;
                getBinding().listGrunt.setLayoutParams(layoutParams);
                getBinding().header.setText(getString(R.string.add_grunt));
            }
        }
        // The adapter takes a Kotlin function, so the lambda must return Unit after handing the
        // row to toggleFilter.
        BaseListAdapter gruntAdapter = new GruntAdapter(grunt -> {
            toggleFilter((Grunt) grunt);
            return Unit.INSTANCE;
        });
        gruntAdapter.setItems(gruntsAndSpecials);
        getBinding().listGrunt.setAdapter(gruntAdapter);
        getBinding().actionOK.setOnClickListener(v -> dismiss());
        getBinding().actionAddAll.setOnClickListener(v -> addAll(gruntAdapter));
        collectState(((CityViewModel) viewModel.getValue()).filtersView, it -> Unit.INSTANCE);
    }

    /** A tapped row: a selected grunt joins the filters, an unselected one leaves them. */
    public final void toggleFilter(Grunt it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.hasSelect()) {
            addFilters(CollectionsKt.listOf(it));
        } else {
            ((CityViewModel) viewModel.getValue()).removeFilter(it);
        }
    }

    /**
     * Add all: every listed grunt whose name is in neither lookup table (BOSS_TYPES for leaders,
     * SPECIAL_TYPES for the others) is reset to the ALL gender, selected and added; then the
     * dialog closes.
     */
    public final void addAll(BaseListAdapter gruntAdapter) {
        ArrayList added = new ArrayList();
        // Walks the list the adapter's differ currently holds, so only the rows shown in this
        // sheet are considered.
        for (Object item : gruntAdapter.differ.getCurrentList()) {
            Grunt grunt = (Grunt) item;
            // Lowercasing with Locale.ROOT makes the table lookup independent of the device
            // language. Table entries must therefore be lowercase to match.
            String name = grunt.getName().toLowerCase(Locale.ROOT);
            // A leader is checked against BOSS_TYPES and any other grunt against SPECIAL_TYPES. A
            // leader whose lowercased name is in BOSS_TYPES is skipped, even though it appears in
            // the list.
            if (!(grunt.isLeader() ? PokemonLookupTables.BOSS_TYPES : PokemonLookupTables.SPECIAL_TYPES).contains(name)) {
                grunt.setGender(GenderTypeEnum.ALL.getId());
                grunt.setSelect(true);
                added.add(grunt);
            }
        }
        // All picks go in through one addFilters call, so the state flow emits once rather than
        // once per grunt.
        addFilters(added);
        dismiss();
    }

    /**
     * Appends to the filters and keeps the first grunt of each name, so filters [x] plus a new x
     * stay [x]. The state gets a new list rather than an edit of the current one.
     */
    private void addFilters(List grunts) {
        MutableStateFlow filters = ((CityViewModel) viewModel.getValue()).filters;
        List more = CollectionsKt.toMutableList((Collection) filters.getValue());
        more.addAll(grunts);
        // Existing filters come first in the merged list, so they win on a name clash. If "x" is
        // already filtered with some gender, Add all keeps that entry, and its own ALL-gender copy
        // of "x" is dropped.
        filters.setValue(CollectionsKt.distinctBy(more, grunt -> ((Grunt) grunt).getName()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        CityViewModel vm = (CityViewModel) viewModel.getValue();
        // The reload runs before the base class finishes dismissing, while the view model is still
        // reachable from this sheet.
        vm.loadCities();
        vm.refreshData();
        super.onDismiss(dialog);
    }
}
