/*
 * Draws one saved place as a row of type icon, display name and address, plus a dropdown anchored
 * at the card's bottom end. The caller owns the open/closed flag, expandedState: MenuOpenAction on
 * the more icon sets it, while ResetFlagAction on dismissal and the two menu items' actions clear
 * it. The onSelect, onEdit and onDelete callbacks run only from these click handlers; drawing the
 * card calls none of them.
 */
package jalvenia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.ui.BodyText
import app.ui.TitleText
import app.meep.domain.models.favourites.JalveNia
import app.favourites.model.JalveNiaUI
import app.favourites.model.JalveNiaMapper.getDisplayName
import icons.IconResource
import app.theme.AppShapes
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing

@Composable
internal fun ColumnScope.PlaceCardContent(place: JalveNiaUI, onSelect: (JalveNiaUI) -> Unit, expandedState: MutableState<Boolean>, onEdit: (JalveNiaUI) -> Unit, onDelete: (JalveNiaUI) -> Unit) {
    // spacing pads the card and spaces the row and text column, while colors tints the title, more
    // icon and menu container.
    val spacing = LocalAppSpacing.current
    val colors = LocalAppColors.current
    Box(modifier = Modifier.fillMaxWidth().padding(spacing.medium)) {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            // The when is used as an expression, so it must cover every JalveNia.Type; adding a
            // type stops this compiling until that type gets an icon.
            val icon: IconResource = when (place.type) {
                JalveNia.Type.HOME -> LocalAppIconography.current.home
                JalveNia.Type.WORK -> LocalAppIconography.current.work
                JalveNia.Type.OTHER -> LocalAppIconography.current.location
            }
            // A null contentDescription leaves the type icon without an accessibility label.
            Icon(painter = icon.painter(), contentDescription = null, modifier = Modifier.size(24.dp))
            // weight(1f) gives the text column the width left after the 24dp icon and the optional
            // 16dp more icon, so long text is cut to one line rather than pushing the more icon
            // away.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.small)) {
                // getDisplayName needs a Context, so it is read from LocalContext.
                TitleText(text = place.getDisplayName(LocalContext.current), color = colors.materialColors.onSurface, maxLines = 1)
                // A blank address falls back to a fixed string resource
                BodyText(text = place.address.takeIf { it.isNotBlank() } ?: stringResource(2131951763), maxLines = 1)
            }
            // The menu is only offered for places with an address
            place.address.takeIf { it.isNotBlank() }?.let {
                // A tap calls onSelect before opening the menu, so the caller learns which place
                // the menu belongs to.
                Icon(
                    modifier = Modifier.size(16.dp).clickableMenu(onSelect, place, expandedState),
                    painter = LocalAppIconography.current.more.painter(),
                    contentDescription = null,
                    tint = colors.materialColors.primary,
                )
            }
        }
        // wrapContentSize(BottomEnd) places the menu anchor at the padded card's bottom-right
        // corner; the 56dp offset then moves the menu down from there.
        Box(modifier = Modifier.wrapContentSize(Alignment.BottomEnd)) {
            DropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = remember(expandedState) { ResetFlagAction(expandedState) },
                offset = DpOffset(0.dp, 56.dp),
                shape = AppShapes.medium,
                containerColor = colors.materialColors.surface,
            ) {
                // onEdit and onDelete are reached only through these menu items, never from the
                // row itself.
                DropdownMenuContent(onEdit, place, expandedState, onDelete)
            }
        }
    }
}
