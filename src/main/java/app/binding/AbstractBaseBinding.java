package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Pass-through base that takes the component as a plain Object.
 */
public abstract class AbstractBaseBinding extends ViewDataBinding {
    public AbstractBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /** Opens ViewDataBinding.mapBindings to the mapper, which maps each layout's views itself. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, count, includes, viewsWithIds);
    }

    /** Opens ViewDataBinding.setRootTag to the mapper, which stores each binding on its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
