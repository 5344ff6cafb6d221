/*
 * Stores the four views of one list row as final fields: a delete icon, name and count labels, and
 * an image. It also holds the MaxBoss item that the subclass renders into them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import net.brirenex.data_hub.database.views.MaxBoss;

public abstract class ItemRowBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatImageView actionDelete;

    /**
     * Not final and not set by the constructor, so it is null until setItem runs. The subclass
     * then renders a null item as a row with no name, no image and a count of "0".
     */
    @Nullable
    public MaxBoss item;

    @NonNull
    public final AppCompatTextView name;

    //region Initialization

    public ItemRowBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatImageView actionDelete,
        @NonNull AppCompatTextView name,
        @NonNull AppCompatTextView count,
        @NonNull AppCompatImageView image
    ) {
        // Passes 0 because the row observes nothing; a change to the item shows only after setItem
        // or invalidateAll.
        super(bindingComponent, view, 0);

        this.actionDelete = actionDelete;
        this.name = name;
        this.count = count;
        this.image = image;
    }

    //endregion
}
