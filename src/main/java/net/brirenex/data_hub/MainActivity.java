package net.brirenex.data_hub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.AbstractDrawerMainBinding;
import app.setting.SettingsCoroutine;
import app.sync.DownloadViewModel;
import app.ui.CallbackCollector;
import app.update.UpdateFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import net.brirenex.data_hub.model.NewVersionApp;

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
  public DownloadViewModel viewModel;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The content view must be set first: the toolbar and drawer come from this binding, and the
    // nav host is looked up in it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // The theme has no window action bar, so the toolbar stands in for it.
    setSupportActionBar(binding.appBarMain.toolbar);

    // The nav host fragment exists only once the layout above is set.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
    // Every screen of the drawer is top-level: the toolbar shows the drawer button on each.
    appBarConfiguration = new AppBarConfiguration.Builder(
        R.id.nav_home, R.id.nav_gpx, R.id.nav_pokemon, R.id.nav_max_battle, R.id.nav_setting)
        .setOpenableLayout(binding.drawerLayout)
        .build();
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    NavigationUI.setupWithNavController(binding.navView, navController);

    // ViewModelProvider returns the same view model after a configuration change, which keeps the
    // sync's scope alive across it.
    viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
    // The start-up sync (cities, raid bosses and locations, ratings, gym teams, the app's newest
    // version) runs once per launch, in the view model's scope, so a re-created activity does not
    // start it again.
    if (bundle == null) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new SettingsCoroutine(viewModel, null, 1));
    }
    // A newer version found by the start-up sync opens the new-version dialog; the drawer's Update
    // opens it again while the last checked version is newer than this one.
    collectFlow(viewModel.newVersionStateView, newVersion -> {
      binding.updateNewVersion.setVisibility(View.VISIBLE);
      showUpdate(((NewVersionApp) newVersion).getVersionName());
      return Unit.INSTANCE;
    });
    // A failed request of the start-up sync shows its message, as the screens show theirs.
    CallbackCollector.collectState(this, viewModel.eventFlow, id -> {
      Toast.makeText(this, getString((Integer) id), Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
    });
    // sessionManager was injected before onCreate; the defaults "" and 0 apply when no version was
    // ever checked.
    String lastName = sessionManager.prefs.getString("KEY_VERSION_NAME_LAST_CHECK", "");
    boolean newer = new NewVersionApp(lastName, sessionManager.prefs.getInt("KEY_VERSION_CODE_LAST_CHECK", 0)).hasUpdate();
    binding.updateNewVersion.setVisibility(newer ? View.VISIBLE : View.GONE);
    binding.updateNewVersion.setOnClickListener(v ->
        showUpdate(sessionManager.prefs.getString("KEY_VERSION_NAME_LAST_CHECK", "")));
  }

  /** Shows the new-version dialog for the given version name. */
  public final void showUpdate(String versionName) {
    UpdateFragment dialog = new UpdateFragment();
    Bundle arguments = new Bundle();
    arguments.putString("KEY_VERSION", versionName);
    dialog.setArguments(arguments);
    // The dialog is shown under the tag "update".
    dialog.show(getSupportFragmentManager(), "update");
  }

  /** Hands the downloaded APK to the package installer through the app's FileProvider. */
  public final void shareApkFile(File apkFile) {
    // The authority must match a FileProvider the app declares, and the file must lie in its
    // configured paths, or getUriForFile throws IllegalArgumentException.
    Uri uri = FileProvider.getUriForFile(this, "net.brirenex.gps_wrapper.fileprovider", apkFile);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    // Without this flag the installer cannot read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(intent);
  }

  /** Collects the flow in the activity's lifecycle scope, on the main thread. */
  public final <T> void collectFlow(Flow<T> flow, Function1<? super T, Unit> action) {
    // lifecycleScope cancels the collection when the activity is destroyed; until then it also
    // collects while the activity is stopped.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> flow.collect((value, c) -> action.invoke(value), continuation));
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
    // When NavigationUI has nothing to handle, the activity's default up handling runs.
    return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
  }
}
