/*
 * Turns a parsed Nominatim place into domain models by splitting its address into two readable
 * lines. The primary line joins the present point-of-interest and street parts, and the secondary
 * line joins the present area parts from city block up to country, each separated by ", ". toPlace
 * and toIntermediatePlaceSearchSuggestion both reuse these two lines.
 */
@file:JvmName("NetworkNominatimPlaceKt")

package app.meep.data.sourcesImpl.remote.models.places

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

/**
 * Joins the non-null primary address parts with ", ".
 */
private fun NetworkNominatimPlace.getPrimaryAddress(): String {
    // The array order sets the output order. With only a houseNumber of 12 and a road A present,
    // the result is "12, A". With no parts present, the result is empty.
    return arrayOf(
        address.emergency,
        address.historic,
        address.military,
        address.natural,
        address.landuse,
        address.place,
        address.railway,
        address.manMade,
        address.aerialway,
        address.boundary,
        address.amenity,
        address.aeroway,
        address.club,
        address.craft,
        address.leisure,
        address.office,
        address.mountainPass,
        address.shop,
        address.tourism,
        address.bridge,
        address.tunnel,
        address.waterway,
        address.houseNumber,
        address.houseName,
        address.road,
    ).filterNotNull().joinToString(", ")
}

/**
 * Joins the non-null secondary address parts with ", ".
 */
private fun NetworkNominatimPlace.getSecondaryAddress(): String {
    // Runs from the smallest area to the largest. With only suburb S, city C and country N
    // present, the result is "S, C, N".
    return arrayOf(
        address.cityBlock,
        address.residential,
        address.farm,
        address.farmyard,
        address.industrial,
        address.commercial,
        address.retail,
        address.neighbourhood,
        address.allotments,
        address.quarter,
        address.hamlet,
        address.croft,
        address.isolatedDwelling,
        address.cityDistrict,
        address.district,
        address.borough,
        address.suburb,
        address.subdivision,
        address.municipality,
        address.city,
        address.town,
        address.village,
        address.region,
        address.state,
        address.stateDistrict,
        address.county,
        address.postcode,
        address.country,
    ).filterNotNull().joinToString(", ")
}

internal fun NetworkNominatimPlace.toPlace(): Place {
    // The numeric place_id becomes the PlaceId as its decimal string.
    return Place(
        id = PlaceId(placeId.toString()),
        fullAddress = displayName,
        primaryAddress = getPrimaryAddress(),
        secondaryAddress = getSecondaryAddress(),
        coordinate = Coordinate(lat, lon),
    )
}

/**
 * Each line moves down one slot compared with toPlace: display_name is the primary text, the
 * street line becomes the secondary text, and the area line becomes the address.
 */
internal fun NetworkNominatimPlace.toIntermediatePlaceSearchSuggestion(): IntermediatePlaceSearchSuggestion =
    IntermediatePlaceSearchSuggestion(
        id = this.placeId.toString(),
        primaryAddress = displayName,
        secondaryAddress = getPrimaryAddress(),
        address = getSecondaryAddress(),
    )
