/*
 * Maps an event category id and its selected state to a drawable resource id, which
 * FilterViewHolder uses to draw each filter icon. Base keeps two parallel lookup tables, one for
 * the checked look and one for the unchecked look, so each known category has a pair of icons.
 */
package com.valdarel.tribe.theme.adapters.adapter_filter

import com.valdarel.tribe.theme.R

interface HandleCategoryImage {

    /**
     * Returns a drawable resource id for any input, since both tables end in a fallback.
     */
    fun matchingIdFileName(idCategory: Int, checkedCategory:Boolean): Int
    class Base : HandleCategoryImage {
        // Picks the category icon drawable for the given category id and selection state
        override fun matchingIdFileName(idCategory: Int, checkedCategory:Boolean): Int {
            // The checked flag picks the table first, then the id picks the icon within it.
            if (checkedCategory) {
                    // Unmatched ids such as 3, 6, 10, 11 or 20 fall back to other_true when
                    // checked.
                    return  when(idCategory) {
                            // Example: id 1 with checked true gives sport_true, and the same id
                            // unchecked gives sport_false.
                            1 -> R.drawable.sport_true
                            2 -> R.drawable.transport_true
                            4 -> R.drawable.gatherings_true
                            5 -> R.drawable.study_true
                            7 -> R.drawable.for_kids_true
                            8 -> R.drawable.rest_outside_the_city_true
                            9 -> R.drawable.religion_true
                            12 -> R.drawable.tourism_true
                            13 -> R.drawable.walks_true
                            14 -> R.drawable.for_animals_true
                            15 -> R.drawable.love_true
                            16 -> R.drawable.culture_true
                        17 -> R.drawable.games_true
                        18 -> R.drawable.shopping_true
                            // Id 19 is mapped explicitly but yields the same icon as the fallback.
                            19 -> R.drawable.other_true
                            else -> R.drawable.other_true
                }
                } else {
                    // The unchecked branch mirrors the checked one id for id, and unmatched ids
                    // fall back to other_false.
                    return  when(idCategory) {
                        1 ->  R.drawable.sport_false
                        2 -> R.drawable.transport_false
                        4 ->R.drawable.gatherings_false
                        5 -> R.drawable.study_false
                        7 -> R.drawable.for_kids_false
                        8 ->  R.drawable.rest_outside_the_city_false
                        9 -> R.drawable.religion_false
                        12 -> R.drawable.tourism_false
                        13 -> R.drawable.walks_false
                        14 -> R.drawable.for_animals_false
                        15 -> R.drawable.love_false
                        16 -> R.drawable.culture_false
                        17 -> R.drawable.games_false
                        18 -> R.drawable.shopping_false
                        19 -> R.drawable.other_false
                        else -> R.drawable.other_false
                    }
                }


        }
    }
}
