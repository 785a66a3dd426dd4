/*
 * Renders a company's extra information as a column aligned top-start: the title in overline
 * style, a small themed gap, then the description as plain text.
 */
package parking3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.meep.domain.models.companyZone.CompanyExtraInformation
import app.theme.AppTheme
import app.ui.OverlineText
import app.ui.StringText
import app.ui.layout.FixedSpacer

@Composable
fun ExtraInformationContent(info: CompanyExtraInformation) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		OverlineText(text = info.title)
		// The gap height comes from the theme's small spacing step, so it follows theme changes.
		FixedSpacer(height = AppTheme.LocalAppSpacing.current.s)

		StringText(text = info.description)
	}
}
