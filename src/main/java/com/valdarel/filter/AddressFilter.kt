/*
 * Holds an optional address name, coordinates, radius and zoom behind getter functions; Empty is
 * the instance with every field null.
 */
package com.valdarel.filter

open class AddressFilter(
    private val name: String?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val radius: Float?,
    private val zoom: Float?
) {

    class Empty() : AddressFilter(
        null,
        null,
        null,
        null,
        null
    )

    fun name() = name

    fun latitude() = latitude

    fun lonqitude() = longitude

    fun radius() = radius

    fun zoom() = zoom
}
