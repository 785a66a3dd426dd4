/*
 * Draws a radio-style choice as a circular indicator with an optional auto-sized label, plus, in a
 * second overload, an icon-only text button. In the first function the row and the circle share
 * one interaction source, so a press on either drives the same pressed state. That state recolors
 * the border, the inner dot and the label. The row takes taps only when a label exists, while the
 * circle is always clickable and calls the same onClick.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AutoSizeText

/**
 * Radio-style option: a circular indicator followed by an optional label.
 *
 * @param modifier  modifier for the row
 * @param onClick   callback when the option is tapped
 * @param enabled   whether the option is marked
 * @param text      the label; when null only the indicator is shown and the row itself is not clickable
 */
@Composable
public fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean = true,
    text: String?
) {
    // Remembered so the same source survives recomposition; isPressed then reflects presses from
    // both clickables below that use it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Without a label the caller's modifier is used untouched, so the row neither fills the width
    // nor takes taps.
    val finalModifier =
        if (text != null) {
            // Merging descendants lets accessibility treat the row and its label as one radio
            // button, and EmptySemanticsBlock adds no further properties; indication is null, so
            // the row draws no ripple of its own.
            modifier.fillMaxWidth()
                .semantics(mergeDescendants = true, properties = EmptySemanticsBlock)
                .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            modifier
        }

    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping comes before border and background so both stay inside the circle; because this
        // clickable shares the row's interaction source, its ripple also shows here when the row
        // is pressed.
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .border(
                        BorderStroke(
                            1.dp,
                            if (isPressed) AppTheme.colors.pressedAccent else AppTheme.colors.colorScheme.primary
                        ),
                        CircleShape
                    )
                    .background(AppTheme.colors.colorScheme.surface)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = true,
                        role = Role.RadioButton,
                        onClick = onClick
                    ),
            contentAlignment = Alignment.Center
        ) {
            // Inner dot: pressed, marked or unmarked color
            val dotColor =
                if (enabled && isPressed) {
                    // Example: enabled and pressed gives the accent dot, enabled alone gives
                    // primary, and enabled false gives the inactive color even while pressed,
                    // although the border still switches on press.
                    AppTheme.colors.pressedAccent
                } else if (enabled) {
                    AppTheme.colors.colorScheme.primary
                } else {
                    AppTheme.colors.inactive
                }
            Box(
                modifier =
                    Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(dotColor)
            )
        }
        // The label switches to the primary text color while pressed, in step with the border's
        // pressed accent.
        if (text != null) {
            AutoSizeText(
                text = text,
                color = if (isPressed) AppTheme.colors.textPrimary else AppTheme.colors.textBase
            )
        }
    }
}

/**
 * Icon-only overload: a text button showing the theme's action icon, tinted by default with the
 * theme icon tint, with its accessibility text taken from a string resource.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    tint: Color = AppTheme.colors.iconTint,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = AppTheme.icons.actionIcon.painter(),
            contentDescription = stringResource(
                2131951722
            ),
            tint = tint
        )
    }
}
