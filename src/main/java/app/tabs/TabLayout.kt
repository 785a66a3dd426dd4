/*
 * Shows a row of tabs above a horizontal pager, and both share one PagerState. A tab click scrolls
 * the pager, and a swipe moves the selected tab. Callers hear about changes at three moments:
 * onTabClick fires right away with the clicked index, onIndexChanged fires whenever the pager's
 * current page changes, and onTabSelected fires when a drag ends. The divider lambda draws each
 * page's content from its page index.
 */
package app.tabs

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tabs.TitleProvider
import app.theme.AppTheme
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun TabsPane(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp = 0.dp,
    indicatorColor : Color = AppTheme.LocalAppColors.current.accent,
    tabs: List<TitleProvider>,
    selectedTab: TitleProvider? = null,
    onIndexChanged: ((Int) -> Unit)? = null,
    onTabClick: ((Int) -> Unit)? = null,
    onTabSelected: ((Int) -> Unit)? = null,
    divider: @Composable PagerScope.(page: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The pager starts at selectedTab's position in tabs, or at 0 when none is given. The page
    // count is a lambda, so it reads tabs.size when the pager asks.
    val tabViewModel : PagerState = rememberPagerState(
        initialPage =  if (selectedTab != null) tabs.indexOf(selectedTab) else 0,
        pageCount = {tabs.size}
    )
    // This is true only while the user is dragging the pager with a finger, not during a
    // programmatic scroll.
    val isDragged : Boolean by tabViewModel.interactionSource.collectIsDraggedAsState()

    LaunchedEffect(tabViewModel){
        // snapshotFlow emits the starting page when collection begins, so onIndexChanged also
        // fires once at startup, and then again after each change.
        snapshotFlow { tabViewModel.currentPage }
            .collect { index: Int ->
                onIndexChanged?.invoke(index)
            }
    }

    // Reports the current page once the user stops dragging the pager
    LaunchedEffect(tabViewModel){
        // The starting value is false, which passes the filter, so onTabSelected also fires once
        // at startup with the initial page.
        snapshotFlow { isDragged }
            .filter { dragged -> !dragged }
            .collect {
                onTabSelected?.invoke(tabViewModel.currentPage)
            }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTabRow(
            Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            tabViewModel.currentPage,
            indicatorColor
        ) {
            // During an animated jump, for example from 0 to 3, currentPage can pass through 1 and
            // 2. The selected highlight and onIndexChanged may follow each of those pages.
            tabs.forEachIndexed { i, item ->
                Tab(
                    selected = i == tabViewModel.currentPage,
                    onClick = {
                        onTabClick?.invoke(i)
                        scope.launch {
                            // onClick is not a composable context, so the scroll is launched in
                            // the remembered scope, which is tied to this composition.
                            tabViewModel.animateScrollToPage(i)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(item.title),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                )
            }
        }
        HorizontalPager(
            state = tabViewModel,
            verticalAlignment = Alignment.Top,
            pageContent = divider
        )
    }
}
