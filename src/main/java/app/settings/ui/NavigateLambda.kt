package app.settings.ui

import N.K0_2
import focus.i_2

/**
 * NavigateLambda: on the keyboard action, calls k(6) on the given handler.
 */
class NavigateLambda(private val navigator: i_2) : (K0_2) -> Unit {
    override fun invoke(it: K0_2) {
        // Calls k with 6 on the navigator; the keyboard action argument is ignored.
        with(navigator) { k(6) }
    }
}
