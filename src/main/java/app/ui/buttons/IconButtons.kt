package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.animation.LoadingIndicator
import icons.IconResource
import ui.config.darkTheme
import W.J2_2
import W.M2_2
import W.S4_2

/**
 * Shared 48dp size for every round button.
 */
val buttonSize = 48.dp

@Composable
fun RoundButton(
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Long,
    contentColor: Long,
    iconRes: Int,
    label: String,
    enabled: Boolean
) {
    val roundForm = RoundedCornerShape(16.dp)
    // While enabled is set a loading indicator is shown and clicks are ignored.
    val click = if (!enabled) {
        onClick
    } else null
    val size: Dp = buttonSize
    // Everything inside the button reads darkTheme(true) through S4_2.b_5.
    CompositionLocalProvider(S4_2.b_5 provides darkTheme(true)) {
        // J2_2.a needs a non-null handler, so NoOpLambda stands in when clicks are dropped.
        J2_2.a(
            click ?: NoOpLambda,
            modifier
                .size(size),
            roundForm,
            containerColor,
            0L,
            null,
            null,
        ) {
            // The same flag that drops the click picks the indicator, so a busy button never shows
            // the icon.
            if (enabled) {
                LoadingIndicator(modifier = Modifier.size(24.dp), color = contentColor)
            } else {
                M2_2.a(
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
    containerColor: Long = AppTheme.colors.materialColors.p,
    contentColor: Long = AppTheme.colors.materialColors.a,
    icon: IconResource,
    label: String,
    enabled: Boolean = false
){
    // enabled defaults to false, so the icon shows and clicks are delivered unless a caller sets
    // it.
    RoundButton(modifier = modifier, onClick = onClick, containerColor = containerColor, contentColor = contentColor, iconRes = icon.resId, label = label, enabled = enabled)
}
