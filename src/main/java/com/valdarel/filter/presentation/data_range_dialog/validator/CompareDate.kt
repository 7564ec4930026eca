/*
 * Checks that a start date comes before an end date, both given as day/month/year text.
 */
package com.valdarel.filter.presentation.data_range_dialog.validator

import java.text.SimpleDateFormat

class CompareDate(
    private val fromDate: String,
    private val dateTill: String,
    private val errorMessage: String
) {


    fun errorMessage() = errorMessage

    fun isValid(): Boolean {
        val formatDate = SimpleDateFormat("dd/MM/yyyy")
        val dateF = formatDate.parse(fromDate)
        val dateT = formatDate.parse(dateTill)
        // Strictly before, so equal dates fail; text that cannot be parsed makes parse throw.
        return dateF.compareTo(dateT)<0


    }

}
