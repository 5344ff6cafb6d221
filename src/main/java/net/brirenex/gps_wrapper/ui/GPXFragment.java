/*
 * Fragment that builds its view from fragment_g_p_x and binds the clear button, coordinates input,
 * copy-mode checkbox and start/stop button, throwing with the first missing view's resource name.
 * Once bound, it copies the overlay service's running flag and attaches click listeners to both
 * buttons. It also restores the copy checkbox from stored settings. u() drops the binding again,
 * so binding is usable only between these two calls.
 */
package net.brirenex.gps_wrapper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import core.FragmentGPXBinding;

import listeners.CopyModeListener;
import listeners.GpxClickListener;

import viewutil.ViewLookup;

import net.brirenex.gps_wrapper.OverlayService;

import common.Storage;

public final class GPXFragment extends Fragment {


  public FragmentGPXBinding binding;

  /**
   * Copied from OverlayService.toggleState when the view is built; nothing in this class updates
   * it afterwards.
   */
  public boolean serviceRunning;

  public static final int DEFAULT_MODE = 0;

  public GPXFragment() {
    super();
  }

  @Override
  public View t(
      LayoutInflater inflater, ViewGroup container) {

      View view = inflater.inflate(net.brirenex.gps_wrapper.R.layout.fragment_g_p_x, container, false);
      // missingId is advanced before each lookup, so on failure it names the first absent view: if
      // the coordinates input is missing, the exception names coordinatesTextInput.
      int missingId = net.brirenex.gps_wrapper.R.id.clearCoordinatesButton;
      ImageView clearButton = (ImageView) ViewLookup.findChildViewById(view, net.brirenex.gps_wrapper.R.id.clearCoordinatesButton);
      if (clearButton != null) {
        missingId = net.brirenex.gps_wrapper.R.id.coordinatesTextInput;
        EditText coordinatesInput = (EditText) ViewLookup.findChildViewById(view, net.brirenex.gps_wrapper.R.id.coordinatesTextInput);
        if (coordinatesInput != null) {
          missingId = net.brirenex.gps_wrapper.R.id.copyModeCheckBox;
          CheckBox copyCheckBox = (CheckBox) ViewLookup.findChildViewById(view, net.brirenex.gps_wrapper.R.id.copyModeCheckBox);
          if (copyCheckBox != null) {
            missingId = net.brirenex.gps_wrapper.R.id.toggleServiceButton;
            ImageView toggleButton = (ImageView) ViewLookup.findChildViewById(view, net.brirenex.gps_wrapper.R.id.toggleServiceButton);
            if (toggleButton != null) {
              FrameLayout root = (FrameLayout) view;
              FragmentGPXBinding newBinding = new FragmentGPXBinding();
              newBinding.root = root;
              newBinding.clearCoordinatesButton = clearButton;
              newBinding.coordinatesTextInput = coordinatesInput;
              newBinding.copyModeCheckBox = copyCheckBox;
              newBinding.toggleServiceButton = toggleButton;
              binding = newBinding;

              serviceRunning = OverlayService.toggleState;

              E().runOnUiThread(new androidx.activity.d_2(18, this));

              // Clear button
              ((ImageView) binding.clearCoordinatesButton).setOnClickListener(new GpxClickListener(this, 0));

              // Start / stop button
              ((ImageView) binding.toggleServiceButton).setOnClickListener(new GpxClickListener(this, 1));

              CompoundButton copyBox = (CheckBox) binding.copyModeCheckBox;
              // On first run nothing is stored under "copy", so the default FALSE leaves the box
              // unchecked; the cast expects a Boolean value.
              Object copyValue = Storage.book().read("copy", Boolean.FALSE);
              copyBox.setChecked((Boolean) copyValue);
              ((CheckBox) binding.copyModeCheckBox).setOnCheckedChangeListener(new CopyModeListener(0));

              return root;
            }
          }
        }
      }
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
  }

  @Override
  public void u() {
    O = true;
    binding = null;
  }
}
