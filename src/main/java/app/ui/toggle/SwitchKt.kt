/*
 * Lays out optional leading content and a Material 3 switch in one row whose children merge into a
 * single accessibility node, so the label and toggle are announced together. Spacing comes from
 * the app theme's item spacing, and children are centred vertically. The caller fully controls the
 * toggle state: the switch shows checked and reports taps through onCheckedChange without keeping
 * state of its own. Colours mix the app palette with the Material colour scheme.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import app.theme.AppTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch as MaterialSwitch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.semantics

/** Row with optional leading content followed by a themed switch; the row always uses a plain [Modifier]. */
@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    // Merges the descendants' semantics into the row. The caller's modifier is deliberately
    // dropped; the row and switch both receive a plain Modifier.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalSpacing.current.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Invoked first so the leading content sits before the switch. When it is null, the row
        // holds only the switch.
        content?.invoke()
        // Both colour sources are composition-local reads, so a theme change recomposes the switch
        // with the new colours.
        val colors = AppTheme.LocalColors.current
        val scheme = MaterialTheme.colorScheme
        // Checked and unchecked thumbs share the surface colour, so only the track and border show
        // the state: a primary track with no border when checked, and uncheckedTrack with an
        // outline border otherwise. The disabled variants blend translucent onSurface over surface
        // through compositeOver to give opaque colours; for example, the disabled unchecked thumb
        // is onSurface at 38% alpha over surface.
        MaterialSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier,
            thumbContent = null,
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.materialColors.surface,
                checkedTrackColor = colors.materialColors.primary,
                checkedBorderColor = Color.Transparent,
                checkedIconColor = scheme.onPrimaryContainer,
                uncheckedThumbColor = colors.materialColors.surface,
                uncheckedTrackColor = colors.uncheckedTrack,
                uncheckedBorderColor = scheme.outline,
                uncheckedIconColor = scheme.surfaceContainerHighest,
                disabledCheckedThumbColor = scheme.surface.copy(alpha = 1.0f).compositeOver(scheme.surface),
                disabledCheckedTrackColor = colors.disabledCheckedTrack,
                disabledCheckedBorderColor = Color.Transparent,
                disabledCheckedIconColor = scheme.onSurface.copy(alpha = 0.38f).compositeOver(scheme.surface),
                disabledUncheckedThumbColor = scheme.onSurface.copy(alpha = 0.38f).compositeOver(scheme.surface),
                disabledUncheckedTrackColor = colors.disabledUncheckedTrack,
                disabledUncheckedBorderColor = scheme.onSurface.copy(alpha = 0.12f).compositeOver(scheme.surface),
                disabledUncheckedIconColor = scheme.surfaceContainerHighest.copy(alpha = 0.38f).compositeOver(scheme.surface),
            ),
        )
    }
}
