package location;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog;

/**
 * Callbacks of the raid-location picker: kinds 0 and 1 get a location whose mark was toggled in
 * the list, kind 2 the raid locations for the list.
 */
public final class SelectLocationCallback implements Function1 {
    public final SelectLocationDialog dialog;
    public final int kind;

    public SelectLocationCallback(SelectLocationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds 0 and 1 take the same path; the location's own mark decides whether it is added or
        // removed.
        if (kind == 2) {
            // A list that arrives before the adapter exists is dropped.
            if (dialog.locationAdapter != null) {
                dialog.locationAdapter.setItems((List) value);
            }
        } else {
            sync(dialog.getViewModel().locations, (Location) value);
        }
        return Unit.INSTANCE;
    }

    /** Puts a marked location into the picked ones (once) or takes an unmarked one out (also for Max Battle). */
    public static void sync(MutableStateFlow<List<Location>> locations, Location location) {
        // Rebuilt from scratch: every entry with the same cityID is dropped, then the location is
        // added back if marked. With [A, B] picked, marking A gives [B, A] and unmarking A gives
        // [B].
        List<Location> picked = new ArrayList<>();
        for (Location other : locations.getValue()) {
            // areEqual also compares null IDs, two nulls counting as the same city.
            if (!Intrinsics.areEqual(other.getCityID(), location.getCityID())) {
                picked.add(other);
            }
        }
        // A null mark counts as unmarked.
        if (Boolean.TRUE.equals(location.isSelect().get())) {
            picked.add(location);
        }
        // A new list is set; the held list is never changed in place.
        locations.setValue(picked);
    }
}
