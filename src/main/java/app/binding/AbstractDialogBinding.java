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
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatTextView titleView;

    public AbstractDialogBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.titleView = appCompatTextView;
    }
}
