package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Holds the title and layout views for the website, Discord and Facebook entries. Nothing is
 * observed.
 */
public abstract class LinksBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final AppCompatTextView discordTitle;

    @NonNull
    public final ConstraintLayout discordLayout;

    @NonNull
    public final ConstraintLayout facebookLayout;

    @NonNull
    public final AppCompatTextView facebookTitle;

    @NonNull
    public final ConstraintLayout websiteLayout;

    @NonNull
    public final AppCompatTextView websiteTitle;

    //region Initialization

    public LinksBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatTextView websiteTitle,
        @NonNull AppCompatTextView discordTitle,
        @NonNull ConstraintLayout websiteLayout,
        @NonNull ConstraintLayout discordLayout,
        @NonNull ConstraintLayout facebookLayout,
        @NonNull AppCompatTextView facebookTitle
    ) {
        // Constructor order differs from field order. The three layouts share a type, as do the
        // three titles, so a misordered call compiles and wires the wrong entry.
        super(bindingComponent, view, 0);

        this.websiteTitle = websiteTitle;
        this.discordTitle = discordTitle;
        this.websiteLayout = websiteLayout;
        this.discordLayout = discordLayout;
        this.facebookLayout = facebookLayout;
        this.facebookTitle = facebookTitle;
    }

    //endregion
}
