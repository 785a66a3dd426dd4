package app.lottery.ui

import app.meep.illustration.Illustration

/**
 * Re-invokes [LotteryScreens.LotteryInfoBox] with the captured illustration.
 */
class ContentWrapper(
    val illustration: Illustration,
) : () -> Unit {
    /**
     * Draws the info box with the captured illustration on every call.
     */
    override fun invoke() {
        LotteryScreens.LotteryInfoBox(illustration)
    }
}
