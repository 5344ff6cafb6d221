/*
 * Activity that builds its view tree by hand from activity_main, checking that the app bar,
 * toolbar and navigation view exist and throwing with the missing view's resource name otherwise.
 * It then swaps any existing support action bar for one backed by the toolbar. Finally it wires a
 * navigation controller to both the action bar and the drawer's navigation view, with home and gpx
 * as top-level destinations and the drawer as the openable layout. The state provider and context
 * listener are registered in the constructor, so they are in place before onCreate runs.
 */
package net.brirenex.gps_wrapper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.f_2;

import core.NavigationController;

import com.google.android.material.navigation.NavigationView;

import appcompat.CompatActivity;
import appcompat.CompatDelegateImpl;
import appcompat.DecorActionBar;
import appcompat.DelegateContextListener;
import appcompat.DelegateStateSaver;
import appcompat.SupportActionBar;
import appcompat.ToolbarBackedActionBar;

import common.NavigateUpFallback;

import navigationui.ActionBarDestinationListener;
import navigationui.AppBarSetup;
import navigationui.NavViewDestinationListener;

import databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import viewutil.ViewLookup;

import util.KotlinSupport;

public final class MainActivity extends CompatActivity {
  public ActivityMainBinding binding;
  public AppBarSetup appBarConfiguration;

  /**
   * Both helpers receive this activity; registering them here means they already exist when
   * super.onCreate restores saved state.
   */
  public MainActivity() {
    super();
    savedStateController.registry.registerProvider("androidx:appcompat", new DelegateStateSaver(this));
    addContextAvailableListener(new DelegateContextListener(this));
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    LayoutInflater layoutInflater = getLayoutInflater();
    // Inflating with a null parent and attachToRoot false makes root the layout's own top view,
    // which is later cast to DrawerLayout and passed to setContentView.
    View root = layoutInflater.inflate(R.layout.activity_main, null, false);
    // missingId starts as app_bar_main and becomes nav_view only after the app bar and toolbar
    // were found, so the exception at the end names whichever of those two is absent.
    int missingId = R.id.app_bar_main;
    View appBarMain = ViewLookup.findChildViewById(root, R.id.app_bar_main);
    if (appBarMain != null) {
      // The toolbar is searched inside the app bar, not the root; if it is absent, the code throws
      // at once with the toolbar's own resource name.
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(appBarMain, R.id.toolbar);
      if (toolbar == null) {
        String resourceName = appBarMain.getResources().getResourceName(R.id.toolbar);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      viewbinding.AppBarMainBinding appBarMainBinding =
          new viewbinding.AppBarMainBinding((CoordinatorLayout) appBarMain, toolbar, 13);
      DrawerLayout rootLayout = (DrawerLayout) root;
      NavigationView navigationView = (NavigationView) ViewLookup.findChildViewById(root, R.id.nav_view);
      if (navigationView != null) {
        // The same DrawerLayout is passed as the binding's root and as its drawer layout, which is
        // read back below for the navigation setup.
        binding = new ActivityMainBinding(rootLayout, appBarMainBinding, rootLayout, navigationView);
        // Set the content view
        setContentView(rootLayout);

        // Install the toolbar as the support action bar
        Toolbar supportToolbar = (Toolbar) ((viewbinding.AppBarMainBinding) binding.appBarMain).toolbar;
        CompatDelegateImpl delegate = (CompatDelegateImpl) getCompatDelegate();
        // The toolbar is installed only when the delegate's host is an Activity; otherwise no
        // support action bar is set and the menu is not invalidated.
        if (delegate.host instanceof Activity) {
          // Creating the action bar first lets the check below detect a theme that already
          // supplies a decor bar and fail, instead of placing the toolbar over it.
          delegate.initActionBar();
          SupportActionBar actionBar = delegate.actionBar;
          if (actionBar instanceof DecorActionBar) {
            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
          }
          // The cached menu inflater and the old bar are dropped before the toolbar-backed bar
          // takes over.
          delegate.menuInflater = null;
          if (actionBar != null) {
            actionBar.onDestroy();
          }
          delegate.actionBar = null;
          if (supportToolbar != null) {
            Object host;
            // The title comes from the Activity when the host is one, which the enclosing check
            // guarantees here; otherwise delegate.title would be used.
            ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(supportToolbar,
                (host = delegate.host) instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                delegate.windowCallback);
            delegate.actionBar = toolbarActionBar;
            // Menu events from the window callback are routed to the new bar's menu callback; with
            // no toolbar this hook is cleared.
            delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            supportToolbar.setBackInvokedCallbackEnabled(true);
          } else {
            delegate.windowCallback.actionBarCallback = null;
          }
          // Invalidating makes the options menu rebuild against the newly installed bar.
          delegate.invalidateOptionsMenu();
        }

        DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
        NavigationView navView = (NavigationView) binding.navView;
        NavigationController navController = KotlinSupport.findNavController(this);

        // Top-level destinations of the app bar
        Integer[] topLevelDestinationIds = {R.id.nav_home, R.id.nav_gpx};
        // The set is sized for two IDs, and the loop bound of 2 must match the array length;
        // LinkedHashSet keeps insertion order and drops duplicates.
        LinkedHashSet set = new LinkedHashSet<>(KotlinSupport.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
          set.add(topLevelDestinationIds[i]);
        }
        // The first AppBarSetup only collects the top-level set, drawer and fallback; a second one
        // is built from those three values and stored as appBarConfiguration.
        AppBarSetup builder = new AppBarSetup(set);
        builder.openableLayout = drawerLayout;
        NavigateUpFallback fallback = builder.fallbackListener = new NavigateUpFallback();
        AppBarSetup config = this.appBarConfiguration =
            new AppBarSetup(builder.topLevelDestinations, drawerLayout, fallback);

        navController.addDestinationListener(new ActionBarDestinationListener(this, config));
        navView.setNavigationItemSelectedListener(new f_2(navController, 1, navView));
        // Holding the navigation view weakly keeps the listener registered on the controller from
        // keeping that view reachable.
        WeakReference reference = new WeakReference<>(navView);
        navController.addDestinationListener(new NavViewDestinationListener(reference, navController));
        return;
      }
      missingId = R.id.nav_view;
    }

    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without adding any items, so the options menu stays empty.
    return true;
  }
}
