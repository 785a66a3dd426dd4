package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme

/** The theme's close icon as a button in [tint]; a tap runs [onClick]. */
@Composable
fun CloseIconButton(modifier: Modifier = Modifier, tint: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = AppTheme.icons.close.painter(), contentDescription = stringResource(R.string.close), tint = tint)
    }
}
