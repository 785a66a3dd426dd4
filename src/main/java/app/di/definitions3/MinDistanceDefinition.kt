/*
 * Koin definition that creates SessionInfo; tripPlanner resolves by type, and retryCount comes
 * from the MinDistanceConsideredTooClose named binding.
 */
package app.di.definitions3

import app.config.SessionInfo
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val MinDistanceDefinition: Definition<SessionInfo> = {
    SessionInfo(
        tripPlanner = get(),
        retryCount = get(named("MinDistanceConsideredTooClose")),
    )
}
