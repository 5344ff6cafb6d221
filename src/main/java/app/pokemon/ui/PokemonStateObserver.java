package app.pokemon.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.sync.PokemonViewModel;
import app.ui.BaseListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.service.PokemonService;
import net.brirenex.data_hub.ui.pokemon.PokemonFragment;
import net.brirenex.gps_wrapper.R;

/**
 * One callback for the raids screen's lists and view-model flows; kind picks the branch and the
 * type of value: 0 a removed boss row, 1 a removed location chip, 2 the picked bosses, 3 the picked
 * locations, 4 the count of loaded raids, 5 the loading flag, 6 a message id.
 */
public final class PokemonStateObserver implements Function1 {
    public final PokemonFragment fragment;
    public final int kind;

    public PokemonStateObserver(PokemonFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PokemonFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The boss is unpicked, dropped from the list and the selection is saved.
                Boss boss = (Boss) value;
                PokemonViewModel viewModel = fragment.getViewModel();
                boss.selected.set(false);
                viewModel.removeItem(boss);
                viewModel.saveSelection();
                break;
            }
            case 1: {
                Location location = (Location) value;
                // The chip is unselected before removal, so the location leaves the list already
                // marked unpicked.
                location.setSelect(false);
                fragment.getViewModel().removeLocation(location);
                break;
            }
            case 2:
            case 3: {
                // Lists that arrive before the adapters exist are dropped.
                BaseListAdapter adapter = kind == 2 ? fragment.pokemonAdapter : fragment.locationAdapter;
                if (adapter != null) {
                    adapter.setItems((List) value);
                }
                break;
            }
            case 4: {
                // Unboxing a null count throws NullPointerException.
                int count = (Integer) value;
                // The toast also shows for a count of 0, for example "0 found" after an empty
                // load.
                fragment.showToast(fragment.getString(R.string.data_found, count));
                // The service starts and the activity closes only when Start found raids; a reset
                // or an empty load keeps the screen open.
                if (count > 0 && fragment.loadMode == LoadDataEnum.START_SERVICE) {
                    // The context and the activity are each checked on their own. A detached
                    // fragment skips the service start and the finish without failing.
                    Context context = fragment.getContext();
                    if (context != null) {
                        ContextCompat.startForegroundService(context, new Intent(context, PokemonService.class));
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 5: {
                boolean visible = (Boolean) value;
                // GONE also frees the loader's space in the layout.
                fragment.getBinding().loading.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                // value is a string resource id, not text.
                fragment.showToast(fragment.getString((Integer) value));
                break;
            }
        }
        // Function1 must return a value, so every branch returns Unit.
        return Unit.INSTANCE;
    }
}
