/*
 * Converts a decoded alert into the domain LocalizedAlert, filling gaps with defaults.
 */
@file:JvmName("NetworkLocalizedAlertKt")

package app.meep.remote.models.alerts

import app.meep.domain.models.alerts.AlertEffect
import app.meep.domain.models.alerts.LocalizedAlert

/**
 * Null texts become empty strings, and a null effect or a null from AlertEffect.find becomes
 * UNKNOWN; the dates pass through and may stay null.
 */
fun NetworkLocalizedAlert.toDomain(): LocalizedAlert = LocalizedAlert(
    alertDescriptionText = alertDescriptionText ?: "",
    alertHeaderText = alertHeaderText ?: "",
    alertUrl = alertUrl ?: "",
    effectiveStartDate = effectiveStartDate,
    effectiveEndDate = effectiveEndDate,
    effect = effect?.let(AlertEffect.Companion::find) ?: AlertEffect.UNKNOWN
)
