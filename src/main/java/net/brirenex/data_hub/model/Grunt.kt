/*
 * Models one grunt entry for a data-bound list, keeping its selection and chosen gender in
 * observable fields the views can watch. getFilterGrunt turns the entry into FilterGrunt rows, one
 * per id, narrowed by the selected gender.
 */
package net.brirenex.data_hub.model

import net.brirenex.data_hub.database.entities.FilterGrunt
import androidx.databinding.ObservableField

data class Grunt(
    val name: String,
    val isLeader: Boolean,
    val mapsGender: Map<Int, String>,
    val ids: List<Int>,
    val extraType: Int,
    var genderSelect : Int = GenderTypeEnum.ALL.id
){
    val isSelect = ObservableField(false)
    val genderDrawable = ObservableField(GenderTypeEnum.ALL.resId)

    /**
     * Use this rather than assigning genderSelect directly, so the bound gender icon stays in step
     * with the selection.
     */
    fun setGender(id : Int){
        genderSelect = id
        genderDrawable.set(GenderTypeEnum.valueOf(id).resId)
    }

    fun setSelect(value: Boolean) {
        isSelect.set(value)
    }

    fun hasSelect(): Boolean = isSelect.get() == true

    fun hasGender() = mapsGender.isNotEmpty()

    fun toggleSelect() {
        isSelect.set(isSelect.get() != true)
    }

    fun getFilterGrunt(): List<FilterGrunt> {
        return mutableListOf<FilterGrunt>().also { filterGrunt ->
            when(genderSelect){
                GenderTypeEnum.ALL.id -> {
                    for (id in ids) {
                        filterGrunt.add(FilterGrunt(id, extraType, isLeader))
                    }
                }
                else -> {
                    for (id in ids) {
                        // Ids absent from mapsGender are dropped. For example, ids [1,2,3] with
                        // mapsGender {1:"m",2:"f"} and MALE selected yields only id 1. Any gender
                        // id other than ALL, MALE or FEMALE yields an empty list.
                        if (mapsGender.containsKey(id) && (
                            (genderSelect == GenderTypeEnum.MALE.id && mapsGender[id] == "m") ||
                             (genderSelect == GenderTypeEnum.FEMALE.id && mapsGender[id] == "f"))){
                            filterGrunt.add(FilterGrunt(id, extraType, isLeader))
                        }
                    }
                }
            }
        }
    }
}
