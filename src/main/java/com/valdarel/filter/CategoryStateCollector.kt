package com.valdarel.filter

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector qui s'occupe d'afficher la liste des catégories, ou de la fermer
 * @param filterFragment requis pour accéder au binding
 */
class CategoryStateCollector(private val filterFragment: FilterFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val binding = filterFragment.binding
        // Rotation targets an absolute angle, so repeated equal values leave the arrow still: true
        // turns it to 90, false to -90.
        when (value) {
            true -> {
                binding.rvCategory.visibility = View.VISIBLE
                binding.showHideCategory.animate()
                    .rotation(90f) // Rotate it ! 🚁
                    .setDuration(50)
                    .setListener(null)
            }
            false -> {
                // GONE, unlike INVISIBLE, also frees the list's layout space.
                binding.rvCategory.visibility = View.GONE
                binding.showHideCategory.animate()
                    .rotation(-90f) // Rotate it !
                    .setDuration(50)
                    .setListener(null)
            }
        }
    }
}
