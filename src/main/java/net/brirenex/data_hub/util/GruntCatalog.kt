/*
 * Derives Grunt records from the shared lookup tables and caches two disjoint lists of them.
 * getGrunts and getSpecialGrunts both start from collectSortedNames and keep the names outside or
 * inside the leader set. Each then hands them to buildGrunts, which gives every name a capitalised
 * display name, gender map, type ids and a special id. flattenFilterGrunts expands any such list
 * into FilterGrunt entries.
 */
package net.brirenex.data_hub.util

import net.brirenex.data_hub.database.entities.FilterGrunt
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.util.PokemonLookupTables.CHARACTER_GENDERS as genderById
import net.brirenex.data_hub.util.PokemonLookupTables.CHARACTER_TYPES as typeNameById
import net.brirenex.data_hub.util.PokemonLookupTables.DISPLAY_TYPES as specialNames
import net.brirenex.data_hub.util.PokemonLookupTables.LEADER_TYPES as leaderNames
import net.brirenex.data_hub.util.PokemonLookupTables.SPECIAL_TYPES as hiddenNames

object GruntCatalog {

    /**
     * Both caches are filled on first use, and emptiness is the only unbuilt marker, so an empty
     * result is rebuilt on each call. Callers receive this same list instance.
     */
    private val cachedGrunts = arrayListOf<Grunt>()
    private val cachedSpecialGrunts = arrayListOf<Grunt>()

    fun getGrunts(): ArrayList<Grunt> {
        if (cachedGrunts.isEmpty()) {
            val names = collectSortedNames()
                .filterNot { leaderNames.contains(it) }
            cachedGrunts.addAll(buildGrunts(names))
        }
        return cachedGrunts
    }

    fun getSpecialGrunts(): ArrayList<Grunt> {
        if (cachedSpecialGrunts.isEmpty()) {
            val names = collectSortedNames()
                .filter { leaderNames.contains(it) }
            cachedSpecialGrunts.addAll(buildGrunts(names))
        }
        return cachedSpecialGrunts
    }

    // Distinct names in sorted order, without "extra" and with the hidden names moved to the end.
    fun collectSortedNames(): MutableList<String> {
        val names = hashSetOf<String>()
        names.addAll(typeNameById.values)
        names.addAll(specialNames.values)

        val sortedNames = names.sorted().toMutableList()
        sortedNames.remove("extra")
        // Hidden names are appended in the iteration order of hiddenNames. Sorted [a, b, c] with
        // hidden [a] becomes [b, c, a], and hidden names not already present are never added.
        hiddenNames.forEach {
            if (sortedNames.remove(it)) {
                sortedNames.add(it)
            }
        }
        return sortedNames
    }

    fun buildGrunts(names: List<String>): ArrayList<Grunt> {
        val grunts = arrayListOf<Grunt>()
        names.forEach { name ->
            val genders = linkedMapOf<Int, String>()
            val types = arrayListOf<Int>()

            // Names found in the display table get the single type id 0 and an empty gender map,
            // even if the type table also lists them.
            if (specialNames.values.contains(name)) {
                types.add(0)
            } else {
                typeNameById.forEach { (key, gruntName) ->
                    if (gruntName == name) {
                        if (genderById.containsKey(key)) {
                            // The "m" fallback applies only when the stored gender value is null.
                            genders[key] = genderById[key] ?: "m"
                        }
                        types.add(key)
                    }
                }
            }

            val displayName = if (name.isNotEmpty()) {
                name.first().toString().uppercase() + name.substring(1)
            } else {
                name
            }

            val isLeader = leaderNames.contains(name)
            var specialId = 0
            // This is a case-insensitive substring match: a name found anywhere inside a display
            // value counts, and an empty name matches every value. The last match in map order
            // wins, otherwise the id stays 0.
            val specialNamesMap = specialNames.filterValues { it.contains(name, true) }
            if (specialNamesMap.isNotEmpty()) {
                specialId = specialNamesMap.keys.last()
            }

            grunts.add(Grunt(displayName, isLeader, genders, types, specialId))
        }
        return grunts
    }

    /**
     * Output keeps the input order, with each grunt's entries kept together.
     */
    fun flattenFilterGrunts(list: List<Grunt>): ArrayList<FilterGrunt> {
        val result = arrayListOf<FilterGrunt>()
        list.forEach { grunt ->
            result.addAll(grunt.getFilterGrunt())
        }
        return result
    }
}
