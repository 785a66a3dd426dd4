/*
 * Declares ready and enabled checks, plus a Flow of enabled values.
 */
package app.readiness

import kotlinx.coroutines.flow.Flow

interface ReadinessState {
    fun isReady(): Boolean
    fun isEnabled(): Boolean
    fun observeEnabled(): Flow<Boolean>
}
