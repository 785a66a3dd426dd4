/*
 * Supplies one fixed 21 dp icon composable tinted with the theme's icon colour. It paints the same
 * pickerFieldIcon as DatePickerLambdas.
 */
package app.picker

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

object TimePickerLambdas {
    val lambda: @Composable () -> Unit = {
            Icon(
                modifier = Modifier.size(21.dp),
                tint = AppTheme.LocalAppColors.current.iconTint,
                painter = AppTheme.LocalAppIconography.current.pickerFieldIcon.painter(),
                contentDescription = null
            )
        }
}
