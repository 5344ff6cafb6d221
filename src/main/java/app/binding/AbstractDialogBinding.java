package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

/**
 * Dialog with a title and two buttons; the implementation also maps a message view that no field
 * holds.
 */
public abstract class AbstractDialogBinding extends AbstractBaseBinding {
    public final MaterialButton actionIgnore;
    public final MaterialButton actionUpdate;
    public final AppCompatTextView header;

    public AbstractDialogBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.actionIgnore = materialButton;
        this.actionUpdate = materialButton2;
        this.header = appCompatTextView;
    }
}
