/*
 * Validator that accepts an environmental label only when one is set.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.EnvironmentalLabel

object HasLabelPredicate : (EnvironmentalLabel?) -> Boolean {
    override fun invoke(label: EnvironmentalLabel?): Boolean = label != null
}
