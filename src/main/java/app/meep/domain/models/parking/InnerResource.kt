/*
 * Models one inner resource: its type and pricing intervals, plus nullable details such as battery
 * level, licence plate, locks and parking spaces.
 */
package app.meep.domain.models.parking

import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.fares.PriceByInterval
import app.meep.domain.models.realtime.LockType
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every property value, lists included, must itself be
 * serializable at runtime.
 */
data class InnerResource(
    val id: String,
    val batteryLevel: Int?,
    val helmets: Int?,
    val licencePlate: String?,
    val lockTypes: List<LockType>?,
    val model: String?,
    val priceByIntervals: List<PriceByInterval>,
    val pricePerMinuteDriving: Double?,
    val range: Int?,
    val realtimeData: Boolean,
    val resourceImageId: String,
    val resourceIcons: String,
    val spacesAvailable: Int?,
    val spacesTotal: Int?,
    val resourceType: ResourceType,
) : Serializable
