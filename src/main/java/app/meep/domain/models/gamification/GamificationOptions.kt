/*
 * Settings for gamification scoring: whether parsing is enabled, and which company zone applies.
 */
package app.meep.domain.models.gamification

import app.meep.domain.models.companyZone.CompanyZoneId

data class GamificationOptions(
    val parse: Boolean,
    val gamificationCompanyZoneId: CompanyZoneId
)

/**
 * Default instance with parsing switched off, for use where no real options exist.
 */
val fakeGamificationOptions: GamificationOptions = GamificationOptions(
    parse = false,
    gamificationCompanyZoneId = CompanyZoneId("")
)
