/*
 * Shows a list of banners as a horizontal pager with one BannerCard per page. Each card's click is
 * passed on to onBannerClick together with its BannerInfo.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalDimens

@Composable
fun BannerList(
    modifier: Modifier = Modifier,
    banners: List<BannerInfo>,
    onBannerClick: (BannerInfo) -> Unit,
) {
    // The page count comes from banners.size, so an empty list gives zero pages and draws no
    // cards.
    val pagerState = rememberPagerState(pageCount = { banners.size })

    // The horizontal content padding insets each page, and pageSpacing sets the gap between
    // neighbouring pages.
    HorizontalPager(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = LocalDimens.current.contentPadding),
        pageSpacing = LocalDimens.current.itemSpacing,
        state = pagerState,
    ) { page ->
        BannerCard(bannerInfo = banners[page], onClick = onBannerClick)
    }
}
