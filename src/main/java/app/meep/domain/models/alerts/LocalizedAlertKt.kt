/*
 * Provides a sample alert with fixed texts and timestamps taken at initialization, plus a check
 * for total-effect alerts.
 */
@file:JvmName("LocalizedAlertKt")

package app.meep.domain.models.alerts

import java.time.OffsetDateTime

val fakeLocalizedAlert = LocalizedAlert(
    alertDescriptionText = "Alert description text",
    alertHeaderText = "Alert header",
    alertUrl = "www.alerturl.com",
    effect = AlertEffect.TOTAL,
    effectiveStartDate = OffsetDateTime.now(),
    effectiveEndDate = OffsetDateTime.now()
)

/**
 * Returns false on an empty list and true as soon as any alert's effect is TOTAL.
 */
fun List<LocalizedAlert>.hasTotalAlert() = any {
    it.effect == AlertEffect.TOTAL
}
