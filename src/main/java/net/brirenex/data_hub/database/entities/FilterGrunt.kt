package net.brirenex.data_hub.database.entities

/** One grunt id of a selected filter, as Grunt.getFilterGrunt() gives it. */
data class FilterGrunt(val gruntID: Int, val extraType: Int, val isLeader: Boolean)
