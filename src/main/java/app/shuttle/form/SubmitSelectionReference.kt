/*
 * Zero-argument callback that forwards to submitSelection on the given
 * PassengerSelectionViewModel.
 */
package app.shuttle.form

private class SubmitSelectionReference(private val receiver: PassengerSelectionViewModel) : () -> Unit {
    override fun invoke() {
        receiver.submitSelection()
    }
}
