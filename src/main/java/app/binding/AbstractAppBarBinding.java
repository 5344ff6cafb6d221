/*
 * Base app-bar binding that keeps the toolbar view and passes 0 to ViewDataBinding, so it watches
 * no observable fields of its own.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAppBarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public AbstractAppBarBinding(DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
