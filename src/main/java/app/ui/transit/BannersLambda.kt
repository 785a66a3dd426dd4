/*
 * Draws the banner list as one lazy-grid cell by passing the held banners and click callback to
 * BannerList.
 */
package app.ui.transit

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.theme.AppTheme
import banner.BannerInfo
import banner.BannerList
import measure.SpacingMeasure

class BannersLambda(
    val onBannerClick: (BannerInfo) -> Unit,
    val banners: List<BannerInfo>,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // SpacingMeasure gets the theme's s spacing and 0. The grid item scope is never read.
        val modifier = Modifier.layout(SpacingMeasure(AppTheme.LocalAppSpacing.current.s, 0))
        BannerList(
            modifier,
            banners,
            onBannerClick,
        )
    }
}
