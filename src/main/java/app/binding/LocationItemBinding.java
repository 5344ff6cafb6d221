/*
 * Shows a Location's city and country names, and marks the city label as selected with a check
 * icon when the location's select flag is true. Three dirty bits drive it: 1 when the observed
 * select field changes, 2 when setLocation replaces the location, and 4 from invalidateAll.
 * executeBindings reloads the names only for bits 2 or 4. For any bit, it re-reads and
 * re-registers the select observable and redraws the check, so toggling the flag updates only the
 * icon.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import net.brirenex.data_hub.model.Location;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

public final class LocationItemBinding extends AbstractBaseBinding {
    public final AppCompatTextView city;
    public final AppCompatTextView country;
    /**
     * Null until setLocation is called. A null location gives empty names and an unselected row.
     */
    public Location location;
    public long dirtyFlags;

    public LocationItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            AppCompatTextView city,
            AppCompatTextView country
    ) {
        // Passes 1, one more than the bindings without observables. executeBindings uses
        // registration index 0 for the select field.
        super(bindingComponent, view, 1);
        this.city = city;
        this.country = country;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Location location = this.location;
        String countryName = null;
        String cityName = null;
        boolean selected = false;
        // Mask 7 matches any of the three bits, so every bind pass recomputes the selection.
        if ((dirtyFlags & 0x0000000000000007L) != 0L) {
            // Mask 6 means bit 2 or bit 4. A select-only change, with flags 1, skips reloading the
            // names.
            if ((dirtyFlags & 0x0000000000000006L) != 0L && location != null) {
                countryName = location.getCountryName();
                cityName = location.getCityName();
            }
            ObservableField<Boolean> obsSelect = location != null ? location.isSelect() : null;
            // Re-registering on each pass moves the listener to the current location's field, so
            // the old location's flag no longer marks this row dirty.
            updateRegistration(0, obsSelect);
            Boolean boolValue = obsSelect != null ? obsSelect.get() : null;
            // A null location, a null observable or a null value all count as not selected.
            selected = boolValue != null ? boolValue.booleanValue() : false;
        }
        // Skipped for flags 1. cityName and countryName are still null then, and writing them
        // would blank labels that already hold the right text.
        if ((dirtyFlags & 0x0000000000000006L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, cityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryName);
        }
        if ((dirtyFlags & 0x0000000000000007L) != 0L) {
            AppCompatTextView view = this.city;
            view.setSelected(selected);
            // In the int overload, 0 means no drawable, so only the end position gets the check
            // icon.
            if (selected) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_check,
                        0
                );
            } else {
                // Passing four nulls removes the check icon when the location is not selected.
                view.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                );
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both mask 6 and mask 7, so a full refresh redraws the names and the
            // check.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object, int fieldId
    ) {
        ObservableField<Boolean> observableValue = (ObservableField<Boolean>) object;
        // Only index 0 is ever registered. For it, bit 1 is set and true is returned to report
        // that the change affects this binding.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x0000000000000001L;
            return true;
        }
    }

    public final void setLocation(Location location) {
        this.location = location;
        synchronized (this) {
            // ORs in bit 2 so that a pending select-change or invalidate bit survives.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.location);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.location) {
            return false;
        }
        // The cast is unchecked here, so a value of another type throws ClassCastException.
        setLocation((Location) variable);
        return true;
    }
}
