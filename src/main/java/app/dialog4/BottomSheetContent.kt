package app.dialog4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.placeholder.clickablePlaceholder
import app.ui.listitem.ListItem
import icons.IconResource

/**
 * One list row of a bottom sheet, drawn only when isEnabled; the last callback marks visibleState
 * as true.
 */
class BottomSheetContent(
    private val isEnabled: Boolean,
    private val title: String,
    private val subtitle: String,
    private val icon: IconResource,
    private val showDivider: Boolean,
    private val isSelected: Boolean,
    private val isActive: Boolean,
    private val isHighlighted: Boolean,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * When isEnabled is false nothing is emitted, so the row takes no space.
     */
    @Composable
    override fun invoke() {
        if (isEnabled) {
            // Arguments are positional; the literal false and the two 0L values are fixed for
            // every row.
            ListItem(
                Modifier.clickablePlaceholder(),
                title,
                subtitle,
                icon,
                false,
                0L,
                0L,
                showDivider,
                isSelected,
                isActive,
                isHighlighted,
                onFirstClick,
                onSecondClick,
                onThirdClick,
                remember { SetTrueAction(visibleState) },
            )
        }
    }
}
