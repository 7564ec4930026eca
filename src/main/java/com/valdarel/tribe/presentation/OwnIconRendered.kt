/*
 * Draws clustered event markers on a Google map, picking each marker's image by the item's
 * `eventType` through `categoryHandler`. New markers get their position and icon from the options
 * hook, and markers that already exist are refreshed by the update hook. Both paths map icons the
 * same way, so a marker looks the same whether it was just created or updated.
 */
package com.valdarel.tribe.presentation

import android.content.Context

import androidx.core.content.ContextCompat

import com.valdarel.map.R
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class OwnIconRendered(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<ContentEntity>,
    private val categoryHandler: CategoryHandler
) : DefaultClusterRenderer<ContentEntity>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: ContentEntity, markerOptions: MarkerOptions) {
        // Title and snippet are not set here; they are assigned only when an existing marker is
        // updated.
        markerOptions
            .position(item.position)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    categoryHandler.iconDrawableById(item.eventType)
                )
            )
    }

    /**
     * `clusterSize` is ignored, so every cluster bubble gets the same fill colour whatever its
     * count.
     */
    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.ic_map_bg_fill_color)

    }

    override fun onClusterItemUpdated(item: ContentEntity, marker: Marker) {
        marker.position = item.position
        marker.title = item.title
        marker.snippet = item.snippet
        val dr = categoryHandler.iconDrawableById(item.eventType)
        // A new descriptor is built from the bitmap on each update, so an item whose `eventType`
        // changes gets its new icon.
        val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(dr)
        marker.setIcon(descriptor)
    }
}
