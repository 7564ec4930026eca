/*
 * Maps category id strings to map marker bitmaps. All fifteen drawables are converted to bitmaps
 * once, during construction, so a lookup only returns a cached bitmap and repeated calls give the
 * same instance. iconDrawableById compares the id with each Category.value, and any id that
 * matches none gets the OTHER icon. Construction needs a non-null context, because toBitmap
 * asserts the drawable is non-null.
 */
package com.valdarel.tribe.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.valdarel.map.R

class CategoryHandlerImpl(private val context: Context?) : CategoryHandler {

    /**
     * Property initializers run in declaration order during construction and call toBitmap, which
     * works because context is a constructor property already set by then.
     */
    private val icMapSportMap = toBitmap(R.drawable.ic_map_sport_map)

    private val icMapTransportMap = toBitmap(R.drawable.ic_map_transport_map)

    private val icMapCultureMap = toBitmap(R.drawable.ic_map_culture_map)

    private val icMapPosidelkiMap =
        toBitmap(R.drawable.ic_map_posidelki_map)

    private val icMapShoppingMap = toBitmap(R.drawable.ic_map_shopping_map)

    private val icMapDlyaDeteyMap = toBitmap(R.drawable.ic_map_dlya_detey_map)

    private val icMapOtdyhZaGorodomMap =
        toBitmap(R.drawable.ic_map_otdyh_za_gorodom_map)

    private val icMapGamesMap = toBitmap(R.drawable.ic_map_games_map)

    private val icMapOtherMap = toBitmap(R.drawable.ic_map_other_map)

    private val icMapReligionMap = toBitmap(R.drawable.ic_map_religion_map)

    private val icMapObucheniyeMap = toBitmap(R.drawable.ic_map_obucheniye_map)

    private val icMapTurismMap = toBitmap(R.drawable.ic_map_turism_map)

    private val icMapProgulkiMap = toBitmap(R.drawable.ic_map_progulki_map)

    private val icMapAnimalsMap = toBitmap(R.drawable.ic_map_animals_map)

    private val icMapLoveMap = toBitmap(R.drawable.ic_map_love_map)

    /**
     * Matching is exact, case-sensitive equality on display strings: passing Category.SPORT.value
     * returns the sport icon, while the enum name "SPORT" falls through to the else branch.
     */
    override fun iconDrawableById(categoryId: String): Bitmap {
        return when (categoryId) {
            Category.SPORT.value -> {
                icMapSportMap
            }

            Category.TRANSPORT.value -> {
                icMapTransportMap
            }

            Category.CULTURE.value -> {
                icMapCultureMap
            }

            Category.POSIDELKI.value -> {
                icMapPosidelkiMap
            }

            Category.SHOPPING.value -> {
                icMapShoppingMap
            }

            Category.KIDS.value -> {
                icMapDlyaDeteyMap
            }

            Category.CAMPING.value -> {
                icMapOtdyhZaGorodomMap
            }

            Category.GAMES.value -> {
                icMapGamesMap
            }

            Category.OTHER.value -> {
                icMapOtherMap
            }

            Category.RELIGION.value -> {
                icMapReligionMap
            }

            Category.LERNING.value -> {
                icMapObucheniyeMap
            }

            Category.TURISM.value -> {
                icMapTurismMap
            }

            Category.WOKING.value -> {
                icMapProgulkiMap
            }

            Category.ANIMALS.value -> {
                icMapAnimalsMap
            }

            Category.LOVE.value -> {
                icMapLoveMap
            }
            else -> {
                // Unknown ids share the OTHER bitmap, the same one the explicit OTHER branch
                // returns.
                icMapOtherMap
            }
        }
    }

    private fun toBitmap(idRes: Int): Bitmap {
        // AppCompatResources also inflates vector drawables on older API levels.
        val drawable = context?.let { AppCompatResources.getDrawable(it, idRes) }
        // Throws NullPointerException when context is null, and toBitmap with no size uses the
        // drawable's intrinsic width and height.
        return drawable!!.toBitmap()
    }
}
