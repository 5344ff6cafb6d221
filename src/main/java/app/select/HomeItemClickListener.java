package app.select;

import android.view.View;
import android.widget.AdapterView;

import locations.JoystickItem;

import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.data_hub.util.SettingsStore;

/**
 * Listener für Item-Klicks im HomeFragment.
 * Saves the joystick service picked in the Home screen's dropdown.
 */
public final class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view,
                                  int position,
                                  long id) {
        SettingsStore settings = fragment.getSessionManager();
        // A clicked item that is not a JoystickItem, or that has a null id, saves "" instead of
        // keeping the previous configuration.
        Object itemAtPosition = parent.getItemAtPosition(position);
        String selectedConfig = itemAtPosition instanceof JoystickItem item ? item.id : null;

        settings.setJoystickConfig(selectedConfig != null ? selectedConfig : "");
    }
}
