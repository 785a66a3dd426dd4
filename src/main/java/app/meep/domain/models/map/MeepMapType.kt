/*
 * Map display styles: normal or satellite.
 */
package app.meep.domain.models.map

sealed class MeepMapType {
    object Normal : MeepMapType()
    object Satellite : MeepMapType()
}
