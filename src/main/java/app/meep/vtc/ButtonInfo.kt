/*
 * Describes one button: label, icon, optional icon tint and click action.
 */
package app.meep.vtc

import icons.IconResource

data class ButtonInfo(
    val text: String,
    val icon: IconResource,
    val iconColor: androidx.compose.ui.graphics.Color? = null,
    val onClick: () -> Unit,
)
