/*
 * Pairs a reserve leg token with that leg's gamification status.
 */
package app.meep.domain.models.gamification

data class GamificationLegState(val reserveLegToken: String, val status: GamificationStatus)
