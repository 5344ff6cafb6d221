package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.binding.CoordinatesInputBaseBinding;
import kotlin.text.MatchResult;

import androidx.core.content.ContextCompat;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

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
                    Editable text = ((CoordinatesInputBaseBinding) this.fragment.getBinding()).inputCoordinates.getText();
                    String lColCoord = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : null;
                    ArrayList lCoordinates;
                    try {
                        // Finds pairs such as "12.5, -3.2" anywhere in the text, with any spaces
                        // after the comma. Null input is matched as an empty string.
                        Sequence<MatchResult> matches = new Regex("([0-9.-]+),\\s*([0-9.-]+)", RegexOption.MULTILINE).findAll(lColCoord == null ? "" : lColCoord, 0);
                        lCoordinates = (ArrayList) SequencesKt.toMutableList(SequencesKt.map(matches, MatchResult::getValue));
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
                            ContextCompat.startForegroundService((ContextWrapper) lContext, lIntent);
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
                ((CoordinatesInputBaseBinding) this.fragment.getBinding()).inputCoordinates.setText("");
                return;
        }
    }
}
