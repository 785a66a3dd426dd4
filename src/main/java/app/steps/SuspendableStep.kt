package app.steps

import app.meep.domain.models.gamification.GamificationOptions

public interface SuspendableStep {
    /**
     * Suspends until the gamification options are read.
     */
    public suspend fun execute(): GamificationOptions
}
