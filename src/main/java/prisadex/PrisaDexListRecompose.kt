/*
 * Shows the zones as a vertical snapping picker that opens on the selected zone.
 * PrisaDexScrollEffect reports each page it settles on to onZoneSelected, and PrisaDexPageContent
 * draws the items.
 */
package prisadex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.meep.domain.models.zone.Zone

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PrisaDexListRecompose(
  modifier: Modifier,
  zones: List<Zone>,
  selectedZone: Zone?,
  onZoneSelected: (Zone) -> Unit
) {
  // Start on the selected zone, or on the first one when it is not in the list
  val initialPage = selectedZone?.let { zones.indexOf(it) }?.takeIf { it >= 0 } ?: 0
  // initialPage is read only when the state is first created, so later selectedZone changes do not
  // move the pager.
  val pagerState = rememberPagerState(
      initialPage = initialPage,
      pageCount = PageCountProvider(zones)
  )
  // zones and onZoneSelected are captured at launch, and the effect restarts only for a new
  // pagerState.
  LaunchedEffect(pagerState) {
    PrisaDexScrollEffect(pagerState, zones, onZoneSelected)
  }
  // At font scale 1 the padding is (192 − 32) / 2 = 80dp and the spacing is (192 − 5 × 32) / 5 =
  // 6.4dp. atMost(0) caps a fling at zero pages from its start page.
  VerticalPager(
      state = pagerState,
      modifier = modifier.height(pickerHeight()),
      // Keeps the current item vertically centred in the picker
      contentPadding = PaddingValues(vertical = (pickerHeight() - itemHeight()) / 2),
      pageSize = PageSize.Fixed(itemHeight()),
      pageSpacing = (pickerHeight() - itemHeight() * 5) / 5,
      flingBehavior = PagerDefaults.flingBehavior(
          state = pagerState,
          pagerSnapDistance = PagerSnapDistance.atMost(0)
      )
  ) { page ->
    PrisaDexPageContent(zones, pagerState, page)
  }
}

@Composable
internal fun itemHeight(): Dp {
  return 32.dp * LocalConfiguration.current.fontScale
}

@Composable
internal fun pickerHeight(): Dp {
  return 192.dp * LocalConfiguration.current.fontScale
}
