/*
 * Wraps the view model's startOnce as a bound no-argument callback.
 */
package app.meep.tripcontrol

fun StartOnceAction(viewModel: TripReservationViewModel): () -> Unit = viewModel::startOnce
