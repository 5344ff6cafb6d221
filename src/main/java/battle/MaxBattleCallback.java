package battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import app.sync.MaxBattleViewModel;
import app.sync.MaxBattleViewModelTask;
import app.ui.BaseListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.model.Location;
import net.brirenex.data_hub.service.MaxBattleService;
import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;
import net.brirenex.gps_wrapper.R;

/**
 * One callback for the Max Battle screen's lists and view-model flows; kind picks the branch and
 * the type of value: 0 the picked bosses, 1 the picked locations, 2 the loading flag, 3 the count of
 * loaded power spots, 4 a message id, 5 a removed boss row, 6 a removed location chip.
 */
public final class MaxBattleCallback implements Function1 {
    public final MaxBattleFragment fragment;
    public final int kind;

    public MaxBattleCallback(MaxBattleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MaxBattleFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            // Value types: 0 and 1 get a List, 2 a Boolean, 3 and 4 an Integer, 5 a MaxBoss and
            // the default a Location.
            case 1: {
                // Lists that arrive before the adapters exist are dropped.
                BaseListAdapter adapter = kind == 0 ? fragment.battleAdapter : fragment.locationListAdapter;
                if (adapter != null) {
                    adapter.setItems((List) value);
                }
                break;
            }
            case 2: {
                // Unboxing a null value throws NullPointerException.
                boolean visible = (Boolean) value;
                fragment.getBinding().loading.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 3: {
                int count = (Integer) value;
                fragment.showToast(fragment.getString(R.string.data_found, count));
                // The service starts and the activity closes only when Start found power spots.
                if (count > 0 && fragment.loadState == LoadDataEnum.START_SERVICE) {
                    Context context = fragment.getContext();
                    // A detached fragment skips starting the service, and then also skips finish
                    // because it has no activity.
                    if (context != null) {
                        ContextCompat.startForegroundService(context, new Intent(context, MaxBattleService.class));
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 4:
                // Here the value is a string resource id, not the text.
                fragment.showToast(fragment.getString((Integer) value));
                break;
            case 5: {
                // The boss is unpicked, dropped from the list and the selection is saved.
                MaxBoss boss = (MaxBoss) value;
                MaxBattleViewModel viewModel = fragment.getViewModel();
                boss.selected.set(false);
                viewModel.removeItem(boss);
                // The save runs on the view model's scope, so it is not tied to the fragment's
                // lifecycle.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new MaxBattleViewModelTask(viewModel, 8));
                break;
            }
            default: {
                Location location = (Location) value;
                // Unlike a removed boss, a removed location does not launch a save here.
                location.setSelect(false);
                fragment.getViewModel().removeLocation(location);
                break;
            }
        }
        // Function1 must return an object, so Unit.INSTANCE stands for Kotlin's Unit.
        return Unit.INSTANCE;
    }
}
