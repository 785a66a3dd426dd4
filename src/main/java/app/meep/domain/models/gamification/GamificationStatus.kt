/*
 * Gamification progress for a leg: unknown, started or completed.
 */
package app.meep.domain.models.gamification

enum class GamificationStatus {
    Unknown,
    Started,
    Completed
}
