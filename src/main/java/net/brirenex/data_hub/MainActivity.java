package net.brirenex.data_hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.binding.AbstractDrawerMainBinding;

import java.util.LinkedHashSet;

import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

public final class MainActivity extends Hilt_MainActivity {
  public AbstractDrawerMainBinding binding;
  public AppBarConfiguration appBarConfiguration;
  public SettingsStore sessionManager;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    LayoutInflater layoutInflater = getLayoutInflater();
    View root = layoutInflater.inflate(R.layout.activity_main, null, false);
    // The ID starts as app_bar_main and becomes nav_view after that lookup fails, so the single
    // throw at the end names the first required view that is absent.
    int missingId = R.id.app_bar_main;
    View appBarMain = ViewBindings.findChildViewById(root, R.id.app_bar_main);
    if (appBarMain != null) {
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(appBarMain, R.id.toolbar);
      if (toolbar == null) {
        String resourceName = appBarMain.getResources().getResourceName(R.id.toolbar);
        // A missing toolbar is reported here with its own ID rather than through the shared throw
        // below.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The layout root must be a DrawerLayout; any other root type fails this cast.
      DrawerLayout rootLayout = (DrawerLayout) root;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(root, R.id.nav_view);
      if (navigationView != null) {
        binding = DataBindingUtil.bind(rootLayout);
        // Set the content view
        setContentView(rootLayout);

        // Install the toolbar as the support action bar
        Toolbar supportToolbar = (Toolbar) binding.includeLayout.toolbar;
        // The theme turns off windowActionBar, so the toolbar can stand in for it.
        setSupportActionBar(supportToolbar);

        DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
        NavigationView navView = (NavigationView) binding.navigationView;
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

        // Top-level destinations of the app bar: every screen of the drawer
        Integer[] topLevelDestinationIds = {R.id.nav_home, R.id.nav_gpx, R.id.nav_pokemon, R.id.nav_max_battle, R.id.nav_setting};
        // The set keeps insertion order, home first, and collapses duplicate IDs.
        LinkedHashSet<Integer> set = new LinkedHashSet<>();
        // The bound must equal the array length, or IDs are skipped or the index overruns.
        for (int i = 0; i < topLevelDestinationIds.length; i++) {
          set.add(topLevelDestinationIds[i]);
        }
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(set);
        builder.setOpenableLayout(drawerLayout);
        builder.setFallbackOnNavigateUpListener(() -> false);
        AppBarConfiguration config = this.appBarConfiguration = builder.build();

        NavigationUI.setupActionBarWithNavController(this, navController, config);
        NavigationUI.setupWithNavController(navView, navController);
        return;
      }
      missingId = R.id.nav_view;
    }

    // Reached only when app_bar_main or nav_view was not found.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating any menu.
    return true;
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar's hamburger opens the drawer on a top-level screen; elsewhere it goes back.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
    return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
  }
}
