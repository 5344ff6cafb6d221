/*
 * Base binding for a search panel with a text input, a RecyclerView list and OK and add-all
 * buttons, held as final public views for callers to read and wire.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

public abstract class AbstractSearchBinding extends AbstractBaseBinding {
    public final RecyclerView listBoss;
    public final TextInputEditText search;
    public final MaterialButton actionAddAll;
    public final MaterialButton actionOK;

    public AbstractSearchBinding(DataBindingComponent bindingComponent, View view, MaterialButton actionAddAll, MaterialButton actionOK, RecyclerView listBoss, TextInputEditText search) {
        // Zero watched fields; SearchBindingImpl binds no variables, so nothing here fills the
        // list or the text.
        super(bindingComponent, view, 0);
        this.actionAddAll = actionAddAll;
        this.actionOK = actionOK;
        this.listBoss = listBoss;
        this.search = search;
    }
}
