/*
 * Handles clicks on the GPX screen's controls. Action 0 uses the view's selected flag as the
 * running state: it either stops the services or starts GPXService with coordinate pairs parsed
 * from the input field. Any other action clears that input field. Both paths act on the one
 * GPXFragment passed in, reading and writing its binding.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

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

public final class GpxClickListener implements View.OnClickListener {
    public final int action;

    public final GPXFragment fragment;

    public GpxClickListener(GPXFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Selected means a run was started by an earlier click, so this click stops it and
                // clears the flag.
                if (view.isSelected()) {
                    this.fragment.stopServices();
                    view.setSelected(!view.isSelected());
                } else {
                    Editable text = this.fragment.getBinding().inputCoordinates.getText();
                    String input = text != null ? StringsKt.trim(text.toString()).toString() : null;
                    ArrayList coordinates;
                    try {
                        // Each match is the whole text of one comma-separated number pair, so
                        // input 1.5,2.5 on one line and 3, 4 on the next gives the list 1.5,2.5
                        // and 3, 4, passed on as strings rather than parsed numbers.
                        Sequence<MatchResult> matches = new Regex("([0-9.-]+),\\s*([0-9.-]+)", RegexOption.MULTILINE).findAll(input == null ? "" : input, 0);
                        coordinates = (ArrayList) SequencesKt.toMutableList(SequencesKt.map(matches, MatchResult::getValue));
                    } catch (Exception e) {
                        coordinates = new ArrayList<>();
                    }
                    if ((input == null || input.length() == 0) || coordinates.isEmpty()) {
                        this.fragment.showToast(this.fragment.getString(R.string.empty_coordinates));
                    } else {
                        Context context = this.fragment.getContext();
                        // With no attached context nothing starts and the selected flag stays off,
                        // though the button text is still refreshed below.
                        if (context != null) {
                            Intent intent = new Intent(context, GPXService.class);
                            intent.putExtra("KEY_COORDINATES", coordinates);
                            ContextCompat.startForegroundService(context, intent);
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            view.setSelected(!view.isSelected());
                        }
                    }
                }
                this.fragment.updateButtonText();
                return;
            default:
                this.fragment.getBinding().inputCoordinates.setText("");
                return;
        }
    }
}
