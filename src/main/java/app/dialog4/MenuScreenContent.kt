/*
 * Bundles a full set of menu-sheet settings into one composable object so they can be passed
 * around as a single value; invoking it forwards every field unchanged, in declaration order, to
 * showMenuSheet.
 */
package app.dialog4

import androidx.compose.runtime.Composable
import app.meep.common.models.menu.MenuItem
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import icons.IconResource

class MenuScreenContent(
    private val title: String,
    private val subtitle: String,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
    private val onTypeSelected: (String) -> Unit,
    private val isSheetExpanded: Boolean,
    private val isDismissible: Boolean,
    private val showHandle: Boolean,
    private val isLoading: Boolean,
    private val showIcon: Boolean,
    private val icon: IconResource,
    private val items: List<MenuItem>,
    private val screenState: SnackbarsHostState,
    private val event: Tracker.ExtendedEvent,
    private val flag: Boolean,
    private val tracker: Tracker,
    private val content: @Composable (SnackbarsHostState) -> Unit,
) : @Composable () -> Unit {
    /**
     * The arguments are positional, so reordering the constructor fields or showMenuSheet's
     * parameters can swap values of the same type, such as the Boolean flags or the three click
     * callbacks, without a compile error.
     */
    @Composable
    override fun invoke() = showMenuSheet(
        title,
        subtitle,
        onFirstClick,
        onSecondClick,
        onThirdClick,
        onTypeSelected,
        isSheetExpanded,
        isDismissible,
        showHandle,
        isLoading,
        showIcon,
        icon,
        items,
        screenState,
        event,
        flag,
        tracker,
        content,
    )
}
