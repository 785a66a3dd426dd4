/*
 * Stores the current wall-clock time, in epoch milliseconds, in the view model's timestamp.
 */
package app.booking.ui

suspend fun ItineraryViewModel.startTimeRecorder() {
    timestamp = System.currentTimeMillis()
}
