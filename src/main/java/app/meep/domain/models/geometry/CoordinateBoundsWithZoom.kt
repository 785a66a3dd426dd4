/*
 * Pairs a map area with the zoom level for showing it.
 */
package app.meep.domain.models.geometry

data class CoordinateBoundsWithZoom(val bounds: CoordinateBounds, val zoom: Float)
