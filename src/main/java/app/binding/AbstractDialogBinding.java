/*
 * Base binding for a dialog layout that keeps its header text and the update and ignore buttons as
 * public views for callers to read and wire.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public abstract class AbstractDialogBinding extends AbstractBaseBinding {
    public final MaterialButton actionIgnore;
    public final MaterialButton actionUpdate;
    public final AppCompatTextView header;

    public AbstractDialogBinding(DataBindingComponent bindingComponent, View view, MaterialButton actionIgnore, MaterialButton actionUpdate, AppCompatTextView header) {
        // With zero watched observable fields, no registered field in this binding can call
        // onFieldChange.
        super(bindingComponent, view, 0);
        this.actionIgnore = actionIgnore;
        this.actionUpdate = actionUpdate;
        this.header = header;
    }
}
