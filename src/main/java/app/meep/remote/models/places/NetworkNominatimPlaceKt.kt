/*
 * Maps a Nominatim result into domain objects and splits its address into two comma-joined lines.
 * The suggestion mapper and the Place mapper both take the stringified place_id, the display name
 * and the same primary and secondary lines. Those lines come from two private helpers that read
 * fixed, ordered lists of address fields.
 */
@file:JvmName("NetworkNominatimPlaceKt")

package app.meep.remote.models.places

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

/**
 * Fields are taken in this order and absent ones are dropped, so a result with only house_number
 * 12 and road Main St gives "12, Main St". If every field is null, the result is an empty string.
 */
private fun NetworkNominatimPlace.getPrimaryAddress(): String =
  listOf(
      address.emergency,
      address.historic,
      address.military,
      address.natural,
      address.landuse,
      address.place,
      address.railway,
      address.man_made,
      address.aerialway,
      address.boundary,
      address.amenity,
      address.aeroway,
      address.club,
      address.craft,
      address.leisure,
      address.office,
      address.mountain_pass,
      address.shop,
      address.tourism,
      address.bridge,
      address.tunnel,
      address.waterway,
      address.house_number,
      address.house_name,
      address.road
    )
    .filterNotNull()
    .joinToString(", ")

/**
 * This line uses the same null-dropping join as the primary line, so with only city Paris and
 * country France set it gives "Paris, France".
 */
private fun NetworkNominatimPlace.getSecondaryAddress(): String =
    listOf(
      address.city_block,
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
      address.isolated_dwelling,
      address.city_district,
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
      address.state_district,
      address.county,
      address.postcode,
      address.country
    )
    .filterNotNull()
    .joinToString(", ")

/**
 * The Long place_id becomes a decimal string, for example 123 becomes "123".
 */
internal fun NetworkNominatimPlace.toIntermediatePlaceSearchSuggestion():
    IntermediatePlaceSearchSuggestion =
    IntermediatePlaceSearchSuggestion(
      place_id.toString(),
      display_name,
      getPrimaryAddress(),
      getSecondaryAddress())

/**
 * Coordinate receives lat first and then lon.
 */
internal fun NetworkNominatimPlace.toPlace(): Place =
    Place(
        PlaceId(place_id.toString()), display_name, getPrimaryAddress(), getSecondaryAddress(),
        Coordinate(lat, lon))
