package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

/**
 * Panel with a title, a list and two buttons; the implementation maps header, listGrunt, actionOK
 * and actionAddAll to slots 1 to 4.
 */
public abstract class AbstractListPanelBinding extends AbstractBaseBinding {
    public final RecyclerView listView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatTextView titleView;

    public AbstractListPanelBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.titleView = appCompatTextView;
        this.listView = recyclerView;
    }
}
