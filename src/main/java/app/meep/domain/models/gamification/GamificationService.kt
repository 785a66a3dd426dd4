/*
 * Lists the gamification services a score can come from; only one exists.
 */
package app.meep.domain.models.gamification

import java.io.Serializable

enum class GamificationService: Serializable {
    CICLOGREEN,
}
