/*
 * Builds a UserVehicle from the current form values and passes it to the submit handler each time
 * it is invoked.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

class VehicleBuilderLambda(val onSubmit: VehicleClickHandler, val form: UserVehicleScreenState) :
    () -> Unit {
    override fun invoke() {
        onSubmit(
            UserVehicle(
                id = form.id,
                licensePlate = form.licensePlate.value,
                brand = form.brand.value.ifBlank { null },
                model = form.model.value.ifBlank { null },
                environmentalLabel = form.environmentalLabel.value,
                favourite = form.favorite,
                parkingCompanyZoneIds = form.parkingCompanyZoneIds,
            )
        )
    }
}
