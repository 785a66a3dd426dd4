/*
 * Draws a tappable search card for picking a place, with a search icon, one line of text and a
 * close icon. Tapping the card calls options and tapping the close icon calls onDismiss. One
 * derived flag decides the text, its color and whether the close icon shows, so all three change
 * together. The flag is true only when the place has a non-blank full address and enabled is true.
 */
package app.campaign.viewmodel

import app.theme.AppTheme
import ui.AppCard
import androidx.compose.material3.ripple
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.StringText

@Composable
fun PlaceSelector(modifier: Modifier, placeSelectorState: PlaceSelectorState, enabled: Boolean, options: () -> Unit, onDismiss: () -> Unit) {
    // Keyed on both the state object and enabled, so a new state or a change of enabled rebuilds
    // the flag. A place whose fullAddress is only spaces counts as having no value.
    val isValuePresent = remember(placeSelectorState, enabled) {
        derivedStateOf {
            val address = placeSelectorState.place?.fullAddress
            address != null && !address.isBlank() && enabled
        }
    }

    // The whole card is the click target for options, even while enabled is false.
    AppCard(
        modifier = modifier,
        elevation = 6,
        onClick = options
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = AppTheme.LocalAppSpacing.current.s, vertical = AppTheme.LocalAppSpacing.current.xs),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val leadingIconVector = AppTheme.LocalAppIconography.current.search
            val painter = leadingIconVector.painter()
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(21.dp),
                tint = AppTheme.LocalAppColors.current.contentBase
            )

            // The flag checks fullAddress but the text shows address. A place with fullAddress
            // "Main St 1" and a null address still falls back to the resource string, and so does
            // any place while enabled is false.
            val textDisplay = if (isValuePresent.value) placeSelectorState.place?.address ?: stringResource(2131953506) else stringResource(2131953506)
            val textColor = if (isValuePresent.value) AppTheme.LocalAppColors.current.textProminent else AppTheme.LocalAppColors.current.textBase

            // Weight 1f gives the text the width left over by the two icons, which keeps the close
            // icon at the end of the row.
            StringText(
                text = textDisplay,
                modifier = Modifier.weight(1f),
                color = textColor,
                maxLines = 1
            )

            // The close icon is composed only while the flag is true, so onDismiss cannot fire
            // when enabled is false or no full address is set.
            AnimatedVisibility(
                visible = isValuePresent.value,
                enter = AppTheme.LocalAppAnimations.current.enterFadeSpring,
                exit = AppTheme.LocalAppAnimations.current.enterSlideTween
            ) {
                val dismissIconVector = AppTheme.LocalAppIconography.current.close
                val dismissPainter = dismissIconVector.painter()
                Icon(
                    painter = dismissPainter,
                    contentDescription = stringResource(2131951754),
                    modifier = Modifier
                        .size(21.dp)
                        .composed {
                            // Remembered inside composed, so each use of the modifier keeps its
                            // own interaction source across recompositions.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                indication = ripple(),
                                interactionSource = interactionSource,
                                enabled = true,
                                onClick = { onDismiss.invoke() }
                            )
                        },
                    tint = AppTheme.LocalAppColors.current.contentProminent
                )
            }
        }
    }
}
