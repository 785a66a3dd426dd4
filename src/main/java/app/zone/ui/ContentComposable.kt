/*
 * Composable adapter that renders Content with the home state, the action state and the click
 * handlers it was built with, so the screen body can be passed around as a plain no-argument
 * composable. Because invoke takes no arguments, everything Content needs comes through the
 * constructor, so a new Content parameter needs a matching field here.
 */
package app.zone.ui

import androidx.compose.runtime.Composable
import uistate.ActionState

class ContentComposable(
    private val viewModel: HomePersonalAreaState,
    private val navigator: ActionState,
    private val onUserInfoClick: UserInfoHandler,
    private val onZoneSelected: ZoneSelectedHandler,
    private val onZoneCleared: ZoneClearedHandler,
    private val onReset: ResetStateAction,
    private val onMenuItemClick: MenuItemClickHandler,
    private val onDismiss: DismissAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content(
            viewModel = viewModel,
            navigator = navigator,
            onUserInfoClick = onUserInfoClick,
            onZoneSelected = onZoneSelected,
            onZoneCleared = onZoneCleared,
            onReset = onReset,
            onMenuItemClick = onMenuItemClick,
            onDismiss = onDismiss,
        )
    }
}
