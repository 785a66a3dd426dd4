/*
 * Callback that emits a LoadingFailed map event through the view model, carrying the localized
 * unknown-error string.
 */
package app.routedetail

import android.content.Context
import app.meep.R

@Suppress("FunctionName")
class EmitStringCommand(
    private val viewModel: RouteDetailViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.emitCommand(MapEvent.LoadingFailed(context.getString(R.string.error_unknown)))
    }
}
