/*
 * Provides sample InnerResource values for a parking space, a mechanical bike and an electric
 * bike, and converts an InnerResource into a Sharing item under a parent BicycleSharing. The
 * conversion takes identity, battery, pricing and other resource details from the inner resource,
 * and position, zone, transport mode and service type from the parent; @file:JvmName fixes the
 * Java class name that holds these top-level members.
 */
@file:JvmName("InnerResourceKt")

package app.meep.domain.models.parking

import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.ResourceType

/**
 * Parking sample with one of one spaces free and no battery or plate.
 */
val fakeParkingInnerResource = InnerResource(
    id = "1",
    batteryLevel = null,
    helmets = null,
    licencePlate = null,
    lockTypes = null,
    model = null,
    priceByIntervals = listOf(),
    pricePerMinuteDriving = null,
    range = null,
    realtimeData = false,
    resourceImageId = "",
    resourceIcons = "vehicle_gen_scooter",
    spacesAvailable = 1,
    spacesTotal = 1,
    resourceType = ResourceType.Parking,
)
val fakeMechanicalBikeInnerResource = InnerResource(
    id = "1",
    batteryLevel = null,
    helmets = null,
    licencePlate = "12345",
    lockTypes = null,
    model = null,
    priceByIntervals = listOf(),
    pricePerMinuteDriving = null,
    range = null,
    realtimeData = false,
    resourceImageId = "",
    resourceIcons = "",
    spacesAvailable = null,
    spacesTotal = null,
    resourceType = ResourceType.Bicycle,
)
/**
 * The only sample with a battery level, 31, which sets the electric bike apart from the mechanical
 * one.
 */
val fakeElectricBikeInnerResource = InnerResource(
    id = "1",
    batteryLevel = 31,
    helmets = null,
    licencePlate = "12345",
    lockTypes = null,
    model = null,
    priceByIntervals = listOf(),
    pricePerMinuteDriving = null,
    range = null,
    realtimeData = false,
    resourceImageId = "",
    resourceIcons = "",
    spacesAvailable = null,
    spacesTotal = null,
    resourceType = ResourceType.ElectricBicycle,
)

fun InnerResource.toSharingResource(
    parentResource: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
): MeepResource.Item.Single.VehicleSharing.Sharing {
    // Null helmets, plate and model become 0 and empty strings, while battery, locks, price per
    // minute and range stay nullable; resourceUrl is always null.
    return MeepResource.Item.Single.VehicleSharing.Sharing(
        id = id,
        position = parentResource.position,
        companyZone = parentResource.companyZone,
        transportMode = parentResource.transportMode,
        serviceType = parentResource.companyZone.serviceType,
        batteryLevel = batteryLevel,
        helmets = helmets ?: 0,
        licensePlate = licencePlate ?: "",
        locks = lockTypes,
        model = model ?: "",
        priceByInterval = priceByIntervals,
        pricePerMinuteDriving = pricePerMinuteDriving,
        range = range,
        isRealTimeInfo = realtimeData,
        resourceImageId = resourceImageId,
        resourceType = resourceType,
        resourceUrl = null,
    )
}
