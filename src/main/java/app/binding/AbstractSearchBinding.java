package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

/**
 * Search panel with a text field, a result list and two buttons; the implementation maps six ids,
 * four of them held here.
 */
public abstract class AbstractSearchBinding extends AbstractBaseBinding {
    public final RecyclerView listView;
    public final TextInputEditText searchField;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public AbstractSearchBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, RecyclerView recyclerView, TextInputEditText textInputEditText) {
        super(bindingComponent, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.listView = recyclerView;
        this.searchField = textInputEditText;
    }
}
