package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import net.brirenex.data_hub.database.views.Boss;

/**
 * Base for the grunt list row; the implementation passes 0 to the base and never reports field
 * changes.
 */
public abstract class AbstractGruntItemBinding extends AbstractBaseBinding {
    /**
     * Assigning this sets no dirty flag; setViewModel does, so the next executeBindings reads it.
     */
    public Boss viewModel;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView actionView;

    public AbstractGruntItemBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView actionView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
