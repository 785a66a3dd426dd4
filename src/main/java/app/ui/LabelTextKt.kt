/*
 * Shows one string through AutoSizeText, taking the color and style from the theme and a single
 * line unless the caller says otherwise.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.theme.AppTheme
import app.theme.LocalAppTypography

@Composable
fun LabelText(
	text: String,
	modifier: Modifier = Modifier,
	color: Color = AppTheme.LocalColors.current.textBase,
	style: TextStyle = LocalAppTypography.current.basicTextMRegular,
	maxLines: Int = 1,
	textAlign: TextAlign? = null,
	textDecoration: TextDecoration? = null
) {
	// Arguments are passed by position, so their order must match AutoSizeText's parameter order.
	AutoSizeText(
		text,
		modifier,
		color,
		style,
		maxLines,
		textAlign,
		textDecoration
	)
}
