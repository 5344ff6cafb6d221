/*
 * Base binding for a panel with a header, a RecyclerView of grunts and OK and add-all buttons, all
 * exposed as final public views for the caller to fill and wire.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public abstract class AbstractListPanelBinding extends AbstractBaseBinding {
    public final RecyclerView listGrunt;
    public final MaterialButton actionAddAll;
    public final MaterialButton actionOK;
    public final AppCompatTextView header;

    public AbstractListPanelBinding(DataBindingComponent bindingComponent, View view, MaterialButton actionAddAll, MaterialButton actionOK, AppCompatTextView header, RecyclerView listGrunt) {
        // No watched fields and no bound variables; ListPanelBindingImpl only tracks a refresh
        // flag.
        super(bindingComponent, view, 0);
        this.actionAddAll = actionAddAll;
        this.actionOK = actionOK;
        this.header = header;
        this.listGrunt = listGrunt;
    }
}
