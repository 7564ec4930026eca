/*
 * Shows a bottom sheet listing map events taken from the MapViewModel it shares with its parent
 * fragment, and tapping an item opens that event's detail screen. The sheet tells the view model
 * it is open when its view is created and closed when the view is destroyed. Lists reach the
 * adapter only while the sheet is resumed. The binding exists only between view creation and
 * destruction.
 */
package com.valdarel.tribe.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.valdarel.map.databinding.ListItemsDialogBinding
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.presentation.MapViewModel
import com.valdarel.tribe.presentation.dialog.adapter.MapEventsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// The default lets the system rebuild the sheet through the no-argument constructor.
class EventsMapBottomSheetDialog(private val fragmentManager: FragmentManager? = null) : BottomSheetDialogFragment(), KoinComponent {

    private var _binding: ListItemsDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding: ListItemsDialogBinding get() = _binding ?: error("EventsMapBottomSheetDialog? = null")

    private val navigationProvider: NavigationProvider by inject()

    private var title: String = ""

    /**
     * The view model is scoped to the parent fragment, so the sheet and its parent use one
     * instance; reading it without a parent fragment throws.
     */
    private val mapViewModel: MapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListItemsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapViewModel.isOpenListEventsDialog(true)

        val adapter = MapEventsAdapter(requireContext()) {
            mapViewModel.isOpenListEventsDialog(true)

            // The tapped item's eventId is converted to Long before it is passed to the detail
            // navigation.
            navigator().goToDetailInformation(it.eventId.toLong())
        }
        binding.mapItemsRecycler.adapter = adapter

        lifecycleScope.launch {
            // Collection stops when the sheet leaves RESUMED and restarts when it returns, so no
            // list is pushed to a paused sheet.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mapViewModel.allEventsCluster.collect { events ->
                    if (events.isNotEmpty()) {
                        adapter.submitList(events)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()

        mapViewModel.isOpenListEventsDialog(false)
    }

    fun show(text: String) {
        // This needs the manager given to the constructor, because the non-null assertion throws
        // on an instance built without one.
        show(fragmentManager!!, TAG)
        this.title = text
    }

    private fun setBackground() {
        val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(com.valdarel.tribe.theme.R.drawable.bg_bottom_sheet_dialog)
    }

    companion object {
        const val TAG = "EventsMapBottomSheetDialog"
    }
}
