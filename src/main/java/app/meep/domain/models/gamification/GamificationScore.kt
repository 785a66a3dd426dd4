/*
 * Records a score a gamification service gave within a company zone; Serializable, so it can be
 * passed between components.
 */
package app.meep.domain.models.gamification

import app.meep.domain.models.companyZone.CompanyZoneId
import java.io.Serializable

data class GamificationScore(
    val service: GamificationService,
    val score: Float,
    val gamificationCompanyZoneId: CompanyZoneId
): Serializable
