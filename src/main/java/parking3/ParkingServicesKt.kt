/*
 * Renders a parking's services as a column: a heading that names the parking, then one text line
 * per service with its icon in front. The rows are spaced by the theme's small step.
 */
package parking3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.ui.TertiaryText
import app.ui.plainTextField
import java.util.ArrayList

@Composable
fun ParkingServicesContent(
	services: ArrayList<ParkingServiceUi>,
	parkingName: String,
) {
	Column(
		verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s),
		horizontalAlignment = Alignment.Start,
	) {
		// parkingName fills the format argument of the heading resource, and the heading uses the
		// theme's prominent text color.
		TertiaryText(
			text = stringResource(R.string.parking_details_services_label, parkingName),
			color = AppTheme.LocalAppColors.current.textProminent
		)

		for (service in services) {
			plainTextField(text = service.label, leadingIcon = service.icon)
		}
	}
}
