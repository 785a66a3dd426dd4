/*
 * Holds a required TelroVikId with a label and license plate that may be null.
 */
package app.meep.domain.models.realtime

data class TelroVikInfo(
    val id: TelroVikId,
    val label: String?,
    val licensePlate: String?,
)
