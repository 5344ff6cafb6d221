package app.pokemon.ui

import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import app.select.CoordinateParser
import app.ui.BaseListAdapter
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.ui.pokemon.PokemonFragment
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog
import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog
import net.brirenex.gps_wrapper.R

/**
 * The Raids screens' text fields: kind 5 the raids' home location (blank or coordinates are stored
 * under KEY_POKEMON_LOCATION, anything else shows invalid_value and stores ""), 6 the location
 * search, 7 the boss search by name.
 */
/**
 * A spawn screen's home location: blank or coordinates are stored under key, anything else shows
 * invalid_value on layout and stores ""; returns the parsed coordinates, if any.
 */
internal fun storeHomeLocation(layout: TextInputLayout, prefs: SharedPreferences, key: String, text: String): Pair<Double, Double>? {
    val point = CoordinateParser.parseCoordinates(text)
    // Whitespace-only text counts as valid and is stored as "", which clears the home location.
    val valid = point != null || text.trim().isEmpty()
    // An empty error replaces any earlier invalid_value message.
    layout.error = if (valid) "" else layout.context.getString(R.string.invalid_value)
    // Invalid text is stored as "", so a bad entry also erases a previously valid location.
    // apply() writes in the background.
    prefs.edit().putString(key, if (valid) text.trim() else "").apply()
    return point
}

/** A boss picker's search: shows the adapter's bosses whose name contains text, ignoring case. */
internal fun filterBosses(adapter: BaseListAdapter, text: String) {
    // Locale.ROOT keeps matches the same on every device; for example, a Turkish locale would
    // otherwise change how "I" lowercases.
    val query = text.trim().lowercase(Locale.ROOT)
    // Filters the full items list, not the rows on screen, so widening the query brings rows back.
    // An empty query shows every boss.
    adapter.differ.submitList((adapter.items as List<Boss>).filter { it.pokemonName.lowercase(Locale.ROOT).contains(query) })
}

class RaidsTextWatcher(val kind: Int, val host: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        // Any kind other than 5 or 6 is treated as the boss search and needs a SelectBossDialog
        // host.
        when (kind) {
            5 -> {
                val fragment = host as PokemonFragment
                storeHomeLocation(fragment.binding.layoutHomeLocation, fragment.sessionManager.prefs, "KEY_POKEMON_LOCATION", text)
            }
            // Before the dialog sets its adapter, the typed text is ignored.
            6 -> (host as SelectLocationDialog).locationAdapter?.filter(text)
            else -> (host as SelectBossDialog).bossAdapter?.let { filterBosses(it, text) }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
