package app.zones2

import sl.n0_2

/**
 * Each emitted value triggers a fresh evaluation.
 */
interface FlowProvider {
    operator fun invoke(): n0_2<Unit>
}
