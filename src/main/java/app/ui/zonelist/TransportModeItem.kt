/*
 * Draws one list row for a transport mode: a 16 dp icon followed by a text label, centred
 * vertically. The icon and the label are each picked by a when over the same seven modes. Any
 * other mode gets the generic map marker and the "other" label. The top padding and the gap come
 * from LocalAppSpacing, and the text colour comes from LocalAppColors, so the theme drives the
 * layout.
 */
package app.ui.zonelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.companyZone.TransportMode
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.ButtonText

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block; the body
 * uses nothing from that scope.
 */
@Composable
fun LazyItemScope.TransportModeItem(
    mode: TransportMode,
) {
    // The xs top padding sets the gap from the row above, and the xxs arrangement sets the gap
    // between the icon and the text.
    Row(
        modifier = Modifier.padding(top = LocalAppSpacing.current.xs),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription marks the icon as decorative, so screen readers rely on the
        // text next to it.
        Image(
            painter =
                painterResource(
                    when (mode) {
                        TransportMode.BUS -> R.drawable.ic_map_pin_bus
                        TransportMode.CABLE_CAR -> R.drawable.ic_map_pin_cablecar
                        TransportMode.FERRY -> R.drawable.ic_map_pin_ferry
                        TransportMode.FUNICULAR -> R.drawable.ic_map_pin_funicular
                        TransportMode.GONDOLA -> R.drawable.ic_map_pin_gondola
                        TransportMode.TRAINROOM -> R.drawable.ic_map_pin_train
                        TransportMode.TRAM -> R.drawable.ic_map_pin_tram
                        else -> R.drawable.ic_map_marker
                    },
                ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        ButtonText(
            text =
                when (mode) {
                    TransportMode.BUS -> stringResource(R.string.transport_mode_bus)
                    TransportMode.CABLE_CAR -> stringResource(R.string.transport_mode_cablecar)
                    TransportMode.FERRY -> stringResource(R.string.transport_mode_ferry)
                    TransportMode.FUNICULAR -> stringResource(R.string.transport_mode_funicular)
                    TransportMode.GONDOLA -> stringResource(R.string.transport_mode_gondola)
                    TransportMode.TRAINROOM -> stringResource(R.string.transport_mode_trainroom)
                    TransportMode.TRAM -> stringResource(R.string.transport_mode_tram)
                    else -> stringResource(R.string.transport_mode_other)
                },
            color = LocalAppColors.current.textProminent,
        )
    }
}
