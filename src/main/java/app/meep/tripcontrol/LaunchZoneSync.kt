/*
 * Exposes the view model's launchZoneSync as a no-argument callback bound to that instance.
 */
package app.meep.tripcontrol

fun LaunchZoneSync(viewModel: TripReservationViewModel): () -> Unit = viewModel::launchZoneSync
