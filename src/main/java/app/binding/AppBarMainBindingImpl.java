/*
 * Binding for the app-bar layout that maps its root, toolbar and the included content_main binding
 * once in the constructor, then forwards refreshes to that included binding. The public
 * constructor builds a three-slot view array with mapBindings and hands it to the private one.
 * Dirty flags hold only the invalidateAll bit; executeBindings clears it and then runs the
 * included binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.brirenex.gps_wrapper.R;


public final class AppBarMainBindingImpl extends AbstractAppBarBinding {
    public static final IncludedLayouts includeLayouts;
    public static final SparseIntArray idToViewMap;
    /**
     * Starts with every bit set so the binding is pending from construction; the constructor's
     * invalidateAll then narrows it to 1.
     */
    public long dirtyFlags = -1;
    public final PlaceholderBindingImpl contentInclude;

    static {
        // Three slots: 0 is the root, 1 the included content_main binding, 2 the toolbar found by
        // its id.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        includeLayouts = includedLayouts;
        String[] layouts = {"content_main"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.content_main};
        includedLayouts.layouts[0] = layouts;
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public AppBarMainBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, includeLayouts, idToViewMap));
    }

    // Takes the views mapped once by the public constructor.
    private AppBarMainBindingImpl(View view, Object[] bindings) {
        super(null, view, (Toolbar) bindings[2]);
        PlaceholderBindingImpl contentMain = (PlaceholderBindingImpl) bindings[1];
        this.contentInclude = contentMain;
        if (contentMain != null) {
            setContainedBinding(contentMain);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // setRootTag runs after the root's tag is cleared just above, so the root then carries
        // this binding.
        setRootTag(view);
        // invalidateAll runs last because it calls contentInclude.invalidateAll, which needs the
        // field assigned above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.contentInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending included content binding also makes this one pending.
        if (this.contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
