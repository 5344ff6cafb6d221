/*
 * Concrete links-screen binding with no variables and no observed fields. Its one dirty bit is set
 * by invalidateAll and cleared by executeBindings, which touches no view. The static table gives
 * twelve ids slots 1 to 12 in groups of four per link row: container, icon, title label, value
 * label. Only the container and the value label of each group are fields on the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import net.brirenex.gps_wrapper.R;

public final class LinksBinding extends LinksBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.layoutWebsite, 1);
        sViewsWithIds.put(R.id.iconWebsite, 2);
        sViewsWithIds.put(R.id.websiteTitle, 3);
        sViewsWithIds.put(R.id.website, 4);
        sViewsWithIds.put(R.id.layoutDiscord, 5);
        sViewsWithIds.put(R.id.iconDiscord, 6);
        sViewsWithIds.put(R.id.discordTitle, 7);
        sViewsWithIds.put(R.id.discord, 8);
        sViewsWithIds.put(R.id.layoutFacebook, 9);
        sViewsWithIds.put(R.id.iconFacebookGroup, 10);
        sViewsWithIds.put(R.id.facebookGroupTitle, 11);
        sViewsWithIds.put(R.id.facebookGroup, 12);
    }

    //region Initialization

    public LinksBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatTextView discord,
        @NonNull AppCompatTextView facebookGroup,
        @NonNull ConstraintLayout layoutDiscord,
        @NonNull ConstraintLayout layoutFacebook,
        @NonNull ConstraintLayout layoutWebsite,
        @NonNull AppCompatTextView website
    ) {
        // Forwards the six views in the base's parameter order.
        super(
            bindingComponent, view, discord, facebookGroup,
            layoutDiscord, layoutFacebook, layoutWebsite, website
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag only. The labels get their content somewhere other than this
            // binding.
            this.dirtyFlags = 0;
        }

        // no bindings
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit in use and then asks for a rebind.
            this.dirtyFlags = 0x0000000000000001;
        }

        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Nothing is observed, so every field id is declined.
                return false;
        }
    }

    //endregion

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id returns false.
        return false;
    }
}
