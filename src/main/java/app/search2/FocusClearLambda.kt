package app.search2

import N0.q1_2

internal class FocusClearLambda(
    private val focusRequester: q1_2?
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no requester was given.
        focusRequester?.b()
    }
}
