/*
 * Keeps six final view references for a links screen as three pairs, each a ConstraintLayout
 * container with its AppCompatTextView value label. The constructor sets each field once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public abstract class LinksBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatTextView facebookGroup;

    @NonNull
    public final ConstraintLayout layoutFacebook;

    @NonNull
    public final ConstraintLayout layoutWebsite;

    @NonNull
    public final AppCompatTextView website;

    @NonNull
    public final ConstraintLayout layoutDiscord;

    @NonNull
    public final AppCompatTextView discord;

    //region Initialization

    public LinksBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatTextView discord,
        @NonNull AppCompatTextView facebookGroup,
        @NonNull ConstraintLayout layoutDiscord,
        @NonNull ConstraintLayout layoutFacebook,
        @NonNull ConstraintLayout layoutWebsite,
        @NonNull AppCompatTextView website
    ) {
        super(bindingComponent, view, 0);

        // Parameters are in alphabetical order, with three of one view type and three of another,
        // so only their position keeps them apart. Each final field is assigned exactly once here.
        this.discord = discord;
        this.facebookGroup = facebookGroup;
        this.layoutDiscord = layoutDiscord;
        this.layoutFacebook = layoutFacebook;
        this.layoutWebsite = layoutWebsite;
        this.website = website;
    }

    //endregion
}
