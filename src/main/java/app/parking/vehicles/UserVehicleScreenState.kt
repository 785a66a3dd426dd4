package app.parking.vehicles

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import ui.formfields.InputFieldState
import ui.formfields.TextInputState

/**
 * Defaults describe an empty form: blank plate, no label chosen, no zones, and a null id.
 */
data class UserVehicleScreenState(
    var id: Long? = null,
    val licensePlate: LicensePlateState = LicensePlateState("", LicensePlateValidator, LicensePlateChangeHandler),
    val brand: TextInputState = TextInputState(0),
    val model: TextInputState = TextInputState(0),
    var favorite: Boolean = false,
    val environmentalLabel: InputFieldState<EnvironmentalLabel> = InputFieldState(
        initialValue = null,
        isValid = HasLabelPredicate,
        onChange = EnvironmentalLabelNoOp
    ),
    var parkingCompanyZoneIds: List<CompanyZoneId> = emptyList()
) {
    /**
     * False for a fresh default state, because the label starts as null and fails its predicate;
     * the plate is checked only for non-blank text here, not through its own validator.
     */
    fun isValid(): Boolean {
        return licensePlate.value.isNotBlank() &&
                brand.isValid &&
                model.isValid &&
                environmentalLabel.isValid
    }
}
