/*
 * Base binding for a gender row: it holds the name text, the toggle group and the gender card,
 * plus the grunt model that GenderBindingImpl reads in executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import net.brirenex.data_hub.model.Grunt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGenderBinding extends ViewDataBinding {
    public final CardView gender;
    public final MaterialButtonToggleGroup layoutGender;
    /**
     * Assigning it marks no dirty flag; setGrunt does, so the next pass reads it.
     */
    public Grunt grunt;
    public final AppCompatTextView name;

    public AbstractGenderBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView name, MaterialButtonToggleGroup layoutGender, CardView gender) {
        // One watched field slot; GenderBindingImpl registers the grunt's selection field there so
        // its changes reach onFieldChange.
        super(bindingComponent, view, 1);
        this.name = name;
        this.layoutGender = layoutGender;
        this.gender = gender;
    }
}
