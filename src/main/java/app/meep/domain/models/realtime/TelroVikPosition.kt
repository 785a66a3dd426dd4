/*
 * Pairs a coordinate with a bearing that may be null.
 */
package app.meep.domain.models.realtime

import app.meep.domain.models.coordinate.Coordinate

data class TelroVikPosition(val coordinate: Coordinate, val bearing: Double?)
