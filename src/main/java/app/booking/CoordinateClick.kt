/*
 * Adapts a coordinate callback to a no-argument click by holding the coordinate to pass.
 */
package app.booking

import app.meep.domain.models.coordinate.Coordinate

internal class CoordinateClick(private val coordinate: Coordinate, private val onClick: (Coordinate) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(coordinate);
    }
}
