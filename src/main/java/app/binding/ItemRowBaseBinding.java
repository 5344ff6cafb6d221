package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import net.brirenex.data_hub.database.views.MaxBoss;

/**
 * Holds one row's views plus the MaxBossItem they show. The item may be null.
 */
public abstract class ItemRowBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView icon;

    @Nullable
    public MaxBoss item;

    @NonNull
    public final AppCompatTextView titleText;

    //region Initialization

    public ItemRowBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView countText,
        @NonNull AppCompatImageView actionIcon
    ) {
        // The two image views share a type, as do the two text views. Swapping either pair at a
        // call site compiles unnoticed.
        super(bindingComponent, view, 0);

        this.icon = icon;
        this.titleText = titleText;
        this.countText = countText;
        this.actionIcon = actionIcon;
    }

    //endregion
}
