package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors

/**
 * A decorative theme icon, tinted with the icon colour while enabled and the disabled colour otherwise.
 */
@Composable
fun AppIconImage(icon: IconResource, enabled: Boolean = true) {
    Icon(
        painter = icon.painter(),
        contentDescription = null,
        tint = if (enabled) LocalAppColors.current.iconTint else LocalAppColors.current.disabled,
    )
}
