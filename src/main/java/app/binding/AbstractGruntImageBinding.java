/*
 * Base binding for a grunt row with a gender image, name text and delete button;
 * GruntImageBindingImpl fills the image and name from the grunt field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import net.brirenex.data_hub.model.Grunt;

import androidx.databinding.DataBindingComponent;

public abstract class AbstractGruntImageBinding extends AbstractBaseBinding {
    public final AppCompatImageView gender;
    /**
     * Assigning it marks no dirty flag; setGrunt does, so the next pass reads it.
     */
    public Grunt grunt;
    public final AppCompatImageView actionDelete;
    public final AppCompatTextView name;

    public AbstractGruntImageBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView actionDelete, AppCompatImageView gender, AppCompatTextView name) {
        // One watched field slot, used by GruntImageBindingImpl for the grunt's gender-drawable
        // field.
        super(bindingComponent, view, 1);
        this.actionDelete = actionDelete;
        this.gender = gender;
        this.name = name;
    }
}
