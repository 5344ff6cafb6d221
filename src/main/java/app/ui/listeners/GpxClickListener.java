package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.binding.CoordinatesInputBaseBinding;
import app.callbacks.ActionDispatcher;

import d0.h;

import j8.f_2;
import j8.m_2;

import java.util.ArrayList;

import k8.i_2;
import k8.j_2;
import k8.k_2;

import net.brirenex.data_hub.service.GPXService;
import net.brirenex.data_hub.ui.gpx.GPXFragment;
import net.brirenex.gps_wrapper.R;

/**
 * Shared click handler for the GPX screen. Action 0 starts or stops the GPX service, and any other
 * action clears the coordinate input.
 */
public final class GpxClickListener implements View.OnClickListener {
    public final int action;

    public final GPXFragment fragment;

    public GpxClickListener(GPXFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                // A selected button means the service was started, so a click now stops it and
                // clears the selection.
                if (it.isSelected()) {
                    this.fragment.stopServices();
                    it.setSelected(!it.isSelected());
                } else {
                    Editable text = ((CoordinatesInputBaseBinding) this.fragment.getBinding()).coordinatesInput.getText();
                    String lColCoord = text != null ? k_2.f0(text.toString()).toString() : null;
                    ArrayList lCoordinates;
                    try {
                        // Finds pairs such as "12.5, -3.2" anywhere in the text, with any spaces
                        // after the comma. Null input is matched as an empty string.
                        f_2 matches = i_2.a(new i_2("([0-9.-]+),\\s*([0-9.-]+)", j_2.MULTILINE), lColCoord == null ? "" : lColCoord);
                        ActionDispatcher actionDispatcher = new ActionDispatcher(13);
                        lCoordinates = (ArrayList) j8.j_2.H(new m_2(matches, actionDispatcher, 1));
                    } catch (Exception e) {
                        lCoordinates = new ArrayList<>();
                    }
                    // Blank input, or input with no matching pair, leaves the service stopped and
                    // the button unselected.
                    if ((lColCoord == null || lColCoord.length() == 0) || lCoordinates.isEmpty()) {
                        String string = this.fragment.getString(R.string.empty_coordinates);
                        this.fragment.showToast(string);
                    } else {
                        Context lContext = this.fragment.getContext();
                        // Without a context nothing is started and the selection stays unchanged.
                        if (lContext != null) {
                            Intent lIntent = new Intent(lContext, (Class<?>) GPXService.class);
                            lIntent.putExtra("KEY_COORDINATES", lCoordinates);
                            h.k((ContextWrapper) lContext, lIntent);
                            Activity lActivity = this.fragment.getActivity();
                            if (lActivity != null) {
                                lActivity.finish();
                            }
                            it.setSelected(!it.isSelected());
                        }
                    }
                }
                // Runs on every action-0 path, so the label always follows the final selection
                // state.
                this.fragment.updateButtonText();
                return;
            default:
                ((CoordinatesInputBaseBinding) this.fragment.getBinding()).coordinatesInput.setText("");
                return;
        }
    }
}
