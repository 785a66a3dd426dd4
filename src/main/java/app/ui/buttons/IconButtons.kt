/*
 * Draws icon buttons on a FloatingActionButton sized to buttonSize on both sides, with 16 dp
 * rounded corners. IconButton fills in theme colors and takes the resource id from an IconResource
 * before handing off to RoundButton. In RoundButton the enabled flag acts as a busy flag. When it
 * is true, clicks go to NoOpLambda and a 24 dp loading indicator replaces the icon.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.animation.LoadingIndicator
import icons.IconResource
import ui.config.rippleConfiguration

/**
 * RoundButton uses this as the button's width and height.
 */
val buttonSize = 48.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundButton(
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    iconRes: Int,
    label: String,
    enabled: Boolean
) {
    // A 16 dp radius is less than half of 48 dp (24 dp), so the button is a rounded square, not a
    // circle.
    val roundForm = RoundedCornerShape(16.dp)
    // While enabled is set a loading indicator is shown and clicks are ignored.
    val click = if (!enabled) {
        // When enabled is false the real handler is used; when it is true, click is null.
        onClick
    } else null
    // The fixed size is applied to the button through Modifier.size.
    val size: Dp = buttonSize
    // Everything inside the button reads the primary ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(true)) {
        // The button needs a non-null handler, so NoOpLambda stands in when clicks are dropped.
        FloatingActionButton(
            click ?: NoOpLambda,
            modifier
                .size(size),
            roundForm,
            containerColor,
        ) {
            // The same enabled flag that drops clicks also decides what is drawn inside.
            if (enabled) {
                LoadingIndicator(modifier = Modifier.size(24.dp), color = contentColor)
            } else {
                // label is passed as the Icon's content description.
                Icon(
                    painterResource(iconRes),
                    label, Modifier.size(24.dp), contentColor
                )
            }
        }
    }
}

@Composable
fun IconButton(
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Color = AppTheme.colors.materialColors.surface,
    contentColor: Color = AppTheme.colors.materialColors.primary,
    icon: IconResource,
    label: String,
    enabled: Boolean = false
){
    // enabled defaults to false here, so an IconButton shows its icon and takes clicks unless the
    // caller passes true.
    RoundButton(modifier = modifier, onClick = onClick, containerColor = containerColor, contentColor = contentColor, iconRes = icon.resId, label = label, enabled = enabled)
}
