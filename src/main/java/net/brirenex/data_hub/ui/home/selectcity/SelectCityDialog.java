/*
 * Lets the user pick cities from the CityViewModel locationsView stream, narrowed by a search box.
 * Row events, the OK and Add all buttons, and stream updates are handled by small callback
 * objects, each told apart by an index. On dismiss, the view model reloads its cities and
 * refreshes its data.
 */
package net.brirenex.data_hub.ui.home.selectcity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.CityPickerBaseBinding;
import cities.CityAdapter;
import cities.SelectCityCallback;
import cities.CityDialogClickListener;
import app.select.ActivitySupplier;
import androidx.core.widget.TextViewKt;
import kotlin.Unit;
import app.sync.CityViewModel;
import app.ui.BaseBottomSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.gps_wrapper.R;

public final class SelectCityDialog extends BaseBottomSheet<CityPickerBaseBinding> {
    public CityAdapter cityAdapter;
    /**
     * Resolved on first use and cached. The providers fill the store, factory and extras slots in
     * that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CityViewModel.class), new ActivitySupplier(this, 0), new ActivitySupplier(this, 2), new ActivitySupplier(this, 1));

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_location;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter is rebuilt each time the view is created, and getBinding().listCity shows
        // it.
        cityAdapter = new CityAdapter(new SelectCityCallback(this, 0), new SelectCityCallback(this, 1));
        getBinding().listCity.setAdapter(cityAdapter);
        TextView search = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "search");
        TextViewKt.doAfterTextChanged(search, text -> {
            // A null Editable becomes "", so clearing the box still calls filter. The null check
            // guards edits made before the adapter field is set.
            if (cityAdapter != null) cityAdapter.filter(text == null ? "" : text.toString());
            return Unit.INSTANCE;
        });
        getBinding().actionOK.setOnClickListener(new CityDialogClickListener(this, 0));
        getBinding().actionAddAll.setOnClickListener(new CityDialogClickListener(this, 1));
        // Each emission of locationsView goes to the callback with index 2.
        collectState(getViewModel().locationsView, new SelectCityCallback(this, 2));
    }

    public final CityViewModel getViewModel() {
        return (CityViewModel) viewModel.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        CityViewModel vm = getViewModel();
        // The reload comes before super.onDismiss, as in the grunt filter sheet.
        vm.loadCities();
        vm.refreshData();
        super.onDismiss(dialog);
    }
}
