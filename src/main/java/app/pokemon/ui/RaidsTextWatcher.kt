package app.pokemon.ui

import android.text.Editable
import android.text.TextWatcher
import app.select.CoordinateParser
import java.util.Locale
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.ui.pokemon.PokemonFragment
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog
import net.brirenex.data_hub.ui.pokemon.valrolin.ValroLinDialog
import net.brirenex.gps_wrapper.R

/**
 * The Raids screens' text fields: kind 5 the raids' home location (blank or coordinates are stored
 * under KEY_POKEMON_LOCATION, anything else shows invalid_value and stores ""), 6 the location
 * search, 7 the boss search by name.
 */
class RaidsTextWatcher(val kind: Int, val host: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        when (kind) {
            5 -> {
                val fragment = host as PokemonFragment
                val valid = CoordinateParser.parseCoordinates(text) != null || text.trim().isEmpty()
                fragment.binding.load.error = if (valid) "" else fragment.getString(R.string.invalid_value)
                fragment.sessionManager.prefs.edit().putString("KEY_POKEMON_LOCATION", if (valid) text.trim() else "").apply()
            }
            6 -> (host as SelectLocationDialog).locationAdapter?.filter(text)
            else -> (host as ValroLinDialog).bossAdapter?.let { adapter ->
                val query = text.trim().lowercase(Locale.ROOT)
                adapter.differ.submitList((adapter.items as List<Boss>).filter { it.pokemonName.lowercase(Locale.ROOT).contains(query) })
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
