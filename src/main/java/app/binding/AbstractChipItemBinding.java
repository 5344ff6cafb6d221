/*
 * Base binding for a chip item that holds its Chip view and passes 0 as the count of watched
 * observable fields.
 */
package app.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

import androidx.databinding.DataBindingComponent;

public abstract class AbstractChipItemBinding extends AbstractBaseBinding {
    public final Chip item;

    public AbstractChipItemBinding(DataBindingComponent bindingComponent, View view, Chip item) {
        super(bindingComponent, view, 0);
        this.item = item;
    }
}
