package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.brirenex.gps_wrapper.R;

/**
 * Binding of dialog_select_gym_team: the team list and its two buttons. Nothing is bound.
 */
public final class SelectGymTeamBinding extends StaticLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listTeam, 1);
        sViewsWithIds.put(R.id.actionOK, 2);
        sViewsWithIds.put(R.id.actionCancel, 3);
    }

    @NonNull public final RecyclerView teamList;
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final MaterialButton cancelButton;

    public SelectGymTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SelectGymTeamBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.teamList = (RecyclerView) bindings[1];
        this.confirmButton = (MaterialButton) bindings[2];
        this.cancelButton = (MaterialButton) bindings[3];
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
