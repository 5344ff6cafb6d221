package locations;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import location.SelectLocationCallback;

import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.ui.maxbattle.location.SelectMaxLocationDialog;

/**
 * Callbacks of the max-battle location picker: kinds 0 and 1 get a location whose mark was toggled
 * in the list, kind 2 the max-battle locations for the list.
 */
public final class SelectMaxLocationCallback implements Function1 {
    public final SelectMaxLocationDialog dialog;
    public final int kind;

    public SelectMaxLocationCallback(SelectMaxLocationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            // A list that arrives before the adapter exists is dropped.
            if (dialog.locationAdapter != null) {
                dialog.locationAdapter.setItems((List) value);
            }
        } else {
            SelectLocationCallback.sync(dialog.getViewModel().locations, (Location) value);
        }
        return Unit.INSTANCE;
    }
}
