package net.brirenex.data_hub.ui.home.addfilter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.binding.AbstractListPanelBinding;
import app.ui.bindings.AddFilterDialogProvider;
import app.ui.bindings.GruntAdapter;
import app.select.ActionClickListener;
import app.sync.CityViewModel;
import app.ui.BaseBottomSheet;
import app.ui.BaseListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.util.GruntCatalog;
import net.brirenex.gps_wrapper.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom sheet for picking filter entries. The isGruntType argument decides both which list is
 * shown and how tall the panel is.
 */
public final class AddFilterDialog extends BaseBottomSheet<AbstractListPanelBinding> {
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CityViewModel.class), new AddFilterDialogProvider(this, 0), new AddFilterDialogProvider(this, 2), new AddFilterDialogProvider(this, 1));

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Starts with the special grunts. Grunt mode replaces the list instead of appending, so
        // the two lists never mix.
        ArrayList gruntsAndSpecials = new ArrayList();
        gruntsAndSpecials.addAll(GruntCatalog.getSpecialGrunts());
        Bundle bundle = getArguments();
        // With no arguments, the special list is shown. A bundle without isGruntType is rejected
        // instead of falling back to a default.
        if (bundle != null) {
            // Set before any read so the bundle unparcels its values with the app's class loader.
            bundle.setClassLoader(AddFilterDialog.class.getClassLoader());
            if (!bundle.containsKey("isGruntType")) {
                throw new IllegalArgumentException("Required argument \"isGruntType\" is missing and does not have an android:defaultValue");
            }
            // Grunt mode swaps the list and uses a taller panel
            if (bundle.getBoolean("isGruntType")) {
                gruntsAndSpecials.clear();
                gruntsAndSpecials.addAll(GruntCatalog.getGrunts());
                ViewGroup.LayoutParams layoutParams = ((AbstractListPanelBinding) getBinding()).listView.getLayoutParams();
                // The height is in pixels, not dp, so the panel's on-screen size changes with
                // screen density.
                layoutParams.height = 1000;
                ((AbstractListPanelBinding) getBinding()).listView.setLayoutParams(layoutParams);
                ((AbstractListPanelBinding) getBinding()).titleView.setText(getString(R.string.add_grunt));
            }
        }
        BaseListAdapter gruntAdapter = new GruntAdapter(grunt -> {
            toggleFilter((Grunt) grunt);
            return Unit.INSTANCE;
        });
        // Items are filled before the adapter is attached to the list.
        gruntAdapter.setItems(gruntsAndSpecials);
        ((AbstractListPanelBinding) getBinding()).listView.setAdapter(gruntAdapter);
        ((AbstractListPanelBinding) getBinding()).secondButton.setOnClickListener(v -> dismiss());
        ((AbstractListPanelBinding) getBinding()).firstButton.setOnClickListener(new ActionClickListener(gruntAdapter, this, 2));
        collectState(((CityViewModel) viewModel$delegate.getValue()).filtersView, it -> Unit.INSTANCE);
    }

    /**
     * A selected grunt is appended to the filters, and then the list is deduplicated by name. The
     * first occurrence wins. Filters [x] plus a new x stays [x], and the earlier entry is kept.
     */
    public final void toggleFilter(Grunt it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.hasSelect()) {
            MutableStateFlow filters = ((CityViewModel) viewModel$delegate.getValue()).filters;
            List more = CollectionsKt.toMutableList((Collection) filters.getValue());
            more.add(it);
            Set uniqueSet = new HashSet();
            ArrayList resultList = new ArrayList();
            for (Object item : more) {
                if (uniqueSet.add(((Grunt) item).getName())) {
                    resultList.add(item);
                }
            }
            // The state is replaced with a new list instead of mutating the current value in place.
            filters.setValue(resultList);
        } else {
            ((CityViewModel) viewModel$delegate.getValue()).removeFilter(it);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Runs on every dismissal, whichever button closed the sheet. Cities are reloaded before
        // the refresh, and both happen before the base dismissal.
        CityViewModel v = (CityViewModel) viewModel$delegate.getValue();
        v.loadCities();
        v.refreshData();
        super.onDismiss(dialog);
    }
}
