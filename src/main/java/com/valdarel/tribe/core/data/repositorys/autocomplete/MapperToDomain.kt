/*
 * Converts the fields of an AddressDto, handed over one by one through AddressDto.Mapper, into an
 * AddressEntity. Every field is copied unchanged except lat and lon, which are parsed from text to
 * Double.
 */
package com.valdarel.tribe.core.data.repositorys.autocomplete

import com.valdarel.tribe.core.data.entities.AddressEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.dto.AddressDto

internal class MapperToDomain: AddressDto.Mapper<AddressEntity> {
    override fun map(
        area: String,
        areaFiasId: String,
        areaType: String,
        block: String,
        blockType: String,
        city: String,
        cityFiasId: String,
        cityType: String,
        house: String,
        lat: String,
        lon: String,
        region: String,
        regionFiasId: String,
        regionType: String,
        settlement: String,
        settlementFiasId: String,
        settlementType: String,
        street: String,
        streetFiasId: String,
        streetType: String
    ) = AddressEntity(
        area = area,
        areaFiasId = areaFiasId,
        areaType = areaType,
        block = block,
        blockType = blockType,
        city = city,
        cityFiasId = cityFiasId,
        cityType = cityType,
        house = house,
        lat = lat.toDouble(),
        lon = lon.toDouble(),
        region = region,
        regionFiasId = regionFiasId,
        regionType = regionType,
        settlement = settlement,
        settlementFiasId = settlementFiasId,
        settlementType = settlementType,
        street = street,
        streetFiasId = streetFiasId,
        streetType = streetType
    )
}
