/*
 * Callable that cancels the view model's load job, if one exists.
 */
package selvoro

private class ViewModelFunctionRef(
    private val receiver: SelvoRoViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadJob?.cancel(null)
    }
}
