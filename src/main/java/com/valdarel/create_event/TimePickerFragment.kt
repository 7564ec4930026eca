package com.valdarel.create_event

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerFragment(private val context: Context? = null, private val listener: TimePickerDialog.OnTimeSetListener? = null) :
    DialogFragment(){

    // A copy the system restores has no listener, so it closes; the card opens a new one.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The picker opens at the current device-local hour and minute.
        val c = Calendar.getInstance()
        val hour : Int = c.get(Calendar.HOUR_OF_DAY)
        val minute : Int = c.get(Calendar.MINUTE)



        // The last argument selects 24-hour mode; the hosting activity is used as context.
        return TimePickerDialog(activity as Context,listener ,hour,minute,true)
    }

}
