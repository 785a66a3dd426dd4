/*
 * Renders the realtime state by passing it and the handlers straight to TripScaffold.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable

@Composable
fun RealtimeStateContent(
    realtimeState: VtcRealtimeState,
    viewModel: CardProvisioner,
) {
    TripScaffold(
        data = realtimeState,
        handlers = viewModel
    )


}
