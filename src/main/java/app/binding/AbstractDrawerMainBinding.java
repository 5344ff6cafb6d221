package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer screen binding whose app bar comes from an included layout held in appBarMain.
 */
public abstract class AbstractDrawerMainBinding extends ViewDataBinding {
    public static final int defaultTag = 0;
    public final MaterialButton updateNewVersion;
    public final DrawerLayout drawerLayout;
    public final AbstractAppBarBinding appBarMain;
    public final NavigationView navView;
    public final TextView versionApp;

    public AbstractDrawerMainBinding(DataBindingComponent bindingComponent, View view, AbstractAppBarBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView, MaterialButton updateNewVersion, TextView versionApp) {
        // Passes 1 to the base; ActivityMainBindingImpl's onFieldChange handles only index 0, casting
        // the object to the included app-bar binding.
        super(bindingComponent, view, 1);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.updateNewVersion = updateNewVersion;
        this.versionApp = versionApp;
    }
}
