package app.zones2

import kotlinx.coroutines.flow.StateFlow

/**
 * Each emitted value triggers a fresh evaluation.
 */
interface FlowProvider {
    operator fun invoke(): StateFlow<Unit>
}
