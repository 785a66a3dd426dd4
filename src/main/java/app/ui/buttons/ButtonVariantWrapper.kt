/*
 * Passes every argument unchanged to ButtonVariantContent, with variant taken as the last
 * parameter here; the variant alone decides which Material button is drawn.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun ButtonVariantWrapper(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
    variant: StopSelection
) {
    ButtonVariantContent(
        variant = variant,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = colors,
        content = content
    )
}
