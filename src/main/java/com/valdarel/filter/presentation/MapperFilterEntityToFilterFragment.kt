/*
 * Pushes stored filter values into the filter screen's views by implementing the entity's mapper
 * with a Unit result. For each nullable boolean filter, a value enables its label and switch and
 * sets the switch, while null only disables the label. Range sliders, the date range text and the
 * location text change only when their values are present. Dates are reformatted by the private
 * convertDate helper.
 */
package com.valdarel.filter.presentation

import com.valdarel.filter.databinding.FilterFragmentBinding
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import java.text.SimpleDateFormat
import java.util.Locale

interface MapperFilterEntityToFilterFragment : ValuesFilterEntity.Mapper<Unit> {
    class Base(
        private val binding: FilterFragmentBinding
    ) : MapperFilterEntityToFilterFragment {
        override fun mapFromFilterEntity(
            eventTypeId: List<Int>?,
            addressEvent: String?,
            distanceInMeters: String?,
            longitude: Double?,
            latitude: Double?,
            startDate: String?,
            endDate: String?,
            numberOfParticipantsMin: Int?,
            numberOfParticipantsMax: Int?,
            partsOfDay: String?,
            durationEventInHoursMin: Int?,
            durationEventInHoursMax: Int?,
            isPresenceOfAlcohol: Boolean?,
            isFree: Boolean?,
            isEighteenYearLimit: Boolean?,
            isFinished: Boolean?
        ) {
            with(binding) {
                // Sets the switch before the branch below, which sets it again once the switch is
                // also enabled.
                isEighteenYearLimit?.let { switchAge.isChecked = it }
                when {
                    isEighteenYearLimit != null -> {
                        textSwitchAge.setStateEnable(true)
                        switchAge.isEnabled = true
                        switchAge.isChecked = isEighteenYearLimit
                    }
                    else -> textSwitchAge.setStateEnable(false)
                }

                when {
                    isFree != null -> {
                        textSwitchFreeOfPay.setStateEnable(true)
                        switchFreeOfPay.isEnabled = true
                        switchFreeOfPay.isChecked = isFree
                    }
                    else -> textSwitchFreeOfPay.setStateEnable(false)
                }

                when {
                    // Unlike the other switches, both branches enable this label and switch; null
                    // shows the switch unchecked.
                    isFinished != null -> {
                        textSwitchFinished.setStateEnable(true)
                        switchFinished.isEnabled = true
                        switchFinished.isChecked = isFinished
                        // The checkbox is forced checked and locked in both branches, so the user
                        // cannot untick this filter.
                        checkBoxSwitchFinished.isChecked = true
                        checkBoxSwitchFinished.isEnabled = false
                    }
                    else -> {
                        textSwitchFinished.setStateEnable(true)
                        switchFinished.isEnabled = true
                        switchFinished.isChecked = false
                        checkBoxSwitchFinished.isChecked = true
                        checkBoxSwitchFinished.isEnabled = false

                    }
                }

                when {
                    isPresenceOfAlcohol != null -> {
                        textSwitchAlcohol.setStateEnable(true)
                        switchAlcohol.isEnabled = true
                        switchAlcohol.isChecked = isPresenceOfAlcohol
                    }
                    else -> textSwitchAlcohol.setStateEnable(false)
                }


                // The maximum falls back to 100 when it is absent; for example, min 5 and max null
                // set the slider to 5..100. Nothing changes when min is null, even if max is set.
                numberOfParticipantsMin?.let {
                    sliderCountOfMembers.setValues(
                        it.toFloat(),
                        (numberOfParticipantsMax ?: 100).toFloat()
                    )
                }

                durationEventInHoursMin?.let {
                    sliderDuration.setValues(
                        it.toFloat(),
                        (durationEventInHoursMax ?: 100).toFloat()
                    )
                }

                // Both ends are needed; a single date leaves the field as it was.
                if (startDate != null && endDate != null) timeRangeText.setText(
                    "c ${convertDate(startDate)} по ${convertDate(endDate)}"
                )

                if (addressEvent != null) {
                    // locationSearch is nullable on the binding, so the text is set only when that
                    // view exists; the radius is appended only when a distance is present.
                    locationSearch?.setText(
                        if (distanceInMeters != null) "$addressEvent радиус $distanceInMeters" else addressEvent
                    )
                }
            }
        }

        /**
         * Turns a yyyy-MM-dd string into dd/MM/yyyy; new formatters are built on each call.
         */
        private fun convertDate(dateInput: String?): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            return try {
                // A null input leaves date null, and formatting null then throws, so null input
                // ends in the catch.
                val date = dateInput?.let { inputFormat.parse(it) }
                outputFormat.format(date)
            } catch (e: Exception) {
                Throwable("${e.message}error convert format date")
                ""
            }
        }
    }
}
