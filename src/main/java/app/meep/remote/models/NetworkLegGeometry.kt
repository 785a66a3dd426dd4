/*
 * Wraps a leg's geometry, which is held only as the string points.
 */
package app.meep.remote.models

data class NetworkLegGeometry(
    val points: String
)
