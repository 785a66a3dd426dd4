/*
 * Holds the form state for adding or editing a user vehicle. The plate, brand, model and label
 * fields each keep their own input state. isValid checks all of them together, and toUserVehicle
 * turns the current values into the domain model. id, favorite and the zone ids are plain mutable
 * properties, not field states.
 */
package app.parking.vehicles

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import app.meep.domain.models.parking.UserVehicle
import ui.formfields.InputFieldState
import ui.formfields.TextInputState

data class UserVehicleScreenState(
    var id: Long? = null,
    val licensePlate: LicensePlateState = LicensePlateState("", LicensePlateValidator, LicensePlateChangeHandler),
    val brand: TextInputState = TextInputState(""),
    val model: TextInputState = TextInputState(""),
    var favorite: Boolean = false,
    val environmentalLabel: InputFieldState<EnvironmentalLabel?> = InputFieldState(
        initialValue = null,
        validator = HasLabelPredicate,
        errorFor = EnvironmentalLabelNoOp
    ),
    var parkingCompanyZoneIds: List<CompanyZoneId> = emptyList()
) {
    /**
     * True only when all four checks pass.
     */
    fun isValid(): Boolean {
        // The plate is checked here only as non-blank text, so "  " fails. Brand and model rely on
        // TextInputState's own rule. The label uses HasLabelPredicate, so the form stays invalid
        // until a label is chosen.
        return licensePlate.value2.isNotBlank() &&
                brand.isValid() &&
                model.isValid() &&
                environmentalLabel.isValid()
    }

    /** The vehicle as the form holds it (a blank brand or model is none). */
    fun toUserVehicle(): UserVehicle = UserVehicle(
        id = id,
        licensePlate = licensePlate.value2,
        brand = brand.value2.ifBlank { null },
        model = model.value2.ifBlank { null },
        environmentalLabel = environmentalLabel.value2,
        favourite = favorite,
        parkingCompanyZoneIds = parkingCompanyZoneIds,
    )
}
