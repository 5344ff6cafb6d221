package app.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

import app.databinding.BindingComponent;
import app.databinding.BindingContract;

public abstract class AbstractChipItemBinding extends BindingContract {
    public final Chip chipView;

    public AbstractChipItemBinding(BindingComponent bindingComponent, View view, Chip chip) {
        super(bindingComponent, view, 0);
        this.chipView = chip;
    }
}
