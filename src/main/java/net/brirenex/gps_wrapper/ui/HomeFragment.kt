/*
 * Builds the home screen and restores saved settings from Paper storage into it: the data mode
 * radio group, three selectable lists (grunt types, countries, genders), the copy mode checkbox
 * and the default location. The three lists are each shown through a GruntListAdapter paired with
 * a SelectionCallback that holds the saved list for that category. The toggle button is enabled
 * only while overlay permission is granted, and the permission launcher checks again when the user
 * returns. The fragment also finds services that answer a teleport intent and stores the choice or
 * shows a spinner for it. binding is non-null only between onCreateView and onDestroyView, so
 * every method using binding!! must run inside that window.
 */
package net.brirenex.gps_wrapper.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.paperdb.Paper

import net.brirenex.gps_wrapper.GPSWrapperApplication
import net.brirenex.gps_wrapper.OverlayService
import net.brirenex.gps_wrapper.R

import listeners.ClickListener
import listeners.CopyModeListener
import listeners.DataModeListener
import listeners.HomeRunnable
import listeners.JoystickSelectionListener
import listeners.PermissionDialogListener
import listeners.SelectionCallback

import watchers.DefaultLocationWatcher

import databinding.FragmentHomeBinding

import items.CountryItem
import items.GenderItem
import items.GruntItem
import items.GruntListAdapter

import joystick.JoystickAdapter
import joystick.JoystickItem

class HomeFragment : Fragment() {
    /**
     * Flipped only by toggleRefreshing in this class; it is never read here.
     */
    var refreshing = false
    /**
     * Seeded from OverlayService.toggleState on each view creation and flipped by toggleService
     * before it starts or stops the service.
     */
    var serviceEnabled = false
    /**
     * Registered in onCreateView, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in onCreateView and set back to null in onDestroyView; each binding!! outside that
     * window throws.
     */
    var binding: FragmentHomeBinding? = null
    lateinit var gruntRecycleAdapter: GruntListAdapter

    companion object {
        /**
         * Code 0, passed to HomeRunnable and ClickListener where the other calls pass literal 1 or
         * 2.
         */
        const val NONE = 0

        /**
         * Expects "lat,lng" in decimal degrees; "41.66, -0.89" passes, "91,0" fails on latitude. A
         * part that is not a number is rejected before toFloat() runs, so it also returns
         * false.
         */
        fun isValidLocation(homeFragment: HomeFragment, location: String?): Boolean {
            if (location == null || location.isEmpty()) {
                return false
            }
            val parts = location.split(",")
            // Splitting on commas gives one part for "41.6" and three for "1,2,3", and both are
            // rejected.
            if (parts.isEmpty() || parts.size != 2) {
                return false
            }
            if (parts.any { it.trim().toFloatOrNull() == null }) {
                return false
            }
            val lat = (parts[0].trim()).toFloat()
            // Both bounds are inclusive, so exactly 90 or -90 passes.
            if (lat < -90f || lat > 90f) {
                return false
            }
            val lng = (parts[1].trim()).toFloat()
            // Same inclusive rule for longitude: "0,180" returns true and "0,180.5" returns false.
            return !(lng < -180 || lng > 180)
        }

        /**
         * Each item's selected flag comes from the saved "grunts" list, whose default is
         * ["grunt","dragon"]. An empty saved list marks every shown item selected. The stored
         * dataMode decides which icon keys are kept: "grunt" drops leaderTypes, "leader" keeps
         * only them, and "mixed" or any other value keeps all. The mode is read again for each
         * icon entry.
         */
        fun buildGruntItems(): ArrayList<GruntItem> {
            val grunts: ArrayList<String> =
                Paper.book().read("grunts", arrayListOf("grunt", "dragon"))!!
            val filteredMap = GruntItem.icons.filter { (key, _) ->
                when (Paper.book().read<String>("dataMode", "grunt")!!) {
                    "grunt" -> !GruntListAdapter.leaderTypes.contains(key)
                    "leader" -> GruntListAdapter.leaderTypes.contains(key)
                    "mixed" -> true
                    else -> {
                        true
                    }
                }
            }
            return filteredMap.map { (key, value) ->
                GruntItem().apply {
                    this.type = key
                    this.name = GruntItem.names[key]!!
                    this.icon = GPSWrapperApplication.defaultConfig.getDrawable(value)
                    this.selected = grunts.isEmpty() || grunts.contains(key)
                }
            } as ArrayList<GruntItem>
        }
        /**
         * When nothing is stored, every country key is returned, so all countries start out
         * selected.
         */
        fun loadCountries(): ArrayList<String> = Paper.book().read("countries", ArrayList(CountryItem.names.keys))!!
        /**
         * Returns "" when no joystick service has been saved; onCreateView treats that as not
         * configured yet.
         */
        fun getJoystickConfig(): String = Paper.book().read("GPS_JOYSTICK_CONFIG", "")!!
    }

    /**
     * Below API 23 overlays need no runtime grant, so the button is enabled at once. Otherwise the
     * button stays disabled until a later call finds the permission, for example the launcher
     * callback. The dialog cannot be dismissed by tapping outside it, and its two buttons share
     * PermissionDialogListener with codes 0 and 1.
     */
    fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding!!.toggleServiceButton.isEnabled = true
            return
        }
        if (!Settings.canDrawOverlays(requireActivity())) {
            binding!!.toggleServiceButton.isEnabled = false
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
            binding!!.toggleServiceButton.isEnabled = true
        }
    }

    /**
     * Always hides the joystick layout first; onCreateView shows it again only when more than one
     * service matches. With notify, a toast appears for zero matches or for several, and the list
     * is returned either way.
     */
    fun findJoystickServices(context: FragmentActivity, notify: Boolean): List<ResolveInfo> {
        val intent = Intent("theappninjas.gpsjoystick.TELEPORT")
        val packageManager = context.packageManager
        val infos: List<ResolveInfo> = packageManager.queryIntentServices(intent, 0)
        binding!!.gpsJoystickLayout.visibility = View.GONE
        if (infos.isEmpty()) {
            if(notify) Toast.makeText(context, getString(R.string.gps_joystick_not_found), Toast.LENGTH_SHORT).show()
            return infos
        }
        if(infos.size > 1 && notify) Toast.makeText(context, getString(R.string.gps_joystick_multi), Toast.LENGTH_SHORT).show()
        return infos
    }

    fun toggleRefreshing() {
        refreshing = !refreshing
        // requireActivity throws once the fragment is detached; the catch keeps that from
        // crashing, but the flag has already flipped without a UI update.
        try {
            requireActivity().runOnUiThread(HomeRunnable(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The flag flips even when the fragment is not added, but then no intent is sent. Enabling
     * starts the overlay service in the foreground and finishes the host activity; disabling stops
     * the service.
     */
    fun toggleService() {
        serviceEnabled = !serviceEnabled
        if (isAdded) {
            val serviceIntent = Intent(requireActivity(), OverlayService::class.java)
            requireActivity().runOnUiThread(HomeRunnable(this, NONE))
            if (serviceEnabled) {
                ContextCompat.startForegroundService(requireActivity(), serviceIntent)
                requireActivity().finish()
            } else {
                requireActivity().stopService(serviceIntent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first, because every later step, checkOverlayPermission included, dereferences
        // binding.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        serviceEnabled = OverlayService.toggleState
        requireActivity().runOnUiThread(HomeRunnable(this, NONE))
        checkOverlayPermission()

        // A stored value other than the three modes leaves the group unchecked. The listener is
        // attached only after the check, so restoring the saved mode does not fire
        // DataModeListener.
        when (Paper.book().read<String>("dataMode", "grunt")!!) {
            "grunt"  -> binding!!.dataModeGroup.check(R.id.dataModeGrunt)
            "leader" -> binding!!.dataModeGroup.check(R.id.dataModeLeader)
            "mixed"  -> binding!!.dataModeGroup.check(R.id.dataModeMixed)
        }
        binding!!.dataModeGroup.setOnCheckedChangeListener(DataModeListener(this))
        // This list goes to SelectionCallback with code 2; buildGruntItems reads "grunts" again on
        // its own to set the initial flags.
        val grunts: ArrayList<String> =
            Paper.book().read("grunts", arrayListOf("grunt","dragon"))!!
        val gridLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding!!.gruntList.layoutManager = gridLayoutManager
        binding!!.gruntList.setHasFixedSize(true)

        var spacingDecoration = DividerItemDecoration(binding!!.gruntList.context, DividerItemDecoration.VERTICAL)
        binding!!.gruntList.addItemDecoration(spacingDecoration)

        var itemAnimator = DefaultItemAnimator()
        binding!!.gruntList.itemAnimator = itemAnimator

        var grunts2 = GruntListAdapter.leaderTypes
        gruntRecycleAdapter = GruntListAdapter(buildGruntItems(), SelectionCallback(grunts, 2))
        binding!!.gruntList.adapter = gruntRecycleAdapter

        // Handed to the country SelectionCallback (code 0); a second read below sets the initial
        // flags.
        val countries = loadCountries()

        val layoutCountryManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding!!.countryList.layoutManager = layoutCountryManager
        binding!!.countryList.setHasFixedSize(true)

        spacingDecoration = DividerItemDecoration(binding!!.countryList.context, DividerItemDecoration.VERTICAL)
        binding!!.countryList.addItemDecoration(spacingDecoration)

        itemAnimator = DefaultItemAnimator()
        binding!!.countryList.itemAnimator = itemAnimator

        val selectedCountries = loadCountries()
        val countryItems = CountryItem.icons.map { (key, value) ->
            CountryItem().apply {
                this.type = key
                this.name = CountryItem.names[key]!!
                this.icon = GPSWrapperApplication.defaultConfig.getDrawable(value)
                // Countries follow the grunt rule: an empty saved list selects every country.
                this.selected = selectedCountries.isEmpty() || selectedCountries.contains(key)
            }
        } as ArrayList<CountryItem>

        binding!!.countryList.adapter = GruntListAdapter(countryItems, SelectionCallback(countries, 0))

        val genders: ArrayList<String> = Paper.book().read("genders", ArrayList())!!
        val genderLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding!!.genderList.layoutManager = genderLayoutManager
        binding!!.genderList.setHasFixedSize(true)

        spacingDecoration = DividerItemDecoration(binding!!.genderList.context, DividerItemDecoration.VERTICAL)
        binding!!.genderList.addItemDecoration(spacingDecoration)

        itemAnimator = DefaultItemAnimator()
        binding!!.genderList.itemAnimator = itemAnimator

        // Unlike grunts and countries, genders default to empty and only listed keys are selected,
        // so nothing is selected on first run.
        val selectedGenders: ArrayList<String> = Paper.book().read("genders", ArrayList())!!
        val genderItems = GenderItem.icons.map { (key, value) ->
            GenderItem().apply {
                this.type = key
                this.name = GenderItem.names[key]!!
                this.icon = GPSWrapperApplication.defaultConfig.getDrawable(value)
                this.selected = selectedGenders.contains(key)
            }
        } as ArrayList<GenderItem>

        binding!!.genderList.adapter = GruntListAdapter(genderItems, SelectionCallback(genders, 1))

        val onCheckedChangeListener = CopyModeListener(1)
        // Restored before the listener is attached, so loading the saved value does not call
        // CopyModeListener.
        binding!!.copyModeCheckBox.isChecked = Paper.book().read("copy", false)!!
        binding!!.copyModeCheckBox.setOnCheckedChangeListener(onCheckedChangeListener)

        // The watcher is added after setText, so showing the stored or fallback coordinates does
        // not trigger DefaultLocationWatcher.
        binding!!.defaultLocationEditText.setText(Paper.book().read<String>("defaultLocation", "41.661012,-0.893407")!!)
        binding!!.defaultLocationEditText.addTextChangedListener(DefaultLocationWatcher(2, this))

        // Returning from the launched activity reruns checkOverlayPermission, which can re-enable
        // the toggle button once overlay permission is granted.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                checkOverlayPermission()
            }
        // Codes 0, 1 and 2 let a single ClickListener type tell the three buttons apart.
        binding!!.toggleServiceButton.setOnClickListener(ClickListener(this, NONE))
        binding!!.reloadButton.setOnClickListener(ClickListener(this, 1))
        binding!!.clearCoordinatesArrivedButton.setOnClickListener(ClickListener(this, 2))

        //joystick_config
        val context = requireActivity()
        var notify = false

        // Toasts appear only while no service is saved. Since zero matches store "" again, the
        // not-found toast returns on each view creation until a service is installed.
        if (getJoystickConfig().isEmpty()) {
            notify = true
        }

        val l  = findJoystickServices(context, notify) as List<ResolveInfo>
        var selected = ""
        // Zero matches store "", one match stores "package:ServiceClass" without asking, and
        // several matches show the spinner and leave the saved value as it was.
        when(l.size) {
            0 -> Paper.book().write("GPS_JOYSTICK_CONFIG", selected)
            1 -> Paper.book().write("GPS_JOYSTICK_CONFIG", l[0].serviceInfo.packageName + ":" + l[0].serviceInfo.name)
            else -> {
                binding!!.gpsJoystickLayout.visibility = View.VISIBLE
                val items = ArrayList<JoystickItem>()
                val pm: PackageManager = context.packageManager
                for (resolveInfo in l) {
                    // Uses the same "package:name" id format as the single-match case, so the
                    // saved config can be matched against spinner items.
                    val id = resolveInfo.serviceInfo.packageName + ":" + resolveInfo.serviceInfo.name
                    val name = pm.getApplicationLabel(resolveInfo.serviceInfo.applicationInfo).toString()
                    val icon = pm.getApplicationIcon(resolveInfo.serviceInfo.applicationInfo)

                    items.add(JoystickItem(id, name, icon))
                }
                // Create the adapter for the spinner
                val adapter = JoystickAdapter(context, items)
                // Set the currently selected item in the spinner
                val currentConfig = getJoystickConfig()
                // Yields -1 when no item's id equals the saved config, for example when it is
                // still "".
                val selectedIndex = adapter.items.indexOfFirst{ it.id == currentConfig }
                // Set the adapter and selected item for the spinner
                binding!!.gpsJoystickSpinner.adapter = adapter
                binding!!.gpsJoystickSpinner.setSelection(selectedIndex)
                // Handle item selection changes
                binding!!.gpsJoystickSpinner.onItemSelectedListener = JoystickSelectionListener(Paper.book(), adapter)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any call that reaches binding!!, such as a late toggleRefreshing runnable or
        // permission result, throws NullPointerException.
        binding = null
    }
}
