/*
 * Turns the view model's load into a plain no-argument function that calls it every time, with no
 * guard.
 */
package jalvenia

internal class LoadReference(
    val viewModel: JalveNiaViewModel
) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.load()
    }
}
