/*
 * Pairs a coordinate with a float zoom level as one value.
 */
package app.meep.domain.models.coordinate

data class CoordinateWithZoom(
    val coordinate: Coordinate,
    val zoom: Float
)
