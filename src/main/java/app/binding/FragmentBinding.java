/*
 * Gives the setting screen typed handles on the views of its layout, with no data variables and
 * nothing observed. The static sViewsWithIds table pairs each view id with a slot number. The
 * constructor receives views that have already been found and stores them in final fields.
 * StaticLayoutBinding supplies the rebind logic, which only clears a pending flag. Code that
 * inflates the layout must look up the views and pass them in the constructor's parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.brirenex.gps_wrapper.R;

/**
 * Binding of fragment_setting. The constructor takes the views in the order of their ids; the fields
 * carry the names the setting screen reads. Nothing is observed.
 */
public final class FragmentBinding extends StaticLayoutBinding {
    /**
     * Holds 23 id-to-slot pairs numbered 1 to 23, with no entry for slot 0. Eight of them (the
     * seven title views and descriptionNoToast) have a slot but no field here, so only 15 views
     * reach the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleGeneral, 1);
        sViewsWithIds.put(R.id.noToastOnTeleport, 2);
        sViewsWithIds.put(R.id.descriptionNoToast, 3);
        sViewsWithIds.put(R.id.titleGruntIterations, 4);
        sViewsWithIds.put(R.id.layoutGruntIterations, 5);
        sViewsWithIds.put(R.id.gruntIterations, 6);
        sViewsWithIds.put(R.id.titleProxy, 7);
        sViewsWithIds.put(R.id.proxyEnable, 8);
        sViewsWithIds.put(R.id.titleHost, 9);
        sViewsWithIds.put(R.id.layoutHost, 10);
        sViewsWithIds.put(R.id.host, 11);
        sViewsWithIds.put(R.id.titlePort, 12);
        sViewsWithIds.put(R.id.layoutPort, 13);
        sViewsWithIds.put(R.id.port, 14);
        sViewsWithIds.put(R.id.titleUserName, 15);
        sViewsWithIds.put(R.id.layoutUserName, 16);
        sViewsWithIds.put(R.id.userName, 17);
        sViewsWithIds.put(R.id.titlePassword, 18);
        sViewsWithIds.put(R.id.layoutPassword, 19);
        sViewsWithIds.put(R.id.password, 20);
        sViewsWithIds.put(R.id.proxyCheck, 21);
        sViewsWithIds.put(R.id.actionSave, 22);
        sViewsWithIds.put(R.id.loading, 23);
    }

    /** Saves the settings. */
    @NonNull public final MaterialButton actionSave;
    /**
     * Each field is the view passed to the constructor under the same name; all are final and set
     * exactly once.
     */
    @NonNull public final TextInputEditText gruntIterations;
    @NonNull public final TextInputEditText host;
    @NonNull public final TextInputLayout layoutGruntIterations;
    @NonNull public final TextInputLayout layoutHost;
    @NonNull public final TextInputLayout layoutPassword;
    @NonNull public final TextInputLayout layoutPort;
    @NonNull public final TextInputLayout layoutUserName;
    @NonNull public final AppCompatImageView loading;
    @NonNull public final MaterialCheckBox noToastOnTeleport;
    @NonNull public final TextInputEditText password;
    @NonNull public final TextInputEditText port;
    /** Tests the proxy. */
    @NonNull public final MaterialButton proxyCheck;
    @NonNull public final MaterialCheckBox proxyEnable;
    @NonNull public final TextInputEditText userName;

    /**
     * The view parameters run in alphabetical order of their names, not in slot order. For
     * example, actionSave has slot 22 yet comes first, and userName has slot 17 yet comes last.
     * Views must therefore be matched to parameters by name, never by slot number.
     */
    public FragmentBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionSave,
        @NonNull TextInputEditText gruntIterations,
        @NonNull TextInputEditText host,
        @NonNull TextInputLayout layoutGruntIterations,
        @NonNull TextInputLayout layoutHost,
        @NonNull TextInputLayout layoutPassword,
        @NonNull TextInputLayout layoutPort,
        @NonNull TextInputLayout layoutUserName,
        @NonNull AppCompatImageView loading,
        @NonNull MaterialCheckBox noToastOnTeleport,
        @NonNull TextInputEditText password,
        @NonNull TextInputEditText port,
        @NonNull MaterialButton proxyCheck,
        @NonNull MaterialCheckBox proxyEnable,
        @NonNull TextInputEditText userName
    ) {
        // StaticLayoutBinding reserves zero observed fields, so no view here is ever refreshed
        // from data.
        super(bindingComponent, view);
        this.actionSave = actionSave;
        this.gruntIterations = gruntIterations;
        this.host = host;
        this.layoutGruntIterations = layoutGruntIterations;
        this.layoutHost = layoutHost;
        this.layoutPassword = layoutPassword;
        this.layoutPort = layoutPort;
        this.layoutUserName = layoutUserName;
        this.loading = loading;
        this.noToastOnTeleport = noToastOnTeleport;
        this.password = password;
        this.port = port;
        this.proxyCheck = proxyCheck;
        this.proxyEnable = proxyEnable;
        this.userName = userName;
    }
}
