package veldador

import Y3.DimenConverter

suspend fun scrollDelay(
    delayMs: Int,
    scrollableState: G.J_2
) {
    // Negative delays skip the call entirely; zero still runs it.
    if (delayMs >= 0) {
        scrollableState.k(delayMs, DimenConverter.toPx(-40))
    }
}
