package net.brirenex.data_hub.ui.home

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import app.binding.GruntLeaderSettingsBaseBinding
import app.select.BaseHiltFragment
import app.select.PermissionDialogListener

import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R

class HomeFragment : BaseHiltFragment<GruntLeaderSettingsBaseBinding>() {
    // Set by the Hilt base on attach.
    @JvmField
    var sessionManager: SettingsStore? = null

    // Registered when the fragment is built, before it is started, as the Activity Result API
    // requires. When the settings screen returns, the permission is checked again and the
    // toggle is enabled or disabled.
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkOverlayPermission()
        }

    companion object {

        /**
         * Expects "lat,lng" in decimal degrees; "41.66, -0.89" passes, "91,0" fails on latitude. A
         * part that is not a number makes toFloat() throw NumberFormatException rather than return
         * false.
         */
        fun isValidLocation(homeFragment: HomeFragment, location: String?): Boolean {
            if (location == null || location.isEmpty()) {
                return false
            }
            val parts = location.split(",")
            // A string with no comma or with two commas is rejected here, before any parsing.
            if (parts.isEmpty() || parts.size != 2) {
                return false
            }
            val lat = (parts[0].trim()).toFloat()
            if (lat < -90f || lat > 90f) {
                return false
            }
            val lng = (parts[1].trim()).toFloat()
            return !(lng < -180 || lng > 180)
        }

    }

    fun getSessionManager(): SettingsStore = sessionManager!!

    /**
     * Defaults to an empty string when nothing was saved. initToolbar then asks
     * findJoystickServices to show its toasts.
     */
    fun getJoystickConfig(): String = getSessionManager().prefs.getString("GPS_JOYSTICK_CONFIG", "")!!

    override fun getLayoutId(): Int = R.layout.fragment_home

    // The binding's labels are positional: clearLeaderButton holds actionTogglePlayPause and
    // homeLocationLayout holds gpsJoystickLayout.
    fun checkOverlayPermission() {
        // Overlay permission is only checked at runtime from M upward, so older versions enable
        // the toggle straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getBinding().clearLeaderButton.isEnabled = true
            return
        }
        if (!Settings.canDrawOverlays(requireActivity())) {
            // The toggle stays disabled until the permission is granted. The dialog cannot be
            // dismissed, so the user has to answer it.
            getBinding().clearLeaderButton.isEnabled = false
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            alertDialogBuilder.setTitle(getString(R.string.permission_dialog_title))
            alertDialogBuilder.setMessage(getString(R.string.permission_dialog_message))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(
                getString(R.string.yes),
                PermissionDialogListener(this, 0)
            )
            alertDialogBuilder.setNegativeButton(
                getString(R.string.no),
                PermissionDialogListener(this, 1)
            )
            alertDialogBuilder.create().show()
        } else {
            getBinding().clearLeaderButton.isEnabled = true
        }
    }

    fun findJoystickServices(context: FragmentActivity, notify: Boolean): List<ResolveInfo> {
        val intent = Intent("theappninjas.gpsjoystick.TELEPORT")
        val packageManager = context.packageManager
        val infos: List<ResolveInfo> = packageManager.queryIntentServices(intent, 0)
        // The picker is hidden on every call. initToolbar shows it again only when more than one
        // service matches.
        getBinding().homeLocationLayout.visibility = View.GONE
        if (infos.isEmpty()) {
            // notify only controls the toasts; the list is returned either way.
            if(notify) Toast.makeText(context, getString(R.string.gps_joystick_not_found), Toast.LENGTH_SHORT).show()
            return infos
        }
        if(infos.size > 1 && notify) Toast.makeText(context, getString(R.string.gps_joystick_multi), Toast.LENGTH_SHORT).show()
        return infos
    }

    override fun initToolbar() {
        checkOverlayPermission()

        //joystick_config
        val context = requireActivity()
        var notify = false

        if (getJoystickConfig().isEmpty()) {
            notify = true
        }

        val l  = findJoystickServices(context, notify) as List<ResolveInfo>
        var selected = ""
        // The saved config is "packageName:serviceClassName". With no service an empty value is
        // saved, and with exactly one it is saved without asking.
        when(l.size) {
            0 -> getSessionManager().setJoystickConfig(selected)
            1 -> getSessionManager().setJoystickConfig(l[0].serviceInfo.packageName + ":" + l[0].serviceInfo.name)
            else -> {
                // With several matching services the user picks one in the gpsJoystick dropdown,
                // and HomeItemClickListener saves the choice.
                getBinding().homeLocationLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }
}
