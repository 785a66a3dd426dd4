package app.dialog4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.placeholder.clickablePlaceholder
import app.ui.listitem.ListItem
import icons.IconResource

/**
 * Top bar of a menu sheet, drawn only when isEnabled; the last callback (the overflow button) marks
 * visibleState as true.
 */
class TopBarContent(
    private val isEnabled: Boolean,
    private val title: String,
    private val subtitle: String,
    private val icon: IconResource?,
    private val showDivider: Boolean,
    private val isSelected: Boolean,
    private val isActive: Boolean,
    private val isHighlighted: Boolean,
    private val onFirstClick: (() -> Unit)?,
    private val onSecondClick: (() -> Unit)?,
    private val onThirdClick: (() -> Unit)?,
    private val visibleState: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * When isEnabled is false nothing is emitted, so the row takes no space.
     */
    @Composable
    override fun invoke() {
        if (isEnabled) {
            // selected is fixed to false and the colours keep their defaults for every bar.
            ListItem(
                Modifier.clickablePlaceholder(),
                title,
                subtitle,
                icon,
                false,
                enabled = showDivider,
                clickable = isSelected,
                tonal = isActive,
                elevated = isHighlighted,
                onClick = onFirstClick ?: {},
                onLongClick = onSecondClick ?: {},
                onDoubleClick = onThirdClick ?: {},
                onSwipe = remember { SetTrueAction(visibleState) },
            )
        }
    }
}
