/*
 * Fills a lazy list with one row per (header, content) pair. Each row shows the header through
 * headerLambda. A click frees focus on the shared requester, then passes the header to
 * itemBuilder. A row whose content is non-null and accepted by isSelected is followed by a
 * background box with spacing on both sides.
 */
package app.search2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalSpacing
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester

internal class LazyListBuilder(
    private val items: List<Pair<Any, Any?>>,
    private val isSelected: (Any, Any?) -> Boolean,
    private val state: FocusRequester,
    private val itemBuilder: (Any?) -> Unit,
    private val headerLambda: @Composable (Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyScope: LazyListScope) {
        // With null as the key, rows are keyed by position. The content-type lambda always returns
        // null, so all rows share one type.
        lazyScope.items(items.size, null, { index -> NullItemKeyLambda(items[index]) }) { index ->

            val (header, content) = items[index]

            Row(
                modifier = Modifier
                    .clickable(onClick = ItemActionLambda(state, itemBuilder, header))
                    .padding(LocalSpacing.current.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                headerLambda(header)
            }

            // Separator after an item whose extra value is selected
            if (content != null) {
                // isSelected is called only for non-null content, so an item with null content
                // never gets the separator.
                if (isSelected(header, content)) {
                    FixedSpacer(LocalSpacing.current.medium)
                    BackgroundBox()
                    FixedSpacer(LocalSpacing.current.medium)
                }
            }
        }
    }
}
