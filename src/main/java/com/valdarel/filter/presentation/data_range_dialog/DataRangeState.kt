/*
 * Three possible states: error cleared, an error carrying two strings, or success carrying two
 * strings.
 */
package com.valdarel.filter.presentation.data_range_dialog

sealed class DataRangeState{
    object ClearError : DataRangeState()
    data class Error(val error :Pair<String,String>):DataRangeState()
    data class Success(val data : Pair<String, String>):DataRangeState()
}
