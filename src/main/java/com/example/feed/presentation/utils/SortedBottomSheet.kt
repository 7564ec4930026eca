/*
 * Shows a bottom sheet where the user picks one event sort order, with a checkmark on the current
 * one. show() passes the starting order in the arguments, and onViewCreated wires the option rows
 * and the apply, close and clear buttons. A tap only updates newSortedType and the checkmarks. The
 * shared changeSortedType callback fires only when Apply is pressed, and then the sheet dismisses.
 * Closing any other way reports nothing.
 */
package com.example.feed.presentation.utils

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.valdarel.feed.databinding.BottomSheetSortedBinding
import com.example.feed.domain.entity.EventSorted
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortedBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSortedBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window it throws
     * IllegalStateException instead of returning null.
     */
    private val binding: BottomSheetSortedBinding
        get() = _binding ?: throw IllegalStateException("BottomSheetSortedBinding? = null")

    /**
     * This holds the pending choice, where null means default order. show() sets the arguments
     * after construction, so this initialiser finds none and yields null. initialScreenState
     * reloads it once the view exists.
     */
    private var newSortedType: EventSorted? = getSortedType()

    private fun getSortedType(): EventSorted? {
        // On API 33 and up the typed getParcelable overload is used. Older versions use the
        // untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(SORTED_KEY, EventSorted::class.java)
        else
            arguments?.getParcelable(SORTED_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetSortedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackground()
        screenButtons()
        initialScreenState()
        applySortedChanges()
        closeWindow()
        clearSort()
    }

    private fun setBackground() {
        // Swaps the sheet container's background for the theme drawable. It does nothing if the
        // dialog or the container is not found.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(com.valdarel.tribe.theme.R.drawable.bg_bottom_sheet_dialog)
    }

    private fun initialScreenState() {
        // Both the pending value and the checkmarks start from the order passed to show().
        newSortedType = getSortedType()
        state(getSortedType())
    }

    private fun screenButtons() {
        with(binding) {
            //Сортировка по умолчанию
            tvSortedDefault.setOnClickListener {
                state(null)
                newSortedType = null
            }
            //Сортировка по дате
            tvSortedByDate.setOnClickListener {
                state(EventSorted.DATE)
                newSortedType = EventSorted.DATE
            }
            //Сортировка по расстоянию
            tvSortedByDistance.setOnClickListener {
                // Distance needs a location permission and an enabled provider. Without
                // permission, checkLocationPermission starts a request and a toast explains why.
                // With location off, the settings dialog opens instead. In both cases the
                // selection stays unchanged, so the user must tap again.
                if (checkLocationPermission(this@SortedBottomSheet)) {
                    if (isLocationEnabled(this@SortedBottomSheet)) {
                        state(EventSorted.DISTANCE)
                        newSortedType = EventSorted.DISTANCE
                    } else
                        requestLocationSettings(this@SortedBottomSheet)
                } else
                    myToast(
                        this@SortedBottomSheet,
                        getString(com.valdarel.feed.R.string.location_access)
                    )
            }
            //Сортировка по алкоголю
            tvSortedByAlcohol.setOnClickListener {
                state(EventSorted.ALCOHOL)
                newSortedType = EventSorted.ALCOHOL
            }
        }
    }

    private fun applySortedChanges() {
        binding.btApply.setOnClickListener {
            // Passes the pending value, which may be null for default order, even when it equals
            // the starting one.
            changeSortedType(newSortedType)
            dismiss()
        }
    }

    /**
     * Exactly one checkmark is visible: the one matching sortType, or the default row for null.
     */
    private fun state(sortType: EventSorted?) {
        with(binding) {
            //Сортировка по умолчанию
            ivSortedDefaultCheck.visibility =
                if (sortType == null) View.VISIBLE else View.GONE
            //Сортировка по дате
            ivSortedByDateCheck.visibility =
                if (sortType == EventSorted.DATE) View.VISIBLE else View.GONE
            //Сортировка по расстоянию
            ivSortedByDistanceCheck.visibility =
                if (sortType == EventSorted.DISTANCE) View.VISIBLE else View.GONE
            //Сортировка по алкоголю
            ivSortedByAlcoholCheck.visibility =
                if (sortType == EventSorted.ALCOHOL) View.VISIBLE else View.GONE
        }
    }

    private fun closeWindow() {
        binding.ivCloseSortedBottomSheet.setOnClickListener {
            dismiss()
        }
    }

    private fun clearSort() {
        binding.tvClear.setOnClickListener {
            state(null)
            newSortedType = null
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "SortedBottomSheet"
        private const val SORTED_KEY = "sorted key"

        /**
         * Being static, one callback is shared by every sheet instance. The default does nothing,
         * so until a caller assigns it, Apply only dismisses.
         */
        var changeSortedType: (sortType: EventSorted?) -> Unit = {}
        fun show(fragmentManager: FragmentManager, sorted: EventSorted?) {
            val dialog = SortedBottomSheet()
            dialog.arguments = Bundle().apply {
                putParcelable(SORTED_KEY, sorted)
            }
            dialog.show(fragmentManager, TAG)
        }
    }
}
