package net.brirenex.data_hub.database.views

/**
 * One row of the view MaxBoss: the columns of Boss, read from the max-battle tables.
 */
class MaxBoss(
    pokemonID: Int,
    ratingTypeID: Int,
    form: Int,
    icons: Int?,
    pokemonName: String,
    thumbnails: String,
    template: String,
    selected: Boolean?
) : Boss(pokemonID, ratingTypeID, form, icons, pokemonName, thumbnails, template, selected)
