package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer screen binding whose app bar comes from an included layout held in includeLayout.
 */
public abstract class AbstractDrawerMainBinding extends ViewDataBinding {
    public static final int defaultTag = 0;
    public final MaterialButton actionButton;
    public final DrawerLayout drawerLayout;
    public final AbstractAppBarBinding includeLayout;
    public final NavigationView navigationView;
    public final TextView titleView2;

    public AbstractDrawerMainBinding(DataBindingComponent bindingComponent, View view, AbstractAppBarBinding abstractAppBarBinding, DrawerLayout drawerLayout, NavigationView navigationView, MaterialButton materialButton, TextView textView) {
        // Passes 1 to the base; AppBarMainBinding's onFieldChange handles only index 0, casting
        // the object to the included app-bar binding.
        super(bindingComponent, view, 1);
        this.includeLayout = abstractAppBarBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.actionButton = materialButton;
        this.titleView2 = textView;
    }
}
