/*
 * Stores each emitted filter entity on the fragment, hands it to a mapper built on the fragment's
 * binding, and, if it has a type id, pushes its category, times of day and dates to the view
 * model.
 */
package com.valdarel.filter

import com.valdarel.filter.domain.entity.ValuesFilterEntity
import com.valdarel.filter.presentation.MapperFilterEntityToFilterFragment
import com.valdarel.filter.presentation.data_range_dialog.DataRangeState
import kotlinx.coroutines.flow.FlowCollector

class ValuesFilterCollector(
    private val fragment: FilterFragment
) : FlowCollector<ValuesFilterEntity> {
    override suspend fun emit(value: ValuesFilterEntity) {
        // Assigned first because every later step reads fragment.valuesFilterEntity rather than
        // value.
        fragment.valuesFilterEntity = value
        val baseMapper = MapperFilterEntityToFilterFragment.Base(fragment.binding)
        fragment.valuesFilterEntity.mapFromFilterEntity(baseMapper)

        fragment.valuesFilterEntity.typeId()?.let {
            fragment.filterViewModel.checkCategory(it)
            fragment.valuesFilterEntity.timeOfDay().forEach {
                fragment.filterViewModel.checkTimeOfDay(it)
            }
            fragment.filterViewModel.setStateRangeDate(
                DataRangeState.Success(
                    fragment.valuesFilterEntity.dates
                )
            )
        }
    }
}
