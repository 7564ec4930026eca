/*
 * Validates the start and end date fields of a range dialog into a DataRangeState. Each field runs
 * through a chain of the emptiness check and then the date value check; if both fields pass, the
 * dates are compared, and the result holds either both texts or one error message per field.
 */
package com.valdarel.filter.presentation.data_range_dialog.validator

import com.valdarel.filter.presentation.data_range_dialog.DataRangeState
import com.google.android.material.textfield.TextInputEditText

class ValidatorDataRange(
  private  val dateFrom: TextInputEditText,
private  val dateTill: TextInputEditText,
) {
    private val emptyValid = EmptinessValidator("Поле не может быть пустым")


        private val dateValueValidator = DateValueValidator("Некорректная дата")
        private val validatorDateTill = UiValidatorChain(
            emptyValid,
            dateValueValidator
        )

        private val validatorDateFrom = UiValidatorChain(
            emptyValid,
            dateValueValidator
        )

    fun validate(): DataRangeState {
        val dateFormTextField: String = dateFrom.text.toString()
        val dateTillTextField: String = dateTill.text.toString()

        val compareDate = CompareDate(dateFormTextField,dateTillTextField, "Дата окончания должна быть больше даты начала" )

        // Short-circuits, so a failing start field skips the end check and compareDate never
        // parses bad text.
        val resultDate = (validatorDateFrom.isValid(dateFormTextField) &&
                validatorDateTill.isValid(dateTillTextField)
                )

        // Errors rerun each chain so that its message matches its own field; a passing field gets
        // an empty string.
        return if (resultDate && compareDate.isValid()) DataRangeState.Success(
            Pair(dateFormTextField, dateTillTextField)
        )
        else if(resultDate) DataRangeState.Error(Pair(compareDate.errorMessage(), compareDate.errorMessage()))
        else DataRangeState.Error(
            Pair(
                if (validatorDateFrom.isValid(dateFormTextField)) "" else validatorDateFrom.errorMessage(),
            if (validatorDateTill.isValid(dateTillTextField)) "" else validatorDateTill.errorMessage()
        )
        )

}
}
