/*
 * Picks one of three Material 3 buttons from the variant and hands each the same click callback,
 * enabled flag, colors and row content, so callers change style without changing anything else.
 * Each branch also applies a minimum height of Dimens.cardPadding (48 dp) and 16 dp rounded
 * corners.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppBorders

/** Material button matching [variant]. */
@Composable
public fun ButtonVariantContent(
    variant: StopSelection,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit
) {
    when (variant) {
        // A null elevation draws the filled button flat, with no shadow.
        StopSelection.FILLED ->
            Button(
                onClick = onClick,
                modifier = modifier.heightIn(min = Dimens.cardPadding),
                enabled = enabled,
                shape = RoundedCornerShape(16.dp),
                colors = colors,
                elevation = null,
                content = content
            )

        // The outline uses the theme's thin border width, and its color follows the content color,
        // switching to the disabled content color when enabled is false, so border and label
        // always match.
        StopSelection.OUTLINED ->
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.heightIn(min = Dimens.cardPadding),
                enabled = enabled,
                shape = RoundedCornerShape(16.dp),
                colors = colors,
                border =
                    BorderStroke(
                        LocalAppBorders.current.thin,
                        if (enabled) colors.contentColor else colors.disabledContentColor
                    ),
                content = content
            )

        // The text variant takes no border or elevation argument, so its look comes from colors
        // alone.
        StopSelection.TEXT ->
            TextButton(
                onClick = onClick,
                modifier = modifier.heightIn(min = Dimens.cardPadding),
                enabled = enabled,
                shape = RoundedCornerShape(16.dp),
                colors = colors,
                content = content
            )
    }
}
