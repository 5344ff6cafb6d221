/*
 * Base binding for a list row of a Boss entity: GruntItemBindingImpl writes the name, count and
 * image views from viewModel, while actionDelete is not written by the binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import net.brirenex.data_hub.database.views.Boss;

public abstract class AbstractGruntItemBinding extends AbstractBaseBinding {
    /**
     * Assigning this sets no dirty flag; setViewModel does, so the next executeBindings reads it.
     */
    public Boss viewModel;
    public final AppCompatImageView actionDelete;
    public final AppCompatTextView name;
    public final AppCompatTextView count;
    public final AppCompatImageView image;

    public AbstractGruntItemBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView actionDelete, AppCompatTextView name, AppCompatTextView count, AppCompatImageView image) {
        // Passes 0 watched fields, since the Boss entity is read as plain fields and nothing in it
        // is observed for changes.
        super(bindingComponent, view, 0);
        this.actionDelete = actionDelete;
        this.name = name;
        this.count = count;
        this.image = image;
    }
}
