/*
 * Binding for the drawer screen whose bound work is forwarding refreshes to the included app-bar
 * binding. Its dirty flags carry bit 1 when onFieldChange reports watched slot 0 and bit 2 from
 * invalidateAll, but executeBindings only clears them and then runs any pending work in
 * appBarMain. invalidateAll and hasPendingBindings likewise cascade into the app bar, which in
 * turn passes them on to its own included content binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import net.brirenex.gps_wrapper.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ActivityMainBindingImpl extends AbstractDrawerMainBinding {
    public static final IncludedLayouts includeLayouts;
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        // Five slots for the view array: slot 1 holds the included app_bar_main layout and slots 2
        // to 4 the views found by id below. The constructor here takes the views already found and
        // does not read these tables.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        includeLayouts = includedLayouts;
        String[] layouts = {"app_bar_main"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.app_bar_main};
        includedLayouts.layouts[0] = layouts;
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.nav_view, 2);
        sparseIntArray.put(R.id.versionApp, 3);
        sparseIntArray.put(R.id.updateNewVersion, 4);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, AbstractAppBarBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView, MaterialButton updateNewVersion, TextView versionApp) {
        super(bindingComponent, view, appBarMain, drawerLayout, navView, updateNewVersion, versionApp);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the app bar runs, so a change flagged
            // during that run stays pending for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.appBarMain);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar counts as pending here, so a caller checking this
        // binding sees toolbar changes too.
        if (this.appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        AbstractAppBarBinding abstractAppBarBinding = (AbstractAppBarBinding) object;
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Public so that the mapper, which builds this binding, can link the included app bar back to it. */
    @Override
    public final void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }
}
