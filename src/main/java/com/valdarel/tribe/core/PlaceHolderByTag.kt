/*
 * Maps an event category to a drawable resource id, picking a night or day variant from the
 * current UI mode. Categories arrive either as a tag label or as a numeric event id, and each
 * public overload matches its input against private constants before passing a night/day pair to
 * getDrawableForCategory. Both overloads read the theme from the given context on every call, so a
 * returned id reflects the configuration at call time and callers must ask again after a
 * configuration change. Any input without a branch yields R.drawable.default_image, which has no
 * night variant.
 */
package com.valdarel.tribe.core

import android.content.Context
import android.content.res.Configuration

private const val TAG_SPORT ="Спорт"
private const val TAG_TRIPS ="Поездки"
private const val TAG_GATHERINGS ="Посиделки"
private const val TAG_MUSIC ="Музыка"
private const val TAG_EXHIBITION ="Выставка"
private const val TAG_FESTIVAL ="Фестиваль"
private const val TAG_FILMS ="Кино"
private const val TAG_FOR_CHILDREN ="Для детей"
private const val TAG_WALKS ="Прогулки"
private const val TAG_REST_OUTSIDE ="Отдых за городом"
private const val TAG_TOURISM ="Туризм"
private const val TAG_ANIMALS ="Для животных"
private const val TAG_TRANSPORT ="Транспорт"
private const val TAG_EDUCATION ="Обучение"
private const val TAG_CULTURE ="Культура"
private const val TAG_LOVE ="Любовь"
private const val TAG_SHOPPING ="Шопинг"
private const val TAG_GAMES ="Игры"
private const val TAG_RELIGION ="Религия"
private const val TAG_ANOTHER ="Другое"


/**
 * Exposes all 20 tag labels in an order that differs from their declaration order; every entry has
 * a branch in placeHolder(tag), so a label taken from this list never falls back to the default
 * image.
 */
val LIST_OF_TUGS = listOf(
    TAG_LOVE,
    TAG_TRANSPORT,
    TAG_RELIGION,
    TAG_GATHERINGS,
    TAG_MUSIC,
    TAG_FESTIVAL,
    TAG_WALKS,
    TAG_REST_OUTSIDE,
    TAG_FILMS,
    TAG_TOURISM,
    TAG_ANIMALS,
    TAG_EXHIBITION,
    TAG_EDUCATION,
    TAG_SPORT,
    TAG_FOR_CHILDREN,
    TAG_TRIPS,
    TAG_CULTURE,
    TAG_GAMES,
    TAG_SHOPPING,
    TAG_ANOTHER
)

/**
 * Ids are not contiguous: values with no constant here, such as 3, 6, 10 or 11, reach the else
 * branch of placeHolder(eventId). Music, films, exhibition, festival and transport have no id, so
 * they can only be resolved by tag.
 */
private const val ID_SPORT=1 //  Спорт
private const val ID_TRIPS=2//  Поездки
private const val ID_GATHERINGS=4//  Посиделки
private const val ID_EDUCATION=5// Обучение
private const val ID_FOR_CHILDREN=7// Для детей
private const val ID_REST_OUTSIDE=8//  Отдых за городом
private const val ID_RELIGION = 9//Религия
private const val ID_TOURISM=12//    Туризм
private const val ID_WALKS=13//  Прогулки
private const val ID_ANIMALS = 14// Для животных
private const val ID_LOVE=15// Любовь
private const val ID_CULTURE=16//    Культура
private const val ID_GAMES=17//   игры
private const val ID_SHOPPING=18//    шопинг
private const val ID_ANOTHER=19//  другое

/**
 * Matches the tag by exact, case-sensitive string equality, so a label with a different case or
 * extra spaces resolves to default_image. For example, "Спорт" in dark mode returns
 * R.drawable.sport_category_night.
 */
fun placeHolder(tag:String, context: Context):Int{
    val isDarkTheme = isDarkThemeOn(context)

    return when(tag){
        TAG_RELIGION-> getDrawableForCategory(R.drawable.religion_category_night,R.drawable.religion_category,isDarkTheme)
        TAG_EDUCATION-> getDrawableForCategory(R.drawable.education_category_night,R.drawable.education_category,isDarkTheme)
        TAG_CULTURE-> getDrawableForCategory(R.drawable.culture_category_night,R.drawable.culture_category,isDarkTheme)
        TAG_GAMES-> getDrawableForCategory(R.drawable.games_category_night,R.drawable.games_category,isDarkTheme)
        TAG_FILMS-> getDrawableForCategory(R.drawable.films_category_night,R.drawable.films_category,isDarkTheme)
        TAG_REST_OUTSIDE-> getDrawableForCategory(R.drawable.rest_outside_category_night,R.drawable.rest_outside_category,isDarkTheme)
        TAG_GATHERINGS-> getDrawableForCategory(R.drawable.gatherings_category_night,R.drawable.gatherings_category,isDarkTheme)
        TAG_ANOTHER-> getDrawableForCategory(R.drawable.another_category_night,R.drawable.another_category,isDarkTheme)
        TAG_SPORT-> getDrawableForCategory(R.drawable.sport_category_night,R.drawable.sport_category,isDarkTheme)
        TAG_TRANSPORT-> getDrawableForCategory(R.drawable.transport_category_night,R.drawable.transport_category,isDarkTheme)
        TAG_LOVE-> getDrawableForCategory(R.drawable.love_category_night,R.drawable.love_category,isDarkTheme)
        TAG_MUSIC-> getDrawableForCategory(R.drawable.music_category_night,R.drawable.music_category,isDarkTheme)
        TAG_TOURISM-> getDrawableForCategory(R.drawable.tourism_category_night,R.drawable.tourism_category,isDarkTheme)
        TAG_ANIMALS-> getDrawableForCategory(R.drawable.animals_category_night,R.drawable.animals_category,isDarkTheme)
        TAG_SHOPPING-> getDrawableForCategory(R.drawable.shopping_category_night,R.drawable.shopping_category,isDarkTheme)
        TAG_WALKS-> getDrawableForCategory(R.drawable.walks_category_night,R.drawable.walks_category,isDarkTheme)
        TAG_EXHIBITION-> getDrawableForCategory(R.drawable.exhibition_category_night,R.drawable.exhibition_category,isDarkTheme)
        TAG_FESTIVAL-> getDrawableForCategory(R.drawable.festival_category_night,R.drawable.festival_category,isDarkTheme)
        TAG_TRIPS-> getDrawableForCategory(R.drawable.transport_category_night,R.drawable.transport_category,isDarkTheme)
        TAG_FOR_CHILDREN-> getDrawableForCategory(R.drawable.children_category_night,R.drawable.children_category,isDarkTheme)
        else -> return R.drawable.default_image
    }
}
/**
 * Resolves by numeric id, using the same night/day drawable pairs as the tag overload; for
 * example, eventId 13 in light mode returns R.drawable.walks_category.
 */
fun placeHolder(eventId:Int, context: Context):Int{
    val isDarkTheme = isDarkThemeOn(context)

    return when(eventId){
        ID_SPORT-> getDrawableForCategory(R.drawable.sport_category_night,R.drawable.sport_category,isDarkTheme)
        ID_TRIPS-> getDrawableForCategory(R.drawable.transport_category_night,R.drawable.transport_category,isDarkTheme)
        ID_GATHERINGS-> getDrawableForCategory(R.drawable.gatherings_category_night,R.drawable.gatherings_category,isDarkTheme)
        ID_EDUCATION-> getDrawableForCategory(R.drawable.education_category_night,R.drawable.education_category,isDarkTheme)
        ID_FOR_CHILDREN-> getDrawableForCategory(R.drawable.children_category_night,R.drawable.children_category,isDarkTheme)
        ID_REST_OUTSIDE-> getDrawableForCategory(R.drawable.rest_outside_category_night,R.drawable.rest_outside_category,isDarkTheme)
        ID_RELIGION-> getDrawableForCategory(R.drawable.religion_category_night,R.drawable.religion_category,isDarkTheme)
        ID_TOURISM-> getDrawableForCategory(R.drawable.tourism_category_night,R.drawable.tourism_category,isDarkTheme)
        ID_WALKS-> getDrawableForCategory(R.drawable.walks_category_night,R.drawable.walks_category,isDarkTheme)
        ID_ANIMALS-> getDrawableForCategory(R.drawable.animals_category_night,R.drawable.animals_category,isDarkTheme)
        ID_LOVE-> getDrawableForCategory(R.drawable.love_category_night,R.drawable.love_category,isDarkTheme)
        ID_CULTURE-> getDrawableForCategory(R.drawable.culture_category_night,R.drawable.culture_category,isDarkTheme)
        ID_GAMES-> getDrawableForCategory(R.drawable.games_category_night,R.drawable.games_category,isDarkTheme)
        ID_SHOPPING-> getDrawableForCategory(R.drawable.shopping_category_night,R.drawable.shopping_category,isDarkTheme)
        ID_ANOTHER-> getDrawableForCategory(R.drawable.another_category_night,R.drawable.another_category,isDarkTheme)

        else -> return R.drawable.default_image
    }
}


/**
 * Keeps only the night bits of uiMode before comparing, so UI_MODE_NIGHT_NO and
 * UI_MODE_NIGHT_UNDEFINED both count as light. In Kotlin the infix `and` binds tighter than `==`,
 * so the mask is applied before the comparison.
 */
private fun isDarkThemeOn(context:Context): Boolean {
    return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
/**
 * Returns dayLightMode unless isNightMode is true; for example, (night=A, day=B, false) gives B.
 */
private fun getDrawableForCategory(nightMode:Int, dayLightMode:Int, isNightMode:Boolean):Int{
    return if(!isNightMode) dayLightMode else nightMode
}
