/*
 * Supplies the pager's settled page as a function that PrisaDexScrollEffect turns into a flow.
 */
package prisadex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class CurrentPageProvider(
  private val pagerState: PagerState
) : () -> Int {
  override fun invoke(): Int {
    return pagerState.settledPage
  }
}
