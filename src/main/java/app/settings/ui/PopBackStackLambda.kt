package app.settings.ui

import N.K0_2
import focus.i_2

/**
 * PopBackStackLambda: on the keyboard action, calls k(6) on the given handler.
 */
class PopBackStackLambda(private val navigator: i_2) : (K0_2) -> Unit {
    /**
     * Identical to NavigateLambda: calls k(6) and ignores the keyboard action argument.
     */
    override fun invoke(it: K0_2) {
        with(navigator) { k(6) }
    }
}
