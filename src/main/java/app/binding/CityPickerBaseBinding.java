package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

/**
 * Holds the city picker's views. The subclass observes nothing, hence the 0 passed up.
 */
public abstract class CityPickerBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton addAllButton;

    @NonNull
    public final RecyclerView cityList;

    @NonNull
    public final TextInputEditText searchInput;

    //region Initialization

    public CityPickerBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionButton,
        @NonNull MaterialButton addAllButton,
        @NonNull RecyclerView cityList,
        @NonNull TextInputEditText searchInput
    ) {
        // actionButton and addAllButton share a type, so swapping them at a call site still
        // compiles and wires the wrong button.
        super(bindingComponent, view, 0);

        this.actionButton = actionButton;
        this.addAllButton = addAllButton;
        this.cityList = cityList;
        this.searchInput = searchInput;
    }

    //endregion
}
