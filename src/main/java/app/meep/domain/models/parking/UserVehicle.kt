package app.meep.domain.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Only id, brand, model and environmentalLabel may be null; licensePlate, favourite and the zone
 * list are required.
 */
data class UserVehicle(
    val id: Long?,
    val licensePlate: String,
    val brand: String?,
    val model: String?,
    val environmentalLabel: EnvironmentalLabel?,
    val favourite: Boolean,
    val parkingCompanyZoneIds: List<CompanyZoneId>,
)

/**
 * The sample has a null id and an empty zone list.
 */
private val fakeUserVehicle = UserVehicle(
    id = null ,
    licensePlate = "1234ABC",
    brand = "Brand",
    model = "Model",
    environmentalLabel = EnvironmentalLabel.NO_LABEL,
    favourite = true,
    parkingCompanyZoneIds = listOf(),
)

/**
 * Returns the same shared instance on every call.
 */
fun getFakeUserVehicle() = fakeUserVehicle
