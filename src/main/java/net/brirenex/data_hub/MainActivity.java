package net.brirenex.data_hub;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.AbstractDrawerMainBinding;
import app.setting.SettingsCoroutine;
import app.sync.AssetReader;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

/**
 * The launcher activity: the data-bound drawer layout, its toolbar as the action bar and the
 * navigation host whose screens the drawer lists (the older gps_wrapper.MainActivity's setup).
 */
public final class MainActivity extends Hilt_MainActivity {
  public AbstractDrawerMainBinding binding;
  public AppBarConfiguration appBarConfiguration;
  public SettingsStore sessionManager;
  public AssetReader viewModel;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // The theme has no window action bar, so the toolbar stands in for it.
    setSupportActionBar(binding.includeLayout.toolbar);

    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
    // Every screen of the drawer is top-level: the toolbar shows the drawer button on each.
    appBarConfiguration = new AppBarConfiguration.Builder(
        R.id.nav_home, R.id.nav_gpx, R.id.nav_setting)
        .setOpenableLayout(binding.drawerLayout)
        .build();
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    NavigationUI.setupWithNavController(binding.navigationView, navController);

    viewModel = new ViewModelProvider(this).get(AssetReader.class);
    // The start-up sync (cities, raid bosses and locations, ratings, gym teams, the app's newest
    // version) runs once per launch, in the view model's scope, so a re-created activity does not
    // start it again.
    if (bundle == null) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new SettingsCoroutine(viewModel, null, 1));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating any menu.
    return true;
  }

  @Override
  public boolean onSupportNavigateUp() {
    // On a top-level screen the toolbar's button opens the drawer; elsewhere it goes back.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
    return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
  }
}
