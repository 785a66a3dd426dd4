/*
 * Shows the chosen vehicle as one tappable text row between two section dividers, on the surface
 * colour. The row reads brand, model and plate, or a select-vehicle prompt when there is nothing
 * to show, and its trailing icon calls the navigator passed in.
 */
package app.parking.vehicles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.parking.UserVehicle
import app.search.flow.NavigateTicketsAction
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import components.SectionDivider
import app.ui.plainTextField
import icons.Icons

@Composable
fun VehicleSummary(
    vehicle: UserVehicle?,
    navigator: NavigateTicketsAction,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.materialColors.surface),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        val vBrand = vehicle?.brand ?: ""
        val vModel = vehicle?.model ?: ""
        val vNumber = vehicle?.licensePlate ?: ""
        // A null vehicle or null fields become empty strings, so the prompt appears only when all
        // three are blank; otherwise blanks keep their spaces, e.g. brand "Ford", empty model and
        // plate "AB12" give "Ford  AB12".
        val vehicleName = if (
            vBrand.isBlank() && vModel.isBlank() && vNumber.isBlank()
        ) stringResource(R.string.label_select_vehicle)
        else "$vBrand $vModel $vNumber"
        plainTextField(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.medium),
            text = vehicleName,
            leadingIcon = Icons.vehicle,
            trailingIcon = Icons.trailingIcon,
            onTrailingClick = navigator,
        )
        SectionDivider()
    }
}
