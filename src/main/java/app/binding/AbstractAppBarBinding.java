package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.databinding.BindingComponent;
import app.databinding.BindingContract;

public abstract class AbstractAppBarBinding extends BindingContract {
    public final Toolbar toolbar;

    public AbstractAppBarBinding(BindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
