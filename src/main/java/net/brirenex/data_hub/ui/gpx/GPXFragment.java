package net.brirenex.data_hub.ui.gpx;

import app.binding.CoordinatesInputBaseBinding;

import app.ui.listeners.GpxClickListener;
import app.ui.listeners.Hilt_GPXFragment;

import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

/**
 * The GPX screen: a list of "lat,lng" pairs that Start hands to GPXService.
 */
public final class GPXFragment extends Hilt_GPXFragment<CoordinatesInputBaseBinding> {

    /**
     * initToolbar and initViews dereference this without a null check, so it has to be set before
     * the view is built.
     */
    public SettingsStore sessionManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gpx;
    }

    @Override
    public void initToolbar() {
        CoordinatesInputBaseBinding binding = getBinding();
        // The box is checked before its listener is attached, so restoring the stored value does
        // not write it back.
        binding.checkCopy.setChecked(sessionManager.prefs.getBoolean("KEY_GPX_COPY_MODE", false));
        // The running state is read once, when the view is created.
        binding.actionTogglePlayPause.setSelected(isAnyServiceRunning());
        updateButtonText();
    }

    @Override
    public void initViews() {
        CoordinatesInputBaseBinding binding = getBinding();
        // Both buttons share GpxClickListener, and the second argument picks the action: 0 for the
        // toggle and 1 for clear.
        binding.actionTogglePlayPause.setOnClickListener(new GpxClickListener(this, 0));
        binding.actionClearData.setOnClickListener(new GpxClickListener(this, 1));
        // The GPX case of CopyModeListener (mode 0), which stays out of the build with the other
        // screens' cases.
        binding.checkCopy.setOnCheckedChangeListener((button, isChecked) ->
                sessionManager.prefs.edit().putBoolean("KEY_GPX_COPY_MODE", isChecked).apply());
    }

    @Override
    public void initListeners() {}

    @Override
    public void initObservers() {}

    /** Start or Stop, from the toggle's selection. */
    public final void updateButtonText() {
        CoordinatesInputBaseBinding binding = getBinding();
        // This has to be called after every selection change, because the text does not follow the
        // selection by itself.
        binding.actionTogglePlayPause.setText(binding.actionTogglePlayPause.isSelected() ? R.string.stop : R.string.start);
    }
}
