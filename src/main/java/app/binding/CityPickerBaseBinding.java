/*
 * Stores the four views of a city picker as final fields: two buttons, the city RecyclerView and
 * the search text field. The constructor fills each field once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

public abstract class CityPickerBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton actionAddAll;

    @NonNull
    public final MaterialButton actionOK;

    @NonNull
    public final RecyclerView listCity;

    /**
     * search is an edit field. The subclass's id table also lists a separate layoutInputSearch id,
     * which has no field here.
     */
    @NonNull
    public final TextInputEditText search;

    //region Initialization

    public CityPickerBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionAddAll,
        @NonNull MaterialButton actionOK,
        @NonNull RecyclerView listCity,
        @NonNull TextInputEditText search
    ) {
        // actionAddAll and actionOK share a type, so swapping them at a call site still
        // compiles and wires the wrong button.
        super(bindingComponent, view, 0);

        // All four fields are final, so each must be assigned exactly once here. A new view needs
        // a new parameter in this constructor and in the subclass's super call.
        this.actionAddAll = actionAddAll;
        this.actionOK = actionOK;
        this.listCity = listCity;
        this.search = search;
    }

    //endregion
}
