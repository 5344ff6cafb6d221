package battle

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.pokemon.ui.filterBosses
import app.pokemon.ui.storeHomeLocation
import app.sync.MaxBattleViewModelTask
import kotlinx.coroutines.launch
import net.brirenex.data_hub.database.entities.PowerSpot
import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment
import net.brirenex.data_hub.ui.maxbattle.location.SelectMaxLocationDialog
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog

/**
 * The Max Battle screens' text fields: kind 2 the home location (blank or coordinates are stored
 * under KEY_MAX_BATTLE_LOCATION and coordinates re-measure the loaded power spots; anything else
 * shows invalid_value and stores ""), 3 the location search, 4 the boss search by name.
 */
class MaxBattleTextWatcher(val kind: Int, val host: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null Editable counts as empty text.
        val text = editable?.toString() ?: ""
        when (kind) {
            2 -> {
                // host must be the class that belongs to kind; a wrong pairing fails with
                // ClassCastException.
                val fragment = host as MaxBattleFragment
                val point = storeHomeLocation(fragment.binding.layoutHomeLocation, fragment.sessionManager.prefs, "KEY_MAX_BATTLE_LOCATION", text)
                // A blank or unreadable entry gives null, which leaves the distances as they were.
                if (point != null) {
                    val viewModel = fragment.getViewModel()
                    // pending must hold only PowerSpot rows; each is re-measured before task 9
                    // starts.
                    viewModel.pending.forEach { (it as PowerSpot).updateDistanceToCurrentLocation(point) }
                    viewModel.viewModelScope.launch(block = MaxBattleViewModelTask(viewModel, 9))
                }
            }
            3 -> (host as SelectMaxLocationDialog).locationAdapter?.filter(text)
            else -> (host as SelectMaxBossDialog).bossAdapter?.let { filterBosses(it, text) }
        }
    }

    /**
     * Only afterTextChanged acts; the two other callbacks do nothing.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
