/*
 * Holder that renders LotteryItem for the given lottery when Content is called.
 */
package app.lottery.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.lottery.Lottery

class LotteryDetailsPreview(val lottery: Lottery, val maxDamage: Int) {

    @Composable
    fun Content() {
        LotteryItem(lottery)
    }

}
