/*
 * Draws one picker item: the zone name, plus a localized sponsored-by suffix when the sponsor name
 * is not blank. The page the pager is heading to gets a bold style, prominent text colour and a
 * tinted rounded background. PageAlphaLayer fades every item by its scroll distance.
 */
package prisadex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.meep.domain.models.zone.Zone
import app.meep.home.R
import app.theme.AppShapes
import app.theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PagerScope.PrisaDexPageContent(
  zones: List<Zone>,
  pagerState: PagerState,
  page: Int
) {
  val pageName = zones[page].name
  // A null sponsor, a null name or a blank name all leave the suffix off, so pageText is just the
  // zone name.
  val pageSponsor = zones[page].sponsor?.name?.takeIf {
    it.isNotBlank()
  }?.let {
    " ${stringResource(R.string.sponsored_by)} $it"
  }
  val pageText = pageName + (pageSponsor ?: "")
  // Uses targetPage rather than settledPage, so the highlight follows the page a scroll is heading
  // to, not only the one it settled on.
  val isCurrentPage = page == pagerState.targetPage
  val contentColor = if (isCurrentPage) AppTheme.colors.contentProminent.copy(alpha = 0.4f) else Color.Transparent
  val textStyle = if (isCurrentPage) AppTheme.typography.basicTextMBold else AppTheme.typography.basicTextM
  val textColor = if (isCurrentPage) AppTheme.colors.textProminent else AppTheme.colors.textBase
  Text(
      text = pageText,
      modifier = Modifier
          .fillMaxSize()
          .background(contentColor, AppShapes.itemBackground)
          .graphicsLayer { PageAlphaLayer(pagerState, page) },
      color = textColor,
      style = textStyle,
      textAlign = TextAlign.Center
  )
}
