/*
 * Keeps the four views of a coordinate entry screen as final fields set once in the constructor: a
 * clear-data button, a play/pause toggle button, a copy checkbox and the coordinates edit text.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public abstract class CoordinatesInputBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatCheckBox checkCopy;

    @NonNull
    public final AppCompatEditText inputCoordinates;

    @NonNull
    public final MaterialButton actionTogglePlayPause;

    @NonNull
    public final MaterialButton actionClearData;

    //region Initialization

    public CoordinatesInputBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionClearData,
        @NonNull MaterialButton actionTogglePlayPause,
        @NonNull AppCompatCheckBox checkCopy,
        @NonNull AppCompatEditText inputCoordinates
    ) {
        // actionClearData and actionTogglePlayPause share a type, so swapping them at a call site compiles and
        // exchanges the buttons.
        super(bindingComponent, view, 0);

        // Each final field gets exactly one assignment here. Adding a view means adding a
        // parameter both here and in the subclass's super call.
        this.actionClearData = actionClearData;
        this.actionTogglePlayPause = actionTogglePlayPause;
        this.checkCopy = checkCopy;
        this.inputCoordinates = inputCoordinates;
    }

    //endregion
}
