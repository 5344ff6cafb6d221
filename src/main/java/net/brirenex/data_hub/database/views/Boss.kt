package net.brirenex.data_hub.database.views

import androidx.databinding.ObservableField

/**
 * One row of the view Boss: a raid boss with its rating and the name and thumbnail of the
 * matching PokemonMaster row. selected is the flag the lists observe.
 */
open class Boss(
    @JvmField val pokemonID: Int,
    @JvmField val ratingTypeID: Int,
    @JvmField val form: Int,
    @JvmField val icons: Int?,
    @JvmField val pokemonName: String,
    @JvmField val thumbnails: String,
    @JvmField val template: String,
    selected: Boolean?
) {
    /**
     * The constructor value is wrapped so bound views update when set() changes it. A null start
     * value stays null.
     */
    @JvmField val selected = ObservableField(selected)

    /** What a row shows: name, image and count. */
    fun getKey() = "$pokemonName $thumbnails $icons"
}
