package app.binding;

import android.view.View;

import app.databinding.BindingContract;

/**
 * Pass-through base that takes the component as a plain Object.
 */
public abstract class AbstractBaseBinding extends BindingContract {
    public AbstractBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
