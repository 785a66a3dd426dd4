package callbacks

import app.meep.domain.models.coordinate.Coordinate

/** A callback handed one coordinate (the place detail's "go there" action). */
typealias CoordinateCallback = (Coordinate) -> Unit
