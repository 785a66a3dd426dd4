/*
 * Returns the per-index content of a lazy grid of transport filters. Each slot shows one card: a
 * placeholder while loading, an expand or collapse toggle in the last slot when a footer is shown,
 * and otherwise the filter at that index. Filter cards write their measured height into widths, so
 * each row's cards take the row's tallest height as their minimum.
 */
package app.ui.transit

import android.content.Context
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.ui.buttons.IconCard

/**
 * index / spanCount picks the row: with spanCount 3, index 7 is in row 2 and reads widths[2].
 * spanCount must be non-zero, and widths needs an entry for every row.
 */
fun TransitItemsLambda(
    spanCount: Int,
    widths: SnapshotStateList<Dp>,
    loading: Boolean,
    itemCount: Int,
    showFooter: Boolean,
    showAction: Boolean,
    onAction: (Boolean) -> Unit,
    items: List<TransportFilterUI>,
    context: Context,
    onSelect: (TransportType) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    // Every item of a row gets the row's minimum height
    val line: Int = index / spanCount
    val min: Dp = widths[line]
    when {
        // Loading takes precedence over every other case, so every slot shows the placeholder.
        loading -> {
            showHeader()
        }
        // The footer takes the last slot, index itemCount - 1, in place of an item from items.
        index == (itemCount - 1) && showFooter -> {
            // With showAction true, the collapse card calls onAction(false); otherwise the expand
            // card calls onAction(true).
            if (showAction) {
                IconCard(
                    modifier = Modifier.heightIn(min = min),
                    text = stringResource(2131952366),
                    iconPainter = LocalAppIconography.current.collapse.painter(),
                    colors = LocalAppColors.current.materialColors.primary,
                    maxLines = 2,
                    onClick = remember(onAction) { FalseCallbackLambda(onAction) },
                )
            } else {
                IconCard(
                    modifier = Modifier.heightIn(min = min),
                    text = stringResource(2131952327),
                    iconPainter = LocalAppIconography.current.expand.painter(),
                    colors = LocalAppColors.current.materialColors.primary,
                    maxLines = 2,
                    onClick = remember(onAction) { TrueCallbackLambda(onAction) },
                )
            }
        }
        else -> {
            // Only these cards report their height, so placeholder and footer cards never change a
            // row's stored height. items must have an entry at index.
            showInfoCard(
                Modifier.heightIn(min = min).onGloballyPositioned(MeasureWidthLambda(context, min.value, widths, line)),
                LocalAppColors.current.materialColors.background,
                items[index],
                SelectTransportLambda(onSelect, items, index),
            )
        }
    }
}
