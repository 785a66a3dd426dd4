/*
 * Captures a modifier, an illustration, a title, a subtitle and a highlight flag, so
 * LotteryScreens.LotteryTag can be called later as a plain no-argument callable with them in that
 * order.
 */
package app.lottery.ui

import androidx.compose.ui.Modifier
import app.meep.illustration.Illustration

/**
 * Re-invokes [LotteryScreens.LotteryTag] with the captured arguments.
 */
class LotteryCardContentLambda(
    val modifier: Modifier,
    val cardState: Illustration,
    val title: String,
    val subtitle: String,
    val highlighted: Boolean,
) : () -> Unit {
    override fun invoke() {
        LotteryScreens.LotteryTag(modifier, cardState, title, subtitle, highlighted)
    }
}
