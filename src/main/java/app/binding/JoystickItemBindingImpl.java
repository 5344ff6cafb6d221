/*
 * Joystick list-item binding with no variables, no view fields and no bound expressions;
 * invalidateAll sets flag 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import net.brirenex.gps_wrapper.R;

public final class JoystickItemBindingImpl extends AbstractBaseBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        // The icon and name views take slots 1 and 2 of a view array; the constructor receives no
        // views and keeps none.
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(R.id.gpsJoystickName, 2);
    }

    public JoystickItemBindingImpl(Object bindingComponent, View view, int localFieldCount) {
        // The watched-field count comes from the caller and is passed on unchanged.
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
