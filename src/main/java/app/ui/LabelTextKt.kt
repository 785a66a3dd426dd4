package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Auto-sized text drawn in the theme's label color.
 */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier, color: Color = AppTheme.LocalColors.current.textBase) {
	AutoSizeText(
		text,
		modifier,
		color
	)
}
