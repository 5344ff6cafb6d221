package net.brirenex.data_hub.util

import net.brirenex.gps_wrapper.R

/**
 * The grunt and leader lookup tables, as PokemonLookupTables.java holds them (that file stays out of
 * the build; these are its tables on the Kotlin collections API).
 */
object PokemonLookupTables {
    @JvmField
    val CHARACTER_GENDERS = hashMapOf(
        4 to "m", 5 to "f", 6 to "f", 7 to "m", 8 to "f", 9 to "m", 10 to "f", 11 to "m", 12 to "f",
        13 to "m", 14 to "f", 15 to "m", 16 to "f", 17 to "m", 18 to "f", 19 to "m", 20 to "f", 21 to "m",
        22 to "f", 23 to "m", 24 to "f", 25 to "m", 26 to "f", 27 to "m", 28 to "f", 29 to "m", 30 to "f",
        31 to "m", 32 to "f", 33 to "m", 34 to "f", 35 to "m", 36 to "f", 37 to "m", 38 to "f", 39 to "m",
        45 to "m", 46 to "f", 47 to "f", 48 to "m", 49 to "f", 50 to "m"
    )
    @JvmField
    val DISPLAY_TYPES = hashMapOf(
        7 to "gimmighoul", 8 to "kecleon", 9 to "showcase"
    )
    @JvmField
    val CHARACTER_TYPES = hashMapOf(
        0 to "extra", 4 to "grunt", 5 to "grunt", 6 to "bug", 7 to "bug", 8 to "darkness", 9 to "darkness",
        10 to "dark", 11 to "dark", 12 to "dragon", 13 to "dragon", 14 to "fairy", 15 to "fairy",
        16 to "fighting", 17 to "fighting", 18 to "fire", 19 to "fire", 20 to "flying", 21 to "flying",
        22 to "grass", 23 to "grass", 24 to "ground", 25 to "ground", 26 to "ice", 27 to "ice",
        28 to "metal", 29 to "metal", 30 to "normal", 31 to "normal", 32 to "poison", 33 to "poison",
        34 to "psychic", 35 to "psychic", 36 to "rock", 37 to "rock", 38 to "water", 39 to "water",
        41 to "cliff", 42 to "arlo", 43 to "sierra", 44 to "giovanni", 45 to "decoy", 46 to "decoy",
        47 to "ghost", 48 to "ghost", 49 to "electric", 50 to "electric", 500 to "npc", 501 to "npc",
        502 to "npc", 503 to "npc", 504 to "npc", 505 to "npc", 506 to "npc", 507 to "npc", 508 to "npc",
        509 to "npc", 510 to "npc"
    )
    @JvmField
    val SPECIAL_TYPES = arrayListOf("decoy", "kecleon", "showcase", "npc", "gimmighoul")
    @JvmField
    val LEADER_TYPES = arrayListOf("cliff", "arlo", "sierra", "giovanni")
    @JvmField
    val BOSS_TYPES = arrayListOf("giovanni")
    @JvmField
    val TYPE_ICONS = hashMapOf(
        "kecleon" to R.mipmap.type_kecleon, "gimmighoul" to R.mipmap.type_gimmighoul,
        "giovanni" to R.mipmap.type_giovanni, "arlo" to R.mipmap.type_arlo, "cliff" to R.mipmap.type_cliff,
        "sierra" to R.mipmap.type_sierra, "npc" to R.mipmap.type_npc, "grunt" to R.mipmap.type_grunt,
        "bug" to R.mipmap.type_bug, "darkness" to R.mipmap.type_dark, "dark" to R.mipmap.type_dark,
        "dragon" to R.mipmap.type_dragon, "fairy" to R.mipmap.type_fairy,
        "fighting" to R.mipmap.type_fighting, "fire" to R.mipmap.type_fire,
        "flying" to R.mipmap.type_flying, "ghost" to R.mipmap.type_ghost, "grass" to R.mipmap.type_grass,
        "ground" to R.mipmap.type_ground, "ice" to R.mipmap.type_ice, "normal" to R.mipmap.type_normal,
        "poison" to R.mipmap.type_poison, "psychic" to R.mipmap.type_psychic, "rock" to R.mipmap.type_rock,
        "metal" to R.mipmap.type_metal, "water" to R.mipmap.type_water,
        "electric" to R.mipmap.type_electric, "showcase" to R.mipmap.type_showcase,
        "decoy" to R.mipmap.type_decoy
    )
}
