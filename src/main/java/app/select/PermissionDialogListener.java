/*
 * Handles the buttons of a permission dialog on the Home screen. Kind 0 opens the system screen
 * for the draw-over-other-apps permission for this package through the fragment's launcher. Any
 * other kind cancels the dialog and finishes the activity.
 */
package app.select;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import net.brirenex.data_hub.ui.home.HomeFragment;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;


    public PermissionDialogListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The overlay-permission settings action exists from API 23, so on older releases
                // this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HomeFragment fragment = this.fragment;
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + fragment.requireActivity().getPackageName()));
                    fragment.permissionLauncher.launch(intent);
                }

                return;
            default:
                // The dialog is cancelled before the activity is finished.
                dialog.cancel();
                this.fragment.requireActivity().finish();
        }
    }
}
