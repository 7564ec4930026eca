package com.valdarel.filter.category_adapter

/**
 * La classe entité category
 * @param name le nom de la catégorie
 * @param checked véfifie l'état de la chip catégorie
 */
data class CategoryEntity(
    val name: String,
    var checked: Boolean
)
