/*
 * Error lookup for environmental labels that always gives no error.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.EnvironmentalLabel

object EnvironmentalLabelNoOp : (EnvironmentalLabel?) -> Int? {
    override fun invoke(label: EnvironmentalLabel?): Int? = null
}
