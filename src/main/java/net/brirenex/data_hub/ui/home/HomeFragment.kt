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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels

import app.binding.GruntLeaderSettingsBaseBinding
import app.select.BaseHiltFragment
import app.select.CityListAdapter
import app.select.CoordinateParser
import app.select.GruntListAdapter
import app.select.HomeClickListener
import app.select.HomeItemClickListener
import app.select.HomeResultHandler
import app.select.PermissionDialogListener
import app.sync.CityViewModel
import app.ui.BaseListAdapter

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import locations.JoystickAdapter
import locations.JoystickItem

import net.brirenex.data_hub.model.LoadDataEnum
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

    /** Held by the activity, so the two filter dialogs share it with this screen. */
    val viewModel: CityViewModel by activityViewModels()

    /** The selected cities (chips), the grunt filters and the leader filters. */
    @JvmField
    var cityAdapter: BaseListAdapter? = null

    @JvmField
    var gruntAdapter: BaseListAdapter? = null

    @JvmField
    var leaderAdapter: BaseListAdapter? = null

    /** What the next stop count is for: START_SERVICE starts the overlay, RESET only reloads. */
    @JvmField
    var loadDataType = LoadDataEnum.NONE

    /**
     * Throws if it is called before injection sets sessionManager.
     */
    fun getSessionManager(): SettingsStore = sessionManager!!

    /**
     * Defaults to an empty string when nothing was saved. initToolbar then asks
     * findJoystickServices to show its toasts.
     */
    fun getJoystickConfig(): String = getSessionManager().prefs.getString("GPS_JOYSTICK_CONFIG", "")!!

    override fun getLayoutId(): Int = R.layout.fragment_home

    fun checkOverlayPermission() {
        // Overlay permission is only checked at runtime from M upward, so older versions enable
        // the toggle straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getBinding().actionTogglePlayPause.isEnabled = true
            return
        }
        if (!Settings.canDrawOverlays(requireActivity())) {
            // The toggle stays disabled until the permission is granted. The dialog cannot be
            // dismissed, so the user has to answer it.
            getBinding().actionTogglePlayPause.isEnabled = false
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
            // Both buttons go to PermissionDialogListener: kind 0 for yes and kind 1 for no.
            alertDialogBuilder.create().show()
        } else {
            getBinding().actionTogglePlayPause.isEnabled = true
        }
    }

    fun findJoystickServices(context: FragmentActivity, notify: Boolean): List<ResolveInfo> {
        // Every installed service that answers this action is a candidate. Flags 0 adds no extra
        // match filters.
        val intent = Intent("theappninjas.gpsjoystick.TELEPORT")
        val packageManager = context.packageManager
        val infos: List<ResolveInfo> = packageManager.queryIntentServices(intent, 0)
        // The picker is hidden on every call. initToolbar shows it again only when more than one
        // service matches.
        getBinding().gpsJoystickLayout.visibility = View.GONE
        if (infos.isEmpty()) {
            // notify only controls the toasts; the list is returned either way.
            if(notify) Toast.makeText(context, getString(R.string.gps_joystick_not_found), Toast.LENGTH_SHORT).show()
            return infos
        }
        // With several services the toast only warns. The whole list still goes back to
        // initToolbar, which builds the picker from it.
        if(infos.size > 1 && notify) Toast.makeText(context, getString(R.string.gps_joystick_multi), Toast.LENGTH_SHORT).show()
        return infos
    }

    /** The toggle reads Stop while a service runs (it is selected) and Start otherwise. */
    fun updateStartStopButton() {
        val toggle = getBinding().actionTogglePlayPause
        toggle.text = getString(if (toggle.isSelected) R.string.stop else R.string.start)
    }

    override fun initToolbar() {
        // HomeResultHandler kinds 5, 6 and 7 tie each adapter to its own callback. Kinds 0 to 4
        // are taken by the collectors in initListeners.
        cityAdapter = CityListAdapter(HomeResultHandler(this, 5))
        gruntAdapter = GruntListAdapter(HomeResultHandler(this, 6))
        leaderAdapter = GruntListAdapter(HomeResultHandler(this, 7))
        getBinding().filterCity.adapter = cityAdapter
        getBinding().listGrunt.adapter = gruntAdapter
        getBinding().listLeader.adapter = leaderAdapter

        val prefs = getSessionManager().prefs
        // Stored as "lat,lng" text. When nothing is saved, the box shows the default pair.
        getBinding().homeLocation.setText(prefs.getString("KEY_HOME_LOCATION", "40.000000,-3.000000"))
        getBinding().checkCopy.isChecked = prefs.getBoolean("KEY_COPY_MODE", false)
        // The selection is set before updateStartStopButton, which reads it to choose the text.
        getBinding().actionTogglePlayPause.isSelected = isAnyServiceRunning()
        updateStartStopButton()

        // This runs on every toolbar setup, so a permission revoked in settings disables the
        // toggle again.
        checkOverlayPermission()

        //joystick_config
        val context = requireActivity()
        // Toasts only when no config is saved. With zero services "" is saved again, so the
        // not-found toast repeats on each visit.
        var notify = false

        if (getJoystickConfig().isEmpty()) {
            notify = true
        }

        val services = findJoystickServices(context, notify)
        // The saved config is "packageName:serviceClassName". With no service an empty value is
        // saved, and with exactly one it is saved without asking.
        when(services.size) {
            0 -> getSessionManager().setJoystickConfig("")
            1 -> getSessionManager().setJoystickConfig(services[0].serviceInfo.packageName + ":" + services[0].serviceInfo.name)
            else -> {
                // With several matching services the user picks one in the gpsJoystick dropdown,
                // and HomeItemClickListener saves the choice.
                getBinding().gpsJoystickLayout.visibility = View.VISIBLE
                val pm = context.packageManager
                val items = services.map {
                    // The id uses the same packageName:name form that setJoystickConfig stores, so
                    // the saved choice can be matched against it.
                    JoystickItem(it.serviceInfo.packageName + ":" + it.serviceInfo.name,
                        pm.getApplicationLabel(it.serviceInfo.applicationInfo).toString(),
                        pm.getApplicationIcon(it.serviceInfo.applicationInfo))
                }
                val dropdown = getBinding().root.findViewById<MaterialAutoCompleteTextView>(R.id.gpsJoystick)
                dropdown.setAdapter(JoystickAdapter(context, items))
                // The saved choice is shown again only if it is still among the services.
                // Otherwise the dropdown stays empty until the user picks one.
                items.firstOrNull { it.id == getJoystickConfig() }?.let { dropdown.setText(it.name, false) }
            }
        }
    }

    override fun initViews() {
        val binding = getBinding()
        // The second argument picks the action inside HomeClickListener, so each kind has to stay
        // with its button.
        binding.actionTogglePlayPause.setOnClickListener(HomeClickListener(this, 0))
        binding.actionResetData.setOnClickListener(HomeClickListener(this, 1))
        binding.actionAddGrunt.setOnClickListener(HomeClickListener(this, 2))
        binding.actionClearGrunt.setOnClickListener(HomeClickListener(this, 3))
        binding.actionAddLeader.setOnClickListener(HomeClickListener(this, 4))
        binding.actionClearLeader.setOnClickListener(HomeClickListener(this, 5))
        binding.actionAddLocation.setOnClickListener(HomeClickListener(this, 6))
        binding.actionClearCity.setOnClickListener(HomeClickListener(this, 7))

        // The raw text is parsed but the trimmed text is stored. Input is accepted when it parses
        // as coordinates or is blank; anything else shows invalid_value and stores "", which hides
        // the overlay's Home button.
        binding.homeLocation.doAfterTextChanged { editable ->
            val trimmed = editable?.toString()?.trim() ?: ""
            val valid = CoordinateParser.parseCoordinates(editable?.toString()) != null || trimmed.isEmpty()
            binding.layoutHomeLocation.error = if (valid) "" else getString(R.string.invalid_value)
            getSessionManager().prefs.edit().putString("KEY_HOME_LOCATION", if (valid) trimmed else "").apply()
        }
        binding.checkCopy.setOnCheckedChangeListener { _, isChecked ->
            getSessionManager().prefs.edit().putBoolean("KEY_COPY_MODE", isChecked).apply()
        }
        binding.root.findViewById<MaterialAutoCompleteTextView>(R.id.gpsJoystick).onItemClickListener =
            HomeItemClickListener(this)
    }

    override fun initListeners() {
        // Each kind from 0 to 4 routes its flow to its own branch of HomeResultHandler.
        collectState(viewModel.selectedCitiesView, HomeResultHandler(this, 0))
        collectState(viewModel.filtersView, HomeResultHandler(this, 1))
        collectState(viewModel.loadingStateView, HomeResultHandler(this, 2))
        collectState(viewModel.stopCountStateView, HomeResultHandler(this, 3))
        collectState(viewModel.sharedEvents, HomeResultHandler(this, 4))
    }

    override fun initObservers() {
    }
}
