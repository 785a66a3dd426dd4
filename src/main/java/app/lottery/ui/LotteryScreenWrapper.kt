/*
 * Holds five navigation callbacks and passes them, in constructor order, to
 * LotteryScreens.LotteryScreen when invoked as a no-argument function.
 */
package app.lottery.ui

import app.search.flow.LotteryToMainReference
import app.search.flow.LotteryUpReference
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda

/**
 * Re-invokes [LotteryScreens.LotteryScreen] with the captured callbacks.
 */
class LotteryScreenWrapper(
    val header: LotteryUpReference,
    val footer: NavigateRootActionLambda,
    val body: NavigateToWebViewLambda,
    val onPrimary: LotteryToMainReference,
    val onSecondary: NavigateSettingsActionLambda,
) : () -> Unit {
    /**
     * Nothing is cached between calls; each invoke forwards the same five references again.
     */
    override fun invoke() {
        LotteryScreens.LotteryScreen(header, footer, body, onPrimary, onSecondary)
    }
}
