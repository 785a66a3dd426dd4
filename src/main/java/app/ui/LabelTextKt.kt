package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Auto-sized text drawn in the theme's label color.
 */
@Composable
fun LabelText(str: String, modifier: Modifier = Modifier) {
	AutoSizeText(
		str,
		modifier,
		AppTheme.LocalColors.current.label
	)
}
