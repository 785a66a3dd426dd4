/*
 * Recognises the current-location place only by its reserved id, regardless of its address or
 * coordinate.
 */
@file:JvmName("PlaceKt")

package app.meep.domain.models

import app.meep.domain.models.coordinate.Coordinate

val currentLocationPlaceId = PlaceId("MyCurrentLocation")

fun Place.isCurrentLocation(): Boolean {
    return id == currentLocationPlaceId
}

val fakePlace = Place(
    fullAddress = "C. Falsa, 123, 00000 Ciudad, País",
    coordinate = Coordinate.empty
)
