package app.parking.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.confirmcode.OutlinedDropdownField
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.realtime.ParkingPhotoSkipReason.AlreadyAwayFromVehicle
import app.meep.domain.models.realtime.ParkingPhotoSkipReason.CameraDoesNotWork
import app.meep.domain.models.realtime.ParkingPhotoSkipReason.PhoneBatteryLow
import app.meep.domain.models.realtime.ParkingPhotoSkipReason.VehicleNotVisible
import app.theme.LocalAppSpacing
import app.ui.AutoSizeText
import app.ui.buttons.button

@Composable
fun SkipReasonContent(
    reason: ParkingPhotoSkipReason?,
    onReasonChanged: (ParkingPhotoSkipReason) -> Unit,
    onReasonSelected: (ParkingPhotoSkipReason) -> Unit,
) {
    val spacing = LocalAppSpacing.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
    ) {
        AutoSizeText(
            stringResource(2131953086),
            Modifier.padding(top = spacing.titleTopPadding),
        )
        // With no reason chosen the field shows an empty value so the placeholder appears.
        val label = reason?.skipReasonText().orEmpty()
        OutlinedDropdownField(
            modifier = Modifier.fillMaxWidth(),
            value = label,
            onValueChange = onReasonChanged,
            options = ParkingPhotoSkipReason.entries.associateWith { it.skipReasonText() },
            trailingIcon = ParkingPhotoComposables.skipReasonIcon,
            label = stringResource(2131953087),
            placeholder = stringResource(2131953088),
        )
        // The weighted spacer pushes the button to the bottom of the column.
        Spacer(Modifier.weight(1f))
        // Disabled until a reason is chosen; the click also checks for null so it never submits
        // without one.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131953084),
            onClick = { reason?.run { onReasonSelected(this) } },
            enabled = reason != null,
        )
    }
}

/**
 * The when is exhaustive over the enum, so a new reason will not compile until it has a text.
 */
@Composable
fun ParkingPhotoSkipReason.skipReasonText() =
    stringResource(
        when (this) {
            AlreadyAwayFromVehicle -> 2131953083
            VehicleNotVisible -> 2131953091
            CameraDoesNotWork -> 2131953085
            PhoneBatteryLow -> 2131953089
        }
    )
