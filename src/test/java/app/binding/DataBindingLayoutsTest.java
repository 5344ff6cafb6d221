/*
 * Checks under Robolectric that layouts inflated with DataBindingUtil yield bindings whose view
 * fields carry the layout's ids, and that bindings redraw from their variables. Each test inflates
 * through the shared helper and sets variables. It then calls executePendingBindings before
 * reading views, because bindings apply changes lazily rather than at once.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.Location;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layouts inflate through DataBindingUtil into their bindings, and the bindings follow their variables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    /**
     * The caller's declared binding type fixes T. Wrapping the application context in the app
     * theme lets themed attributes in the layouts resolve.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DataHub));
        // No parent and attachToRoot false leave the inflated root standalone, so its binding is
        // the returned instance.
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void screensBindTheirViewsBySlot() {
        GruntLeaderSettingsBinding home = inflate(R.layout.fragment_home);
        // The root view is tagged with its binding, so getBinding returns the very instance
        // inflate produced.
        assertSame(home, DataBindingUtil.getBinding(home.getRoot()));
        assertEquals(R.id.layoutHomeLocation, home.layoutHomeLocation.getId());
        assertEquals(R.id.listGrunt, home.listGrunt.getId());
        assertEquals(R.id.loading, home.loading.getId());

        CityPickerBinding picker = inflate(R.layout.dialog_select_location);
        assertEquals(R.id.search, picker.search.getId());
        assertEquals(R.id.listCity, picker.listCity.getId());
        assertEquals(R.id.actionAddAll, picker.actionAddAll.getId());

        FragmentBinding setting = inflate(R.layout.fragment_setting);
        assertEquals(R.id.proxyEnable, setting.proxyEnable.getId());
        assertEquals(R.id.layoutGruntIterations, setting.layoutGruntIterations.getId());
    }

    @Test
    public void gruntRowFollowsTheGruntAndItsSelection() {
        GenderBindingImpl row = inflate(R.layout.item_grunt);
        // The grunt starts unselected, which the first checks read as an invisible gender view and
        // an unselected root.
        Grunt grunt = new Grunt("Grunt", false, Collections.singletonMap(1, "m"), Collections.singletonList(1), 0, 0);
        row.setGrunt(grunt);
        row.executePendingBindings();
        assertEquals("Grunt", row.name.getText().toString());
        assertEquals(View.INVISIBLE, row.gender.getVisibility());
        assertFalse(row.getRoot().isSelected());

        // The setter must notify the binding so that it is marked dirty; without that notification
        // hasPendingBindings would stay false and the later redraw would show nothing new.
        grunt.setSelect(true);
        assertTrue(row.hasPendingBindings());
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.gender.getVisibility());
        assertTrue(row.getRoot().isSelected());
    }

    @Test
    public void itemBindingsTakeTheirVariableBySetVariable() {
        LocationItemBinding item = inflate(R.layout.item_location);
        Location location = new Location("1", "Paris", "France", "FR", "33", true);
        // After updateSelected the location is expected to be selected, which the city view below
        // reflects.
        location.updateSelected();
        // setVariable returns true only for a variable id the layout declares; this layout
        // declares BR.location.
        assertTrue(item.setVariable(BR.location, location));
        item.executePendingBindings();
        assertEquals("Paris", item.city.getText().toString());
        assertEquals("France", item.country.getText().toString());
        assertTrue(item.city.isSelected());

        TagChipBinding chip = inflate(R.layout.item_location_select);
        // The chip layout declares text but not item, so setting item is refused with false and
        // changes nothing.
        assertFalse(chip.setVariable(BR.item, "x"));
        assertTrue(chip.setVariable(BR.text, "Lyon"));
        chip.executePendingBindings();
        assertEquals("Lyon", chip.chip.getText().toString());
    }
}
