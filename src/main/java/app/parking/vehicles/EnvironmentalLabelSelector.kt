/*
 * Stores a picked label in the form state, parsing it with EnvironmentalLabel.valueOf, which
 * throws IllegalArgumentException when the string matches no constant name.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.EnvironmentalLabel

class EnvironmentalLabelSelector(val owner: UserVehicleScreenState) : (String) -> Unit {
    override fun invoke(environmentalLabelString: String) {
        owner.environmentalLabel.value2 = EnvironmentalLabel.valueOf(environmentalLabelString)
    }
}
