/*
 * Adapts a readiness state to an access checker: isEnabled answers with isReady, and isAvailable
 * answers with the delegate's isEnabled.
 */
package delegation

import permissions.AccessChecker
import app.readiness.ReadinessState

class BooleanDelegate(
    private val delegate: ReadinessState
) : AccessChecker {
    override fun isEnabled(): Boolean = delegate.isReady()
    override fun isAvailable(): Boolean = delegate.isEnabled()
}
