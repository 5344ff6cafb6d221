/*
 * Binds a MaxBoss search result to a row: name and count text, an image, and the root layout's
 * selected state, which comes from the item's observable selected field. The public constructor
 * collects the four tagged views into an array, and the private one reads them by index. Dirty
 * bits are 1 for a selected-field change, 2 for setItem and 4 for invalidateAll. Text and image
 * refresh for bits 2 or 4, and the selection refreshes for any bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import imaging.ImageBindingAdapter;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.gps_wrapper.BR;

public final class SearchResultItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatImageView image;

    public long dirtyFlags;
    public MaxBoss item;

    //region Initialization

    public SearchResultItemBinding(@NonNull View view) {
        // Asks mapBindings for 4 slots with null include and id tables, so the slots are filled
        // from the layout's binding tags alone.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private SearchResultItemBinding(
        @NonNull View view,
        @NonNull Object[] bindings
    ) {
        // The third argument, 1, is the number of observable slots. Slot 0 holds the item's
        // selected field.
        super(null, view, 1);

        // The indices must match the layout's binding tags: 0 is the root, 1 the image, 2 the name
        // and 3 the count.
        this.name = (AppCompatTextView) bindings[2];
        this.count = (AppCompatTextView) bindings[3];
        this.image = (AppCompatImageView) bindings[1];
        // All ones at first, then replaced by 4 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clears the tags mapBindings relied on. setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.count.setTag(null);
        this.image.setTag(null);

        setRootTag(view);
        // Schedules a first full bind, so the row draws empty text, the count "0" and an
        // unselected state even before setItem.
        invalidateAll();
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean selected;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MaxBoss item = this.item;

        String countText = null;
        String title = null;
        String image = null;
        selected = null;
        // setItem gives flags 2, so both the text block and the selection block run. A
        // selected-field change gives flags 1, so only the selection is recomputed and written.
        if ((dirtyFlags & 0x0000000000000007L) != 0L) {
            if ((dirtyFlags & 0x0000000000000006L) != 0L) {
                Integer count = null;
                if (item != null) {
                    title = item.pokemonName;
                    image = item.thumbnails;
                    count = item.icons;
                }
                countText = String.valueOf(count != null ? count.intValue() : 0);
            }
            final ObservableField<Boolean> selectValue = item != null ? item.selected : null;
            // Moves the registration to the current item's field, so a replaced item's old flag no
            // longer marks this row dirty.
            updateRegistration(0, selectValue);
            selected = (selectValue != null ? selectValue.get() : null);
            // A null item, field or value all mean not selected. This also keeps selected non-null
            // for the unboxing below.
            if (selected == null) {
                selected = false;
            }
        }
        if ((dirtyFlags & 0x0000000000000007L) != 0L) {
            // selected is non-null here because the same mask condition assigned it above.
            this.rootLayout.setSelected(selected.booleanValue());
        }
        if ((dirtyFlags & 0x0000000000000006L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countText);

            ImageBindingAdapter.loadImage(this.image, image);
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
            // Bit 4 is inside both mask 6 and mask 7, so it redraws text, image and selection.
            this.dirtyFlags = 0x0000000000000004;
        }
        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(
        int localFieldId,
        @Nullable Object object, int fieldId
    ) {
        ObservableField<Boolean> observableValue = (ObservableField<Boolean>) object;
        switch (localFieldId) {
        // Slot 0 is the only registered observable. Its change sets bit 1, so only the selection
        // is redrawn.
        case 0: {
            synchronized (this) {
                this.dirtyFlags |= 0x0000000000000001;
                return true;
            }
        }
        default:
            return false;
        }
    }

    //endregion

    public final void setItem(MaxBoss item) {
        this.item = item;
        synchronized (this) {
            // ORs in bit 2 so that a pending selection or invalidate bit is kept.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        // The cast is unchecked here, so a value of another type throws ClassCastException.
        setItem((MaxBoss) variable);
        return true;
    }
}
