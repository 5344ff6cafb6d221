package net.brirenex.data_hub.ui.gpx;

import app.binding.CoordinatesInputBaseBinding;

import app.ui.listeners.CopyModeListener;
import app.ui.listeners.GpxClickListener;
import app.ui.listeners.HiltBaseFragment;

import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

public final class GPXFragment extends HiltBaseFragment<CoordinatesInputBaseBinding> {

  public SettingsStore sessionManager;

  public GPXFragment() {
    super();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_gpx;
  }

  @Override
  public void initToolbar() {
              CoordinatesInputBaseBinding binding = (CoordinatesInputBaseBinding) getBinding();
              // An absent entry reads as false.
              // The box is checked before its listener is attached, so restoring the stored value
              // does not trigger CopyModeListener.
              binding.copyCheckBox.setChecked(sessionManager.prefs.getBoolean("KEY_GPX_COPY_MODE", false));

              // The running state is read once, when the view is created.
              binding.clearButton.setSelected(isAnyServiceRunning());
              updateButtonText();
  }

  @Override
  public void initViews() {
              CoordinatesInputBaseBinding binding = (CoordinatesInputBaseBinding) getBinding();
              // Start / stop button
              binding.clearButton.setOnClickListener(new GpxClickListener(this, 0));

              // Clear button
              binding.toggleButton.setOnClickListener(new GpxClickListener(this, 1));

              binding.copyCheckBox.setOnCheckedChangeListener(new CopyModeListener(0, this));
  }

  @Override
  public void initListeners() {}

  @Override
  public void initObservers() {}

  /**
   * Start / stop label from the toggle's selection.
   */
  public final void updateButtonText() {
    CoordinatesInputBaseBinding binding = (CoordinatesInputBaseBinding) getBinding();
    binding.clearButton.setText(binding.clearButton.isSelected() ? R.string.stop : R.string.start);
  }
}
