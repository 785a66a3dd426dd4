/*
 * Maps network alerts to domain LocalizedAlert values, turning null texts into empty strings and
 * passing the dates through unchanged.
 */
@file:JvmName("NetworkLocalizedAlertKt")

package app.meep.data.sourcesImpl.remote.models.alerts

import app.meep.domain.models.alerts.AlertEffect
import app.meep.domain.models.alerts.LocalizedAlert

/**
 * Only the exact string "NO_SERVICE" gives TOTAL; null, "no_service" or any other value gives
 * PARTIAL.
 */
fun String?.toAlertEffect() = when (this) {
    "NO_SERVICE" -> AlertEffect.TOTAL
    else -> AlertEffect.PARTIAL
}

fun NetworkLocalizedAlert.toLocalizedAlert() = LocalizedAlert(
    alertDescriptionText.orEmpty(),
    alertHeaderText.orEmpty(),
    alertUrl.orEmpty(),
    effect.toAlertEffect(),
    effectiveEndDate,
    effectiveStartDate,
)
