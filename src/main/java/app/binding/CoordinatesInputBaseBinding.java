package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

/**
 * Holds the coordinates input views: the toggle and clear buttons, a copy checkbox and the text
 * field. Nothing is observed.
 */
public abstract class CoordinatesInputBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatCheckBox copyCheckBox;

    @NonNull
    public final AppCompatEditText coordinatesInput;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton toggleButton;

    //region Initialization

    public CoordinatesInputBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton toggleButton,
        @NonNull MaterialButton clearButton,
        @NonNull AppCompatCheckBox copyCheckBox,
        @NonNull AppCompatEditText coordinatesInput
    ) {
        // toggleButton and clearButton share a type, so swapping them at a call site compiles and
        // exchanges the buttons.
        super(bindingComponent, view, 0);

        this.toggleButton = toggleButton;
        this.clearButton = clearButton;
        this.copyCheckBox = copyCheckBox;
        this.coordinatesInput = coordinatesInput;
    }

    //endregion
}
