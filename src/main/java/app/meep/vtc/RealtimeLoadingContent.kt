/*
 * Renders the active trip's pickup and dropoff times and, when allowed, a call-driver button
 * inside the caller's column. Only the trip status is read from the state, and nothing shows while
 * that status is absent or still LookingForVehicle. The button list is built first, then decides
 * whether the column appears and is passed to DotsIndicator.
 */
package app.meep.vtc

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R as uiR
import app.meep.domain.models.tripplan.Status
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing

@Composable
internal fun ColumnScope.RealtimeLoadingContent(
    state: VtcRealtimeState,
    handlers: CardProvisioner,
    context: Context
) {
    // A null tripStatus and a LookingForVehicle status both give null, so the composable emits
    // nothing.
    val activeTrip = state.tripStatus?.takeUnless { it.status is Status.LookingForVehicle }

    if (activeTrip != null) {

        val pickupDateTime  = activeTrip.pickupDateTime
        val dropoffDateTime = activeTrip.dropoffDateTime

        // Keyed on the whole state, so the phone is read again only when the state changes.
        val phone = remember(state) { activeTrip.driver?.phone }

        val buttons = buildList {
            // The call button needs a non-blank phone and is left out once the trip is InProgress.
            // For example, a blank phone on a trip that is not InProgress still gives an empty
            // list.
            if (phone != null && phone.isNotBlank() && activeTrip.status !is Status.InProgress) {
                add(ButtonInfo(
                    text    = stringResource(uiR.string.vtc_button_call_driver),
                    icon    = LocalAppIconography.current.phone,
                    onClick = WalkingLegContent(
                        provisioner = handlers,
                        context     =context,
                        phone       = phone
                    )
                ))

            }

        }
        // A non-empty button list still shows the column, so the buttons render even when both times
        // are null.
        if (pickupDateTime != null || dropoffDateTime != null || buttons.isNotEmpty()) {
            // The column is scrollable, so content taller than the space left in the parent can
            // still be reached.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                // Called whenever the column shows, even when one or both times are null.
                PickupTimes(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalAppSpacing.current.s),
                    pickupTime = pickupDateTime,
                    dropoffTime = dropoffDateTime,
                )
                if (buttons.isNotEmpty()) {
                    DotsIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalAppSpacing.current.s),
                        drivers = buttons,

                    )
                }
            }
        }
    }
}
