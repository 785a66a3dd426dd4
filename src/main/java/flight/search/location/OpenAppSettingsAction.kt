/*
 * Starts the activity built by appSettingsIntent on the given context, then runs onDone once the
 * launch request returns.
 */
package flight.search.location

import android.content.Context
import settings.appSettingsIntent

internal class OpenAppSettingsAction(
    private val context: Context,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(context.appSettingsIntent(), null)
        onDone()
    }

}
